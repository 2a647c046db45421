/*
 * Declares the data-access mapper for BbsPointSetting rows, with CrudMapper's operations only.
 */
package com.cyvedex.bbs.persistence;

import com.simple.mybatis.MyBatisJpaMapper;
import com.cyvedex.bbs.domain.BbsPointSetting;
import com.cyvedex.persistence.CrudMapper;

@MyBatisJpaMapper
public interface BbsPointSettingMapper extends CrudMapper<BbsPointSetting> {

}
