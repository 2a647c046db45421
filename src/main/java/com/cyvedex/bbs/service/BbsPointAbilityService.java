/*
 * Reports whether each of four point-award abilities is on for an app. Every method asks
 * AppAbilityService for the status map of one fixed code and reads that code's entry. A missing or
 * null entry counts as off.
 */
package com.cyvedex.bbs.service;

import com.cyvedex.base.service.AppAbilityService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BbsPointAbilityService {

    @Autowired
    private AppAbilityService appAbilityService;

    /**
     * Checks whether the ability that awards points for publishing a topic is on for this app.
     */
    public boolean publishTopicPointIsOpen(String appId) {
        String code = "score-bbs-publishtopic";
        Map<String, Boolean> abilityStatusMap = appAbilityService.selectAbilityStatus(appId, code);
        Boolean isOpen = abilityStatusMap.get(code);
        // The entry is unboxed only when it is non-null, so an absent code returns false.
        return isOpen == null ? false : isOpen;
    }

    /**
     * Same lookup as publishTopicPointIsOpen, using the share-topic code.
     */
    public boolean shareTopicPointIsOpen(String appId) {
        String code = "score-bbs-sharetopic";
        Map<String, Boolean> abilityStatusMap = appAbilityService.selectAbilityStatus(appId, code);
        Boolean isOpen = abilityStatusMap.get(code);
        return isOpen == null ? false : isOpen;
    }

    /**
     * Same lookup, using the reply-topic code.
     */
    public boolean replyTopicPointIsOpen(String appId) {
        String code = "score-bbs-replytopic";
        Map<String, Boolean> abilityStatusMap = appAbilityService.selectAbilityStatus(appId, code);
        Boolean isOpen = abilityStatusMap.get(code);
        return isOpen == null ? false : isOpen;
    }

    /**
     * Same lookup, using the topic-praised code.
     */
    public boolean topicPraisedPointIsOpen(String appId) {
        String code = "score-bbs-topicpraised";
        Map<String, Boolean> abilityStatusMap = appAbilityService.selectAbilityStatus(appId, code);
        Boolean isOpen = abilityStatusMap.get(code);
        return isOpen == null ? false : isOpen;
    }
}
