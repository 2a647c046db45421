/*
 * Builds admin intervention records for the current app and stores them. insertRecord builds the
 * record with create and then inserts it through the mapper. Callers who need an unsaved record
 * can call create on its own. BaseService receives the same mapper through getMapper.
 */
package com.cyvedex.bbs.service;

import com.cyvedex.bbs.domain.AdminInterveneRecord;
import com.cyvedex.bbs.persistence.AdminInterveneRecordMapper;
import com.cyvedex.persistence.CrudMapper;
import com.cyvedex.service.BaseService;
import com.cyvedex.util.BaseDomainUtil;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AdminInterveneRecordService extends BaseService<AdminInterveneRecord> {
    @Autowired
    private AdminInterveneRecordMapper adminInterveneRecordMapper;

    @Override
    public CrudMapper<AdminInterveneRecord> getMapper() {
        return adminInterveneRecordMapper;
    }

    /**
     * Returns the same record object that was inserted, so the caller sees any fields the insert
     * set.
     */
    public AdminInterveneRecord insertRecord(String sourceId, Integer sourceType, Integer interveneType,
            String intervenerName, Date createTime) {
        AdminInterveneRecord record = create(sourceId, sourceType, interveneType, intervenerName, createTime);
        adminInterveneRecordMapper.insert(record);
        return record;
    }

    /**
     * Fills a new, unsaved record. The app id comes from getAppId, and the other fields come from
     * the arguments.
     */
    public AdminInterveneRecord create(String sourceId, Integer sourceType, Integer interveneType,
            String intervenerName, Date createTime) {
        AdminInterveneRecord record = new AdminInterveneRecord();
        // Must run before serverTime is copied, because that copy reads the createTime present at
        // this point.
        BaseDomainUtil.initBaseDomain(record);
        record.setAppId(getAppId());
        record.setSourceId(sourceId);
        record.setSourceType(sourceType);
        record.setInterveneType(interveneType);
        record.setIntervenerName(intervenerName);
        // serverTime takes createTime as initBaseDomain left it, before any caller-supplied time
        // replaces it. So when createTime is given, the two fields can differ.
        record.setServerTime(record.getCreateTime());
        // A null createTime keeps the value set by initBaseDomain.
        if (createTime != null) {
            record.setCreateTime(createTime);
        }
        return record;
    }
}
