/*
 * Declares the Praise data-access mapper, which adds one bulk lookup by a list of source ids to
 * the CrudMapper operations.
 */
package com.cyvedex.bbs.persistence;

import com.simple.mybatis.MyBatisJpaMapper;
import com.cyvedex.base.domain.Praise;
import com.cyvedex.persistence.CrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MyBatisJpaMapper
public interface BBSPraiseMapper extends CrudMapper<Praise> {
    /**
     * BBSPraiseService.addPraiseToList passes the page's row ids, the current app id and isDeleted
     * false. The Param names are what the query binds.
     */
    List<Praise> selectPraiseInList(
            @Param("list") List<String> sourceList, 
            @Param("appId") String appId, 
            @Param("isDeleted") Boolean isDeleted
    );
}
