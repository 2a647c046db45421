package com.cyvedex.base.domain;

import com.simple.mybatis.annotation.Table;
import com.cyvedex.domain.GenericDomain;

import lombok.Getter;
import lombok.Setter;

/**
 * A WeChat QR code of an object: its scene id and the uploaded image.
 */
@Setter
@Getter
@Table(name = "wechat_qrcode")
public class WechatQrcode extends GenericDomain {
	private static final long serialVersionUID = 1L;

	private String objId;
	private Integer objType;
	private Integer sceneId;
	private String imgUrl;
}
