/*
 * Declares the Comment data-access mapper, which adds two custom queries to the generic CRUD
 * operations from CrudMapper.
 */
package com.cyvedex.bbs.persistence;

import com.simple.mybatis.MyBatisJpaMapper;
import com.simple.mybatis.Page;
import com.cyvedex.base.domain.Comment;
import com.cyvedex.persistence.CrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MyBatisJpaMapper
public interface BBSCommentMapper extends CrudMapper<Comment> {
    /**
     * BBSCommentService.addCommentToList calls this with the row ids of a page and isDeleted
     * false, then groups the results by sourceId. The Param names are the keys the query binds.
     */
    List<Comment> selectCommentInList(
            @Param("list") List<String> sourceList, 
            @Param("appId") String appId, 
            @Param("isDeleted") Boolean isDeleted
    );
    
    /**
     * The Page object carries whatever paging and filter arguments the query reads.
     */
    List<Comment> selectCommentPageByDate(Page page);
}
