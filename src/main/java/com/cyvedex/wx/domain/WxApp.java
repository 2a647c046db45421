package com.cyvedex.wx.domain;

import com.simple.mybatis.annotation.Table;
import com.cyvedex.domain.GenericDomain;

import lombok.Getter;
import lombok.Setter;

/**
 * The WeChat account of an app, by its service type.
 */
@Setter
@Getter
@Table(name = "wx_app")
public class WxApp extends GenericDomain {
	private static final long serialVersionUID = 1L;

	private Integer serviceType;
	private String wxAppId;
	private String secret;
}
