/*
 * Declares the Information mapper: generic CRUD plus queries that return loosely typed Bootmap
 * rows, and a row-locking lookup.
 */
package com.cyvedex.bbs.persistence;

import com.simple.mybatis.Bootmap;
import com.simple.mybatis.MyBatisJpaMapper;
import com.simple.mybatis.Page;
import com.cyvedex.bbs.domain.Information;
import com.cyvedex.persistence.CrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MyBatisJpaMapper
public interface InformationMapper extends CrudMapper<Information> {

	/**
	 * The caller's topic id is bound under the name id in the query.
	 */
	Bootmap getInformationWithMemberInfo(@Param("id") String topicId);

	/**
	 * Each element is a Bootmap row rather than an Information entity, so callers read columns by
	 * key.
	 */
	List<Bootmap> selectInformationPage(Page page);

	/**
	 * Like selectInformationPage, this is driven by the Page argument and returns Bootmap rows.
	 */
	List<Bootmap> selectJoinedPage(Page page);

	/**
	 * Locks the row until the transaction ends.
	 */
	String lockById(String id);
}
