package com.cyvedex.bbs.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Finds sensitive words in a text with a word tree: each node maps a character to the next node,
 * and "isEnd" marks the end of a word.
 */
public class SensitiveWordFilterUtil {
	/** 最小匹配 */
	public static final int MIN_MATCH_TYPE = 1;

	@SuppressWarnings({"rawtypes", "unchecked"})
	public static Map addSensitiveWordToHashMap(Set<String> words) {
		Map root = new HashMap(words.size());
		for (String word : words) {
			Map node = root;
			for (char c : word.toCharArray()) {
				Map next = (Map) node.get(c);
				if (next == null) {
					next = new HashMap();
					next.put("isEnd", "0");
					node.put(c, next);
				}
				node = next;
			}
			node.put("isEnd", "1");
		}
		return root;
	}

	/**
	 * The words of the tree found in the text; matchType 1 takes the shortest word at a place, 2
	 * the longest.
	 */
	@SuppressWarnings("rawtypes")
	public static Set<String> getSensitiveWord(Map wordMap, String text, int matchType) {
		Set<String> words = new HashSet<>();
		for (int i = 0; i < text.length(); i++) {
			int length = matchLength(wordMap, text, i, matchType);
			if (length > 0) {
				words.add(text.substring(i, i + length));
				i += length - 1;
			}
		}
		return words;
	}

	@SuppressWarnings("rawtypes")
	private static int matchLength(Map wordMap, String text, int begin, int matchType) {
		int length = 0;
		Map node = wordMap;
		for (int i = begin; i < text.length(); i++) {
			node = (Map) node.get(text.charAt(i));
			if (node == null) {
				break;
			}
			if ("1".equals(node.get("isEnd"))) {
				length = i - begin + 1;
				if (matchType == MIN_MATCH_TYPE) {
					break;
				}
			}
		}
		return length;
	}
}
