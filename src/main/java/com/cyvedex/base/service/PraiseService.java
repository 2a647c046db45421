/*
 * Reads praises through the BBS praise mapper. The class carries no @Service annotation, so a
 * subclass has to supply the bean. countPraiseQuantity counts the praise rows whose sourceId
 * matches, with no filter on isDeleted.
 */
package com.cyvedex.base.service;

import com.simple.mybatis.JpaCriteria;
import com.cyvedex.base.domain.Praise;
import com.cyvedex.bbs.persistence.BBSPraiseMapper;
import com.cyvedex.persistence.CrudMapper;
import com.cyvedex.service.BaseService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Praises of a source; the bean is the BBS subclass.
 */
public class PraiseService extends BaseService<Praise> {

	@Autowired
	private BBSPraiseMapper praiseMapper;

	@Override
	public CrudMapper<Praise> getMapper() {
		return praiseMapper;
	}

	public int countPraiseQuantity(String sourceId) {
		return praiseMapper.selectCount(JpaCriteria.builder().eq("sourceId", sourceId));
	}
}
