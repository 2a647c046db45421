/*
 * Reads comments and prepares them for display. convertFormat fills a formatted creation time and
 * an owner flag on each comment. addCommentToList fetches the comments for a page of Bootmap rows
 * in one query and attaches at most maxAmount of them to each row. The other methods are thin
 * pass-throughs to the mapper, which BaseService also receives through getMapper.
 */
package com.cyvedex.bbs.service;

import com.simple.mybatis.Bootmap;
import com.simple.mybatis.JpaCriteria;
import com.simple.mybatis.Page;
import com.cyvedex.base.advice.DateTimeUtil;
import com.cyvedex.base.domain.Comment;
import com.cyvedex.bbs.persistence.BBSCommentMapper;
import com.cyvedex.persistence.CrudMapper;
import com.cyvedex.service.BaseService;
import com.cyvedex.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BBSCommentService extends BaseService<Comment> {
	@Autowired
	private BBSCommentMapper bbsCommentMapper;

    public List<Comment> selectCommentPageByDate(Page page) {
        return bbsCommentMapper.selectCommentPageByDate(page);
    }
    
    /**
     * Counts every comment row with this sourceId. The criteria sets no app or deleted filter.
     */
    public int countCommentQuantity(String sourceId) {
        JpaCriteria criteria = JpaCriteria.builder();
        criteria.eq("sourceId", sourceId);
        return bbsCommentMapper.selectCount(criteria);
    }

    public List<Comment> convertFormat(List<Comment> list, TimeZone serverTimeZone) {
        // Passes a null memberId, which is then compared with each comment's memberId in the
        // three-argument form.
        return convertFormat(list, serverTimeZone, null);
    }
    
    /**
     * Changes the comments in place and returns the same list. isOwner is set only on a match with
     * memberId and is never cleared.
     */
    public List<Comment> convertFormat(List<Comment> list, TimeZone serverTimeZone, String memberId) {
        if(list == null || list.size() < 0) {return list;}

        for(Comment comment: list) {
            comment.setCreateTimeStr(DateTimeUtil.convertFormatWithTimeZone(comment.getCreateTime(), serverTimeZone));
            if(StringUtil.equals(comment.getMemberId(), memberId)) {
                comment.setIsOwner(true);
            }
        }
        return list;
    }
    
    /**
     * For each row, the id key is used as the sourceId. Example: with maxAmount 2 and three
     * comments for row A in query order c1, c2, c3, row A gets commentList [c1, c2]. A row with no
     * comments gets an empty list.
     */
    public List<Bootmap> addCommentToList(List<Bootmap> list, Integer maxAmount) {
        // A non-positive maxAmount or an empty list returns the input without querying.
        if(maxAmount <= 0 || list.size() <= 0) {
            return list;
        }
        
        // Pre-seeding every row id with an empty list lets the final loop give comment-less rows
        // an empty list.
        Map<String, List<Comment>> map = new HashMap<>();
        List<String> sourceIdList = new LinkedList<>();
        for(Bootmap boot: list) {
            map.put(boot.getString("id"), new ArrayList<Comment>());
            sourceIdList.add(boot.getString("id"));
        }
        
        List<Comment> commentList = bbsCommentMapper.selectCommentInList(sourceIdList, getAppId(), false);
        for(Comment comment: commentList) {
            // Unlike convertFormat, no server time zone is applied here.
            comment.setCreateTimeStr(DateTimeUtil.convertFormat(comment.getCreateTime()));
            List<Comment> comments = null;
            String key = comment.getSourceId();
            // A sourceId that matches no row gets its own entry, which the final loop never reads.
            if(! map.containsKey(key)) {
                comments = new ArrayList<>();
                comments.add(comment);
                map.put(key, comments);
            }else {
                comments = map.get(key);
                // Comments beyond maxAmount are dropped, so the query's order decides which ones
                // are kept.
                if(comments.size() < maxAmount) {
                    comments.add(comment);
                }
            }
        }
        
        for(Bootmap boot: list) {
            List<Comment> comments = map.get(boot.getString("id"));
            boot.put("commentList", comments);
        }
        return list;
    }

    @Override
    public CrudMapper<Comment> getMapper() {
        return bbsCommentMapper;
    }
}
