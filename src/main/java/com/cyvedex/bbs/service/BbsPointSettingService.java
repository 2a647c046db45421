/*
 * Stores each app's forum point settings in a row whose id is the appId. Reads go through
 * selectByAppId, which inserts and returns a default row on first use, so callers always get
 * settings. Updates come from a request whose fields are all strings; each field is parsed to an
 * integer and written with a selective update.
 */
package com.cyvedex.bbs.service;

import com.cyvedex.bbs.domain.BbsPointSetting;
import com.cyvedex.bbs.model.request.BbsPointSettingUpdateRequest;
import com.cyvedex.bbs.persistence.BbsPointSettingMapper;
import com.cyvedex.persistence.CrudMapper;
import com.cyvedex.service.CrudService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * BBS积分设置 服务实现类
 * 
 */
@Service
public class BbsPointSettingService extends CrudService<BbsPointSetting> {

    @Autowired
    private BbsPointSettingMapper mapper;

    @Override
    public CrudMapper<BbsPointSetting> getMapper() {
        return mapper;
    }

    /**
     * The appId is the primary key of the setting row.
     */
    public BbsPointSetting selectByAppId(String appId) {
        BbsPointSetting setting = mapper.selectById(appId);
        if (setting == null) {
            // Creates the row on first read, so a read can also write.
            return init(appId);
        }
        return setting;
    }

    /**
     * Integer.parseInt throws NumberFormatException on any null or non-numeric field, and then
     * nothing is written. Every field gets a value, so the whole setting is replaced.
     */
    public void updateByRequest(BbsPointSettingUpdateRequest request, String appId) {
        BbsPointSetting param = new BbsPointSetting();
        param.setId(appId);
        param.setPublishTopicPoint(Integer.parseInt(request.getPublishTopicPoint()));
        param.setPublishTopicPointPerDay(Integer.parseInt(request.getPublishTopicPointPerDay()));
        param.setReplyPoint(Integer.parseInt(request.getReplyPoint()));
        param.setReplyPointPerDay(Integer.parseInt(request.getReplyPointPerDay()));
        param.setShareTopicPoint(Integer.parseInt(request.getShareTopicPoint()));
        param.setShareTopicPointPerDay(Integer.parseInt(request.getShareTopicPointPerDay()));
        param.setTopicPraisedPoint(Integer.parseInt(request.getTopicPraisedPoint()));
        param.setTopicPraisedPointPerDay(Integer.parseInt(request.getTopicPraisedPointPerDay()));
        param.setValidPraiseQuantity(Integer.parseInt(request.getValidPraiseQuantity()));
        param.setTopicReplyPoint(Integer.parseInt(request.getTopicReplyPoint()));
        param.setTopicReplyPointPerDay(Integer.parseInt(request.getTopicReplyPointPerDay()));
        param.setValidReplyQuantity(Integer.parseInt(request.getValidReplyQuantity()));
        param.setValidReplyLength(Integer.parseInt(request.getValidReplyLength()));
        mapper.updateSelective(param);
    }

    /**
     * Defaults: 10 points a post up to 30 a day, 2 per reply up to 10, and 5 per share up to 15.
     * Topics earn 1 point per 5 praises or 10 replies, up to 100 a day each. Replies need 10
     * characters.
     */
    private BbsPointSetting init(String appId) {
        BbsPointSetting defaultSetting = new BbsPointSetting();

        defaultSetting.setId(appId);
        defaultSetting.setPublishTopicPoint(10);
        defaultSetting.setPublishTopicPointPerDay(30);
        defaultSetting.setReplyPoint(2);
        defaultSetting.setReplyPointPerDay(10);
        defaultSetting.setShareTopicPoint(5);
        defaultSetting.setShareTopicPointPerDay(15);
        defaultSetting.setTopicPraisedPoint(1);
        defaultSetting.setTopicPraisedPointPerDay(100);
        defaultSetting.setValidPraiseQuantity(5);
        defaultSetting.setTopicReplyPoint(1);
        defaultSetting.setTopicReplyPointPerDay(100);
        defaultSetting.setValidReplyQuantity(10);
        defaultSetting.setValidReplyLength(10);

        // Inserted so that later reads find the row instead of creating it again.
        mapper.insert(defaultSetting);

        return defaultSetting;
    }

}
