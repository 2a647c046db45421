package com.cyvedex.persistence;

import com.simple.mybatis.JpaCriteria;

import java.util.List;

import org.apache.ibatis.annotations.InsertProvider;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.SelectProvider;
import org.apache.ibatis.annotations.UpdateProvider;

/**
 * CRUD statements of a domain type, built by CrudSqlProvider from its @Table, @Id and @Transient.
 */
public interface CrudMapper<T> {

	/** Inserts the fields that are not null, so the columns' defaults apply to the others. */
	@InsertProvider(CrudSqlProvider.class)
	int insert(T item);

	@InsertProvider(CrudSqlProvider.class)
	int insertBatch(@Param("list") List<T> list);

	@SelectProvider(CrudSqlProvider.class)
	T selectById(Object id);

	/** Updates the fields that are not null, by id. */
	@UpdateProvider(CrudSqlProvider.class)
	int updateSelective(T item);

	/** Marks the row as deleted. */
	@UpdateProvider(CrudSqlProvider.class)
	int updateDelete(Object id);

	@SelectProvider(CrudSqlProvider.class)
	int selectCount(JpaCriteria criteria);

	@SelectProvider(CrudSqlProvider.class)
	List<T> selectList(JpaCriteria criteria);

	@SelectProvider(CrudSqlProvider.class)
	T selectOne(JpaCriteria criteria);

	/** The value of the criteria's select expression, such as a sum. */
	@SelectProvider(CrudSqlProvider.class)
	Object selectValue(JpaCriteria criteria);
}
