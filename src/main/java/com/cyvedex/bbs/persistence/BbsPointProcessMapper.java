/*
 * Declares the data-access mapper for BbsPointProcess rows, with CrudMapper's operations only.
 */
package com.cyvedex.bbs.persistence;

import com.simple.mybatis.MyBatisJpaMapper;
import com.cyvedex.bbs.domain.BbsPointProcess;
import com.cyvedex.persistence.CrudMapper;

@MyBatisJpaMapper
public interface BbsPointProcessMapper extends CrudMapper<BbsPointProcess> {

}
