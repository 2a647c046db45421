/*
 * CRUD statements on common_point_setting, built by CrudSqlProvider from CommonPointSetting;
 * declares no extra queries.
 */
package com.cyvedex.member.persistence;

import com.simple.mybatis.MyBatisJpaMapper;
import com.cyvedex.member.domain.CommonPointSetting;
import com.cyvedex.persistence.CrudMapper;

@MyBatisJpaMapper
public interface CommonPointSettingMapper extends CrudMapper<CommonPointSetting> {

}
