/*
 * Declares the data-access mapper for AdminInterveneRecord rows, with every operation inherited
 * from CrudMapper.
 */
package com.cyvedex.bbs.persistence;

import com.simple.mybatis.MyBatisJpaMapper;
import com.cyvedex.bbs.domain.AdminInterveneRecord;
import com.cyvedex.persistence.CrudMapper;

@MyBatisJpaMapper
public interface AdminInterveneRecordMapper extends CrudMapper<AdminInterveneRecord> {

}
