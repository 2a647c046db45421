/*
 * A row of bbs_comment: a member's comment on a source, with its audit status. createTimeStr and
 * isOwner are @Transient, so CrudSqlProvider builds no column for them.
 */
package com.cyvedex.base.domain;

import com.simple.mybatis.annotation.Table;
import com.simple.mybatis.annotation.Transient;
import com.cyvedex.domain.BaseDomain;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
@Table(name = "bbs_comment")
public class Comment extends BaseDomain {
	private static final long serialVersionUID = 1L;

	private String sourceId;
	private String memberId;
	private String content;
	private Integer auditStatus;

	@Transient
	private String createTimeStr;

	@Transient
	private Boolean isOwner;
}
