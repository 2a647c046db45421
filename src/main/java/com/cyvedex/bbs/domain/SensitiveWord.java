/*
 * One banned word in the sensitive_word table, importable from Excel through its single word
 * column.
 */
package com.cyvedex.bbs.domain;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.simple.mybatis.annotation.Table;
import com.simple.mybatis.annotation.Transient;
import com.cyvedex.domain.GenericDomain;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@JsonInclude(Include.NON_NULL)
@ToString
@Table(name = "sensitive_word")
public class SensitiveWord extends GenericDomain {
	private static final long serialVersionUID = -533953006612912659L;

	private String id;
	
	/**
	 * Because isImportField is set, an import expects a 敏感词 column.
	 */
	@Excel(name = "敏感词", isImportField = "true")
	private String word;
	
	@Transient
	private String appId;
	
	@Transient
	private Boolean isDeleted;
}
