package com.cyvedex.base.domain;

import com.simple.mybatis.annotation.Table;
import com.cyvedex.domain.GenericDomain;

import lombok.Getter;
import lombok.Setter;

/**
 * A source of content, such as a BBS information, by its id and type.
 */
@Setter
@Getter
@Table(name = "source_data")
public class SourceData extends GenericDomain {
	private static final long serialVersionUID = 1L;

	private String sourceId;
	private Integer sourceType;
	private String title;
}
