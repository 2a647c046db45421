/*
 * Grants and takes back forum points, writing each change as a points flow through
 * PointsFlowService. Each grant first loads the app's BbsPointSetting, then checks in turn that
 * the configured amount is positive and that the app's switch is open. It then trims the amount to
 * what is left of the daily limit, based on today's income for the same business type. The replied
 * and praised grants run in a transaction that locks the topic row. They reward unrewarded replies
 * or praises in whole batches and store a BbsPointProcess row, so later calls start after the
 * batches already counted. The profile grant is stopped from repeating by a Redis flag, and
 * deleting a topic reverses the newest publish income unless deductions already match incomes.
 */
package com.cyvedex.bbs.service;

import com.simple.mybatis.JpaCriteria;
import com.cyvedex.base.service.PraiseService;
import com.cyvedex.bbs.domain.BbsPointProcess;
import com.cyvedex.bbs.domain.BbsPointSetting;
import com.cyvedex.bbs.domain.Information;
import com.cyvedex.bbs.enums.BbsPointActionEnum;
import com.cyvedex.bbs.enums.BbsPointSourceTypeEnum;
import com.cyvedex.bbs.persistence.InformationMapper;
import com.cyvedex.member.domain.CommonPointSetting;
import com.cyvedex.member.domain.points.PointsFlow;
import com.cyvedex.member.enums.PointsBusinessTypeEnum;
import com.cyvedex.member.enums.PointsTypeEnum;
import com.cyvedex.member.persistence.points.PointsFlowMapper;
import com.cyvedex.member.service.impl.CommonPointSettingService;
import com.cyvedex.member.service.impl.points.PointsFlowService;
import com.cyvedex.redis.SimpleRedisTemplate;
import com.cyvedex.util.Checker;
import com.cyvedex.util.DateUtil;
import com.cyvedex.util.SequenceUtil;
import com.cyvedex.util.StringUtil;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * BBS积分服务
 *
 */
@Service
public class BbsPointService {
    /**
     * Used only by the deduction path, to list every publish-topic flow of a topic whatever its
     * type.
     */
    @Autowired
    private PointsFlowMapper pointsFlowMapper;

    /**
     * Builds flows, records income with produce and deductions with consume, and sums today's
     * amounts for the daily limits.
     */
    @Autowired
    private PointsFlowService pointsFlowService;

    @Autowired
    private BbsPointSettingService bbsPointSettingService;

    @Autowired
    private CommonPointSettingService commonPointSettingService;

    /**
     * Holds the progress rows; their summed quantity per topic and action tells how many replies
     * or praises were already turned into points.
     */
    @Autowired
    private BbsPointProcessService bbsPointProcessService;

    @Autowired
    private BBSCommentService bbsCommentService;

    @Autowired
    private PraiseService praiseService;

    @Autowired
    private BbsPointAbilityService bbsPointAbilityService;

    @Autowired
    private SimpleRedisTemplate redisTemplate;

    /**
     * Used only to lock the topic row at the start of the replied and praised grants.
     */
    @Autowired
    private InformationMapper informationMapper;

    private Logger logger = LoggerFactory.getLogger(BbsPointService.class);

    /**
     * 异步赠送发表主题积分
     * 
     * @param topic
     *            帖子
     */
    @Async
    public void givePublishTopicPointAsync(Information topic) {
        // The granted amount is discarded.
        givePublishTopicPoint(topic);
    }

    /**
     * 赠送发表主题积分
     * 
     * @param topic
     *            帖子
     * @return 实际赠送积分
     */
    private int givePublishTopicPoint(Information topic) {
        // The post content, not its title, becomes the flow detail and the log value here.
        String title = topic.getContent();
        logger.error("give publish topic point->{}", title);
        String appId = topic.getAppId();

        // Never null: selectByAppId inserts and returns default settings when the app has none, so
        // the first call for an app gives 10 points a post.
        BbsPointSetting setting = bbsPointSettingService.selectByAppId(appId);
        int publishPoint = setting.getPublishTopicPoint();

        // A configured amount of zero or less stops the grant before the switch or today's total
        // is read.
        if (publishPoint <= 0) {
            logger.error("give publish topic point: zero");
            return 0;
        }

        if (!bbsPointAbilityService.publishTopicPointIsOpen(appId)) {
            logger.error("give publish topic point: closed");
            return 0;
        }

        String businessType = PointsBusinessTypeEnum.PUBLISH_TOPIC.value();
        String type = PointsTypeEnum.INCOME.value();
        String userId = topic.getMemberId();
        // A limit of zero or less means no daily cap, and today's total is not read.
        int pointPerDay = setting.getPublishTopicPointPerDay();

        // Blocks once today's total has reached the limit, and trims the grant to what is left.
        // Example: with a limit of 30, 25 earned and 10 configured, the grant is 5.
        if (pointPerDay > 0) {
            int todayPoint = pointsFlowService.sumAmountInToday(userId, type, businessType);
            if (todayPoint >= pointPerDay) {
                logger.error("give publish topic point: over daily limitation");
                return 0;
            }
            else if (publishPoint > pointPerDay - todayPoint) {
                publishPoint = pointPerDay - todayPoint;
            }
        }

        String businessId = topic.getId();

        if (StringUtil.isBlank(title)) {
            title = "发帖";
        }

        // The returned value is the amount after trimming, which is what the flow carries.
        PointsFlow pointsFlow = pointsFlowService.build(userId, publishPoint,
                title, type, businessId, businessType, appId);
        pointsFlowService.produce(pointsFlow);

        return publishPoint;
    }

    /**
     * 分享主题赠送积分
     * 
     * @param memberId
     *            分享用户Id
     * @param topic
     *            帖子
     * @return 实际赠送积分
     */
    public int giveShareTopicPoint(String memberId, Information topic) {
        // Unlike the publish and reply grants, the share grant uses the topic's title.
        logger.error("give share topic point->{}", topic.getTitle());
        String appId = topic.getAppId();
        BbsPointSetting setting = bbsPointSettingService.selectByAppId(appId);
        int shareTopicPoint = setting.getShareTopicPoint();

        if (shareTopicPoint <= 0) {
            logger.error("give share topic point: zero");
            return 0;
        }

        if (!bbsPointAbilityService.shareTopicPointIsOpen(appId)) {
            logger.error("give share topic point: closed");
            return 0;
        }

        int shareTopicPointPerDay = setting.getShareTopicPointPerDay();

        // 判断是否超过每天上限
        if (shareTopicPointPerDay > 0) {
            // Counts share income over all topics, because no business id is passed. Example:
            // limit 15, 12 earned and 5 configured gives a grant of 3.
            int todayShareTopicPoint = sumTodayShareTopicPoint(memberId);

            if (todayShareTopicPoint >= shareTopicPointPerDay) {
                logger.error(
                        "give share topic point: over daily limitation, obtained->{}, limitation->{}",
                        todayShareTopicPoint, shareTopicPointPerDay);
                return 0;
            }
            // 如果分享积分超上限，则取最大值
            else if (shareTopicPoint > shareTopicPointPerDay - todayShareTopicPoint) {
                shareTopicPoint = shareTopicPointPerDay - todayShareTopicPoint;
            }

        }

        String businessId = topic.getId();
        String businessType = PointsBusinessTypeEnum.SHARE_TOPIC.value();
        String title = topic.getTitle();

        if (StringUtil.isBlank(title)) {
            title = "分享帖子";
        }

        String type = PointsTypeEnum.INCOME.value();
        PointsFlow pointsFlow = pointsFlowService.build(memberId,
                shareTopicPoint, title, type, businessId, businessType,
                appId);
        pointsFlowService.produce(pointsFlow);

        return shareTopicPoint;
    }

    /**
     * 异步执行回复主题赠送积分
     * 
     * @param memberId
     *            回复用户Id
     * @param topic
     *            帖子
     * @param content
     *            回复内容
     */
    public void giveReplyTopicPointAsync(String memberId, Information topic,
            String content) {
        // Calls the private grant directly and drops the amount it returns.
        giveReplyTopicPoint(memberId, topic, content);
    }

    /**
     * 回复主题赠送积分
     * 
     * @param memberId
     *            回复用户Id
     * @param topic
     *            帖子
     * @param content
     *            回复内容
     * @return 实际赠送积分
     */
    private int giveReplyTopicPoint(String memberId, Information topic,
            String content) {
        // The topic's content, not the reply, is used as the flow detail.
        String title = topic.getContent();
        logger.error("give reply topic point->{}", title);
        String appId = topic.getAppId();

        BbsPointSetting setting = bbsPointSettingService.selectByAppId(appId);
        int replyPoint = setting.getReplyPoint();

        if (replyPoint <= 0) {
            logger.error("give reply topic point: zero");
            return 0;
        }

        // Replies shorter than the setting are refused before the switch check. With the default
        // of 10, a 9-character reply such as "nice post" earns nothing.
        int validReplyLength = setting.getValidReplyLength();
        if (StringUtil.isBlank(content) || content.length() < validReplyLength) {
            logger.error("give reply topic point: reply length is not enough");
            return 0;
        }

        // Reply points and topic-replied points share this one switch.
        if (!bbsPointAbilityService.replyTopicPointIsOpen(appId)) {
            logger.error("give reply topic point: closed");
            return 0;
        }

        String businessType = PointsBusinessTypeEnum.REPLY_TOPIC.value();
        int replyPointPerDay = setting.getReplyPointPerDay();
        String type = PointsTypeEnum.INCOME.value();

        // 判断是否超过每天上限
        if (replyPointPerDay > 0) {
            // The daily limit is per member over all topics, not per topic.
            int todayReplyPoint = pointsFlowService.sumAmountInToday(memberId,
                    type, businessType);
            if (todayReplyPoint >= replyPointPerDay) {
                logger.error(
                        "give reply topic point: over daily limitation, obtained->{}, limitation->{}",
                        todayReplyPoint, replyPointPerDay);
                return 0;
            }
            // 如果回复积分超上限，则取最大值
            else if (replyPoint > replyPointPerDay - todayReplyPoint) {
                replyPoint = replyPointPerDay - todayReplyPoint;
            }
        }

        String businessId = topic.getId();

        if (StringUtil.isBlank(title)) {
            title = "回复帖子";
        }

        PointsFlow pointsFlow = pointsFlowService.build(memberId, replyPoint,
                title, type, businessId, businessType, appId);
        pointsFlowService.produce(pointsFlow);

        return replyPoint;
    }

    /**
     * 帖子被回复后增加积分（异步）
     * 
     * @param topicId
     *            主题Id
     * @param title
     *            主题标题
     * @param memberId
     *            用户Id
     * @param appId
     *            appId
     */
    @Async
    @Transactional
    public void giveTopicRepliedPointAsync(String topicId, String title, String memberId, String appId) {
        logger.error("give topic replied point->{}", title);
        // Locks the topic before the first read, so a second grant of this topic waits for this
        // one's progress row.
        informationMapper.lockById(topicId);

        // The setting is read only after the lock is held.
        BbsPointSetting setting = bbsPointSettingService.selectByAppId(appId);
        // The number of replies that earn one round of points; zero or less turns the grant off.
        int validReplyQuantity = setting.getValidReplyQuantity();
        if (validReplyQuantity <= 0) {
            logger.error("give topic replied point: zero");
            return;
        }

        int topicReplyPoint = setting.getTopicReplyPoint();
        if (topicReplyPoint <= 0) {
            logger.error("give topic replied point: zero");
            return;
        }

        // This grant is gated by the same switch as reply points.
        if (!bbsPointAbilityService.replyTopicPointIsOpen(appId)) {
            logger.error("give topic replied point: closed");
            return;
        }

        int topicReplyPointPerDay = setting.getTopicReplyPointPerDay();
        // Stays 0 when there is no daily limit; it is only read when the limit is positive.
        int remainTopicReplyPoint = 0;

        // 判断是否超过每天上限
        if (topicReplyPointPerDay > 0) {
            // Today's replied income of this member for this topic only.
            int todayTopicReplyPoint = sumTodayTopicRepliedPoint(topicId, memberId);

            if (todayTopicReplyPoint >= topicReplyPointPerDay) {
                logger.error(
                        "give topic replied point: over limitation, obtained->{}, limitation->{}",
                        todayTopicReplyPoint, topicReplyPointPerDay);
                return;
            }

            remainTopicReplyPoint = topicReplyPointPerDay - todayTopicReplyPoint;
        }

        // Replies already rewarded for this topic, summed from earlier progress rows.
        int givedPointQuantity = bbsPointProcessService.sumQuantity(topicId,
                BbsPointActionEnum.REPLIED.value());
        int totalQuantity = bbsCommentService.countCommentQuantity(topicId);
        // Replies not yet counted toward any reward.
        int ongoingQuantity = totalQuantity - givedPointQuantity;

        if (ongoingQuantity < validReplyQuantity) {
            logger.error(
                    "give topic replied point: reply quantity is not enough, current ->{}, need ->{}",
                    ongoingQuantity, validReplyQuantity);
            return;
        }

        // Only whole batches are rewarded. Example: threshold 10, 37 replies and 10 rewarded gives
        // 27 ongoing, 2 batches, 7 left over, quantity 20 and 2×1 = 2 points. The 7 wait for a
        // later call.
        int givePointTimes = ongoingQuantity / validReplyQuantity;
        int remainActionQuantity = ongoingQuantity % validReplyQuantity;
        int actionQuantity = ongoingQuantity - remainActionQuantity;
        int givePoint = givePointTimes * topicReplyPoint;

        // Trims to the rest of today's limit. The progress row still records the whole batch
        // quantity, so trimmed replies count as rewarded.
        if (topicReplyPointPerDay > 0 && givePoint >= remainTopicReplyPoint) {
            givePoint = remainTopicReplyPoint;
        }

        String action = BbsPointActionEnum.REPLIED.value();

        givePointAndSaveProgress(givePoint, actionQuantity, action, topicId,
                title, memberId, appId);
    }

    /**
     * 帖子被赞后增加积分（异步）
     * 
     * @param topicId
     *            主题Id
     * @param title
     *            标题
     * @param memberId
     *            用户Id
     * @param appId
     *            公众号Id
     */
    @Async
    @Transactional
    public void giveTopicPraisedPointAsync(String topicId, String title, String memberId, String appId) {
        logger.error("give topic praised point->{}", title);
        // Same lock as the replied grant, so praise grants of one topic run one after another.
        informationMapper.lockById(topicId);

        BbsPointSetting setting = bbsPointSettingService.selectByAppId(appId);
        // The number of praises per round of points; zero or less turns the grant off.
        int validQuantity = setting.getValidPraiseQuantity();
        if (validQuantity <= 0) {
            logger.error("give topic praised point: zero");
            return;
        }

        int score = setting.getTopicPraisedPoint();
        if (score <= 0) {
            logger.error("give topic praised point: zero");
            return;
        }

        if (!bbsPointAbilityService.topicPraisedPointIsOpen(appId)) {
            logger.error("give topic praised point: closed");
            return;
        }

        int scorePerDay = setting.getTopicPraisedPointPerDay();
        int remainPoint = 0;

        // 判断是否超过每天上限
        if (scorePerDay > 0) {
            // Today's praised income of this member for this topic only.
            int todayPoint = sumTodayTopicPraisedPoint(topicId, memberId);

            if (todayPoint >= scorePerDay) {
                logger.error(
                        "give topic praised point: over limitation, obtained->{}, limitation->{}",
                        todayPoint, scorePerDay);
                return;
            }
            remainPoint = scorePerDay - todayPoint;
        }

        int givedPointQuantity = bbsPointProcessService.sumQuantity(topicId,
                BbsPointActionEnum.PRAISED.value());
        // Total praises on the topic; subtracting the rewarded quantity leaves those still to
        // count.
        int totalQuantity = praiseService.countPraiseQuantity(topicId);
        int ongoingQuantity = totalQuantity - givedPointQuantity;

        if (ongoingQuantity < validQuantity) {
            logger.error(
                    "give topic praised point: praise quantity is not enough, current ->{}, need ->{}",
                    ongoingQuantity, validQuantity);
            return;
        }

        // Example with defaults: threshold 5, 1 point, 13 praises with 5 rewarded gives 8 ongoing,
        // 1 batch, 3 left over, quantity 5 and 1 point.
        int givePointTimes = ongoingQuantity / validQuantity;
        int remainActionQuantity = ongoingQuantity % validQuantity;
        int actionQuantity = ongoingQuantity - remainActionQuantity;
        int givePoint = givePointTimes * score;

        // Same trim as the replied grant; the full batch quantity is still recorded.
        if (scorePerDay > 0 && givePoint >= remainPoint) {
            givePoint = remainPoint;
        }

        String action = BbsPointActionEnum.PRAISED.value();

        givePointAndSaveProgress(givePoint, actionQuantity, action, topicId,
                title, memberId, appId);
    }

    /**
     * 赠送完善资料积分（异步）
     * 
     * @param memberId
     *            用户Id
     * @param appId
     *            appId
     */
    @Async
    public void giveFinishProfilePointAsync(String memberId, String appId) {
        logger.error("give finish profile point->{}", memberId);

        // Profile points come from the common member settings, not from the forum settings.
        CommonPointSetting setting = commonPointSettingService.selectByAppId(appId);
        int finishProfilePoint = setting.getFinishProfilePoint();

        if (finishProfilePoint <= 0) {
            logger.error("give finish profile point: zero");
            return;
        }

        // Only the Redis flag for this member is checked; existing flows are not read.
        boolean finishProfilePointIsGiven = finishProfilePointIsGiven(memberId);

        // 判断是否存在缓存
        if (finishProfilePointIsGiven) {
            logger.error("finish profile point is given->{}", memberId);
            return;
        }

        String type = PointsTypeEnum.INCOME.value();
        String businessType = PointsBusinessTypeEnum.FINISH_PROFILE.value();

        // The member id is the business id, since there is no topic.
        PointsFlow pointsFlow = pointsFlowService.build(memberId, finishProfilePoint,
                "完善个人资料", type, memberId, businessType, appId);
        pointsFlowService.produce(pointsFlow);

        // 缓存积分记录
        redisTemplate.setString("finish-profile-point-is-given-" + memberId, "1");
    }

    /**
     * 删除主题，扣除相应积分(异步)，一条积分记录只能扣除最近的一条增加记录
     * 
     * @param topic
     *            帖子
     */
    @Async
    public void deductPublishTopicPointAsync(Information topic) {
        deductPublishTopicPoint(topic);
    }

    /**
     * 赠送积分，同时保存积分赠送履历
     * 
     * @param givePoint
     *            赠送积分数量
     * @param actionQuantity
     *            动作数量
     * @param action
     *            动作
     * @param sourceId
     *            事务主题Id
     * @param title
     *            原始标题
     * @param memberId
     *            会员Id
     * @param appId
     *            公众号Id
     */
    private void givePointAndSaveProgress(int givePoint, int actionQuantity,
            String action, String sourceId, String title, String memberId,
            String appId) {
        // Written before the flow and inside the caller's transaction. Its quantity is what later
        // sumQuantity calls subtract from the totals.
        BbsPointProcess progress = new BbsPointProcess();
        progress.setAction(action);
        progress.setCreateTime(new Date());
        progress.setId(SequenceUtil.createUuid());
        progress.setQuantity(actionQuantity);
        progress.setPoint(givePoint);
        progress.setSourceId(sourceId);
        progress.setSourceType(BbsPointSourceTypeEnum.TOPIC.value());
        bbsPointProcessService.insert(progress);

        // Defaults to the replied type; only the praised action changes it below. Any other action
        // keeps the replied type and, if the title is blank, keeps that blank title.
        String businessType = PointsBusinessTypeEnum.TOPIC_REPLIED.value();

        if (StringUtil.isBlank(title)) {
            if (StringUtil.equals(action, BbsPointActionEnum.REPLIED.value())) {
                title = "帖子被回复";
            }
            if (StringUtil.equals(action, BbsPointActionEnum.PRAISED.value())) {
                title = "帖子被赞";
            }
        }
        if (StringUtil.equals(action, BbsPointActionEnum.PRAISED.value())) {
            businessType = PointsBusinessTypeEnum.TOPIC_PRAISED.value();
        }

        PointsFlow pointFlow = pointsFlowService.build(memberId, givePoint,
                title, PointsTypeEnum.INCOME.value(), sourceId, businessType, appId);
        pointsFlowService.produce(pointFlow);
    }

    /**
     * Reverses at most one publish income per call, the newest one, and only while incomes
     * outnumber deductions for this topic.
     */
    private void deductPublishTopicPoint(Information topic) {
        String userId = topic.getMemberId();
        String businessId = topic.getId();
        // No filter on type, so both incomes and deductions come back and can be counted against
        // each other.
        JpaCriteria criteria = JpaCriteria.builder();
        criteria.eq("userId", userId);
        criteria.eq("businessId", businessId);
        criteria.eq("businessType",
                PointsBusinessTypeEnum.PUBLISH_TOPIC.value());
        criteria.eq("appId", topic.getAppId());
        // Newest first, so the first income met in the loop is the most recent grant.
        criteria.orderBy("createTime DESC");

        List<PointsFlow> list = pointsFlowMapper.selectList(criteria);

        if (Checker.listIsEmpty(list)) {
            return;
        }

        boolean deducted = false;
        int giveTimes = 0;
        int deductTimes = 0;
        PointsFlow recentPointsFlow = null;

        // Flows of any other type are counted in neither tally.
        for (PointsFlow pointsFlow : list) {
            String type = pointsFlow.getType();
            if (StringUtil.equals(type, PointsTypeEnum.INCOME.value())) {
                giveTimes++;
                // Keeps only the first income seen, which the ordering makes the newest.
                if (recentPointsFlow == null) {
                    recentPointsFlow = pointsFlow;
                }
            }
            if (StringUtil.equals(type, PointsTypeEnum.DEDUCT.value())) {
                deductTimes++;
            }
        }

        // Example: 2 incomes and 1 deduction leave one grant to take back. 1 income and 1
        // deduction return with nothing done.
        deducted = deductTimes >= giveTimes;

        if (deducted) {
            return;
        }

        if (recentPointsFlow != null) {
            String appId = topic.getAppId();
            String detail = recentPointsFlow.getDetail();
            // The negated amount of the newest income. Its detail text is reused, so the deduction
            // reads like the grant it reverses.
            int points = -recentPointsFlow.getAmount();
            String type = PointsTypeEnum.DEDUCT.value();
            String businessType = PointsBusinessTypeEnum.PUBLISH_TOPIC.value();
            PointsFlow signPointsDeductFlow = pointsFlowService.build(userId,
                    points, detail, type, businessId, businessType, appId);
            // Deductions go through consume, while every grant in this class goes through produce.
            pointsFlowService.consume(signPointsDeductFlow);
        }
    }

    /**
     * 用户今天已获得帖子的积分
     * 
     * @param topicId
     *            帖子Id
     * @param memberId
     *            用户Id
     * @return 积分
     */
    private int sumTodayTopicRepliedPoint(String topicId, String memberId) {
        // Per topic and per member, limited to today's income.
        String businessType = PointsBusinessTypeEnum.TOPIC_REPLIED.value();
        return sumTodayPointByType(topicId, memberId, businessType);
    }

    private int sumTodayTopicPraisedPoint(String topicId, String memberId) {
        String businessType = PointsBusinessTypeEnum.TOPIC_PRAISED.value();
        return sumTodayPointByType(topicId, memberId, businessType);
    }

    /**
     * A null business id drops the topic filter, giving the member's share income across all
     * topics.
     */
    private int sumTodayShareTopicPoint(String memberId) {
        String businessType = PointsBusinessTypeEnum.SHARE_TOPIC.value();
        return sumTodayPointByType(null, memberId, businessType);
    }

    /**
     * Sums the amounts of income flows of one business type created today for a member, optionally
     * narrowed to one business id.
     */
    private int sumTodayPointByType(String businessId, String memberId,
            String businessType) {
        JpaCriteria criteria = JpaCriteria.builder();
        criteria.eq("userId", memberId);
        // A blank id adds no filter rather than matching an empty id.
        if (StringUtil.isNotBlank(businessId)) {
            criteria.eq("businessId", businessId);
        }
        criteria.eq("businessType", businessType);
        criteria.eq("type", PointsTypeEnum.INCOME.value());

        // The window runs from today's midnight up to, but not including, tomorrow's midnight.
        Date today0Clock = DateUtil.getToday0oClock();
        Date tomorrow0Clock = DateUtil.addDaysToDate(today0Clock, 1);

        criteria.ge("createTime", today0Clock);
        criteria.lt("createTime", tomorrow0Clock);

        criteria.select("SUM(amount)");
        Integer totalAmount = pointsFlowService.select(criteria,
                Integer.class);
        // SQL SUM gives null when no rows match, which is mapped to 0 here.
        return totalAmount == null ? 0 : totalAmount;
    }

    /**
     * 完善资料积分是否已赠送
     */
    private boolean finishProfilePointIsGiven(String memberId) {
        // Any non-blank value counts as given; the key is per member and is not scoped by app.
        return StringUtil
                .isNotBlank(redisTemplate.getString("finish-profile-point-is-given-" + memberId));
    }

}
