package com.cyvedex.service;

import com.simple.mybatis.JpaCriteria;
import com.simple.mybatis.Page;
import com.cyvedex.persistence.CrudMapper;
import com.cyvedex.util.StringUtil;
import com.cyvedex.web.util.GuidGenerator;

import java.util.List;

import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.reflection.SystemMetaObject;
import org.springframework.core.convert.support.DefaultConversionService;

/**
 * The CRUD calls of a domain type over its mapper.
 */
public abstract class CrudService<T> {

	public abstract CrudMapper<T> getMapper();

	/**
	 * A blank id is given a new one first.
	 */
	public int insert(T item) {
		initId(item);
		return getMapper().insert(item);
	}

	public int insertBatch(List<T> list) {
		list.forEach(this::initId);
		return getMapper().insertBatch(list);
	}

	public T selectById(Object id) {
		return getMapper().selectById(id);
	}

	public T select(JpaCriteria criteria) {
		return getMapper().selectOne(criteria);
	}

	/**
	 * The one value of the criteria's select expression, converted to the class; null when none.
	 */
	public <V> V select(JpaCriteria criteria, Class<V> type) {
		Object value = getMapper().selectValue(criteria);
		return value == null ? null : DefaultConversionService.getSharedInstance().convert(value, type);
	}

	public List<T> selectList(JpaCriteria criteria) {
		return getMapper().selectList(criteria);
	}

	public List<T> selectPage(Page page) {
		return getMapper().selectList(page);
	}

	public int updateSelective(T item) {
		return getMapper().updateSelective(item);
	}

	public int updateDelete(Object id) {
		return getMapper().updateDelete(id);
	}

	private void initId(T item) {
		MetaObject meta = SystemMetaObject.forObject(item);
		if (StringUtil.isBlank((String) meta.getValue("id"))) {
			meta.setValue("id", GuidGenerator.generate());
		}
	}
}
