/*
 * A row of bbs_praise holding one member's praise of a source, plus the id, appId and isDeleted of
 * GenericDomain.
 */
package com.cyvedex.base.domain;

import com.simple.mybatis.annotation.Table;
import com.cyvedex.domain.GenericDomain;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
@Table(name = "bbs_praise")
public class Praise extends GenericDomain {
	private static final long serialVersionUID = 1L;

	private String sourceId;
	private String memberId;
}
