/*
 * Declares the SensitiveWord mapper, which adds a paged entity query and a words-only query to
 * CrudMapper.
 */
package com.cyvedex.bbs.persistence;

import com.simple.mybatis.MyBatisJpaMapper;
import com.simple.mybatis.Page;
import com.cyvedex.bbs.domain.SensitiveWord;
import com.cyvedex.persistence.CrudMapper;

import java.util.List;

@MyBatisJpaMapper
public interface SensitiveWordMapper extends CrudMapper<SensitiveWord> {

    /**
     * Paging arguments come from the Page object.
     */
    List<SensitiveWord> selectSensitiveWordList(Page page);

    /**
     * Returns bare strings, with no paging argument.
     */
    List<String> selectWordList();
}
