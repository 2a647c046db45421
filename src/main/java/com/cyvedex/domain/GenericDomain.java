/*
 * Fields shared by the domain types: the @Id key, the owning app, and a soft-delete flag that
 * CrudMapper.updateDelete sets through the is_deleted column.
 */
package com.cyvedex.domain;

import com.simple.mybatis.annotation.Id;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class GenericDomain implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private String id;

	private String appId;

	private Boolean isDeleted;
}
