/*
 * Adds praise information to pages of Bootmap rows. addIsPraiseToList sets isPraise on the rows
 * that one member has praised. addPraiseToList attaches up to maxAmount praise records to each
 * row. Both index the rows by their id key and match that key against each praise's sourceId.
 */
package com.cyvedex.bbs.service;

import com.simple.mybatis.Bootmap;
import com.simple.mybatis.JpaCriteria;
import com.cyvedex.base.domain.Praise;
import com.cyvedex.base.service.PraiseService;
import com.cyvedex.bbs.persistence.BBSPraiseMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BBSPraiseService extends PraiseService{
	@Autowired
	private BBSPraiseMapper bbsPraiseMapper;
	
	/**
	 * Only matching rows get isPraise true. Other rows are left without the key, not set to false.
	 */
	public List<Bootmap> addIsPraiseToList(List<Bootmap> list, String memberId){
		if(list == null || list.size() < 0) {return list;}
		//先把list放入map，key为主键
		Map<String, Bootmap> listMap = new HashMap<>();
		for(Bootmap boot: list) {
			// If two rows share an id, the later one replaces the earlier in the map, so only the
			// later row can be marked.
			listMap.put(boot.getString("id"), boot);
		}
		
		//查询记录，如果记录不为空，则把对应的map值isPraise设为true
        Object[] array = listMap.keySet().toArray();
		// A single query covers all the row ids, filtered to this member's praises.
		List<Praise> praises = super.selectList(JpaCriteria.builder().eq("memberId", memberId).in("sourceId", array));
		if(praises == null || praises.size() < 0) {return list;}
		
		for(Praise praise: praises) {
			// The in-filter limits sourceIds to the map's keys, so this lookup finds a row.
			Bootmap boot = listMap.get(praise.getSourceId());
			boot.put("isPraise", true);
		}
		
		return list;
	}
    
    /**
     * Same grouping as BBSCommentService.addCommentToList, stored under praiseList. Example: with
     * maxAmount 1 and praises p1 and p2 for one row, the row gets [p1]. A non-positive maxAmount
     * or an empty list returns the input unchanged.
     */
    public List<Bootmap> addPraiseToList(List<Bootmap> list, Integer maxAmount) {
        if(maxAmount <= 0 || list.size() <= 0) {
            return list;
        }
        
        Map<String, List<Praise>> map = new HashMap<>();
        List<String> sourceIdList = new LinkedList<>();
        for(Bootmap boot: list) {
            // Seeding an empty list per id gives rows with no praises an empty praiseList.
            map.put(boot.getString("id"), new ArrayList<Praise>());
            sourceIdList.add(boot.getString("id"));
        }
        
        List<Praise> praiseList = bbsPraiseMapper.selectPraiseInList(sourceIdList, getAppId(), false);
        for(Praise praise: praiseList) {
            List<Praise> praises = null;
            String key = praise.getSourceId();
            if(! map.containsKey(key)) {
                praises = new ArrayList<>();
                praises.add(praise);
                map.put(key, praises);
            }else {
                praises = map.get(key);
                // Praises beyond maxAmount are dropped in query order.
                if(praises.size() < maxAmount) {
                    praises.add(praise);
                }
            }
        }
        
        for(Bootmap boot: list) {
            List<Praise> praises = map.get(boot.getString("id"));
            boot.put("praiseList", praises);
        }
        return list;
    }
}
