/*
 * Point-process records for BBS actions, with CrudService operations through getMapper. It adds
 * one aggregate that totals quantity per source and action.
 */
package com.cyvedex.bbs.service;

import com.simple.mybatis.JpaCriteria;
import com.cyvedex.bbs.domain.BbsPointProcess;
import com.cyvedex.bbs.persistence.BbsPointProcessMapper;
import com.cyvedex.persistence.CrudMapper;
import com.cyvedex.service.CrudService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BbsPointProcessService extends CrudService<BbsPointProcess> {

    @Autowired
    private BbsPointProcessMapper mapper;

    @Override
    public CrudMapper<BbsPointProcess> getMapper() {
        return mapper;
    }

    /**
     * Totals quantity over the rows that match both sourceId and action. The criteria's select
     * replaces the row projection with SUM(quantity), read back as an Integer.
     */
    public int sumQuantity(String sourceId, String action) {
        JpaCriteria criteria = JpaCriteria.builder();
        criteria.eq("sourceId", sourceId);
        criteria.eq("action", action);
        criteria.select("SUM(quantity)");
        Integer totalQuantity = select(criteria, Integer.class);
        // SQL SUM returns NULL when no rows match, and that case is mapped to 0 here.
        return totalQuantity == null ? 0 : totalQuantity;
    }
}
