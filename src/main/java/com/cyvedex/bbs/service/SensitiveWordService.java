/*
 * Keeps the sensitive-word dictionary in two static caches shared by every instance: the word list
 * loaded from the database, and a lookup map that SensitiveWordFilterUtil builds from it. Both
 * load lazily on first use and reload while empty. insertList adds new words and rebuilds both
 * caches. getSensitiveWord lowercases text and matches it against the map.
 */
package com.cyvedex.bbs.service;

import com.simple.mybatis.Page;
import com.cyvedex.bbs.domain.SensitiveWord;
import com.cyvedex.bbs.persistence.SensitiveWordMapper;
import com.cyvedex.bbs.util.SensitiveWordFilterUtil;
import com.cyvedex.persistence.CrudMapper;
import com.cyvedex.service.BaseService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("bbsSensitiveWordService")
public class SensitiveWordService extends BaseService<SensitiveWord>{

	@Override
	public CrudMapper<SensitiveWord> getMapper() {
		return sensitiveWordMapper;
	}

	/**
	 * 敏感词列表
	 */
	public static List<String> wordList = new ArrayList<>();
	/**
	 * 敏感词库
	 */
	public static Map sensitiveWordMap;

	@Autowired
	private SensitiveWordMapper sensitiveWordMapper;


	public List<SensitiveWord> selectSensitiveWordList(Page page){
		return sensitiveWordMapper.selectSensitiveWordList(page);
	}

	public List<String> selectWordList(){
		return sensitiveWordMapper.selectWordList();
	}
	
	public List<String> getWordList(){
		// An empty list counts as not loaded, so with an empty table every call queries the
		// database again.
		if(wordList!=null && wordList.size()>0) {
			return wordList;
		}
		wordList = selectWordList();
		return wordList;
	}
	
	public synchronized Map getSensitiveWordMap() {
		// Synchronized so that concurrent first callers share one build; the map is built from a
		// set, which drops duplicate words.
		if(sensitiveWordMap!=null && sensitiveWordMap.size()>0) {
			return sensitiveWordMap;
		}
		sensitiveWordMap = SensitiveWordFilterUtil.addSensitiveWordToHashMap(new HashSet<String>(getWordList()));
		return sensitiveWordMap;
		
	}
	
	@Transactional
	public synchronized void insertList(List<SensitiveWord> list) {

		// New words are lowercased and deduplicated, then any already in the cached list are
		// dropped. For example, input "Foo", "foo" and "bar" with "bar" already stored leaves only
		// "foo" to insert.
		Set<String> set = new HashSet<>();
		for(SensitiveWord word : list) {
			set.add(word.getWord().toLowerCase());
		}
		wordList = getWordList();
		if(wordList!=null && wordList.size()>0) {
			for(String s:wordList) {
				if(set.contains(s)) {
					set.remove(s);
				}
			}
		}
		
		// When every word already exists, nothing is written and the caches are left as they are.
		// Otherwise both caches are reloaded from the database after the batch insert.
		if(set.size()>0) {
			List<String> words = new ArrayList<>(set);
			List<SensitiveWord> insertList = new LinkedList<>();
			for(String s:words) {
				SensitiveWord sensitiveWord = new SensitiveWord();
				sensitiveWord.setWord(s);
				insertList.add(sensitiveWord);
			}
			super.insertBatch(insertList);
			wordList = selectWordList(); // 从库中获取
			// 放入hashMap
			sensitiveWordMap = SensitiveWordFilterUtil.addSensitiveWordToHashMap(new HashSet<String>(wordList));
		}
		
	}
	
	
	/**
	 * 获取文本中包含的敏感词
	 * 
	 * @param content 待判断文本
	 * @return 文本中包含的敏感词集合
	 */
	public Set<String> getSensitiveWord(String content) {
		//将搜索文字转为小写
		content = content.toLowerCase();
		// Content is lowercased to match the lowercase words that insertList stores, and matching
		// uses SensitiveWordFilterUtil's minimum match type.
		return SensitiveWordFilterUtil.getSensitiveWord(getSensitiveWordMap(), content, SensitiveWordFilterUtil.MIN_MATCH_TYPE);
	}

	/** 
	 * 只允许输入英文和中文字符正则匹配方法
	 */  
	public boolean isEnglishOrChinese(String content){  
	    //去空格
		content = content.replace(" ", "");
		// Only ordinary spaces are removed first. The rest must be one or more ASCII letters or
		// characters in U+4E00 to U+9FA5, so "ab 中" passes, "a1" fails, and an all-space string
		// fails because nothing remains.
		String regex = "^[a-zA-Z\\u4e00-\\u9fa5]+$";//这个是字符匹配范围，所有大小写字符和中文汉字  
	    return content.matches(regex);
	} 
}
