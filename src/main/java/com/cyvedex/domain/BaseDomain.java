/*
 * GenericDomain plus the time the row was created, for tables that record one.
 */
package com.cyvedex.domain;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class BaseDomain extends GenericDomain {
	private static final long serialVersionUID = 1L;

	private Date createTime;
}
