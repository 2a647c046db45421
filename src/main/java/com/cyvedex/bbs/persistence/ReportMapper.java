/*
 * Declares the Report mapper, which adds a paged Bootmap query and a bulk lookup by source ids to
 * CrudMapper.
 */
package com.cyvedex.bbs.persistence;

import com.simple.mybatis.Bootmap;
import com.simple.mybatis.MyBatisJpaMapper;
import com.simple.mybatis.Page;
import com.cyvedex.bbs.domain.Report;
import com.cyvedex.persistence.CrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MyBatisJpaMapper
public interface ReportMapper extends CrudMapper<Report> {
	/**
	 * Returns Bootmap rows, so fields are read by key rather than through Report getters.
	 */
	List<Bootmap> selectReportPage(Page page);
	
	/**
	 * Takes the same list, appId and isDeleted parameters as the comment and praise list queries.
	 */
	List<Report> selectReportInList(
            @Param("list") List<String> sourceList, 
            @Param("appId") String appId, 
            @Param("isDeleted") Boolean isDeleted
    );
}
