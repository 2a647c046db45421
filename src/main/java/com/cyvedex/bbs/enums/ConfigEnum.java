/*
 * Names the four forum permission settings by their config key, and each description says the
 * setting takes all or auth. The keys are indexed when the class loads, so isValid and get can
 * turn a stored key string back into a constant.
 */
package com.cyvedex.bbs.enums;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum ConfigEnum {

	BBS_VIEW_SCOPE("bbs_view_scope","论坛查看权限：all-->所有人；auth-->认证会员"),
	BBS_PRAISE_SCOPE("bbs_praise_scope","文章点赞权限：all-->所有人；auth-->认证会员"),
	BBS_COMMENT_SCOPE("bbs_comment_scope","文章评论权限：all-->所有人；auth-->认证会员"),
	BBS_RELEASE_SCOPE("bbs_release_scope","发布文章权限：all-->所有人；auth-->认证会员");

	private String value;
	private String description;
	private static final Map<String, String> VALUE_MAPPING = new ConcurrentHashMap<>();
	private static final Map<String, ConfigEnum> OBJECT_MAPPING = new HashMap<>();

	static {
		for (ConfigEnum item : values()) {
			VALUE_MAPPING.put(item.value(), item.description());
			OBJECT_MAPPING.put(item.value(), item);
		}
	}
	ConfigEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}
	public String value() {
		return this.value;
	}
	public String description() {
		return this.description;
	}
	/**
	 * The description table is a ConcurrentHashMap, so a null value throws NullPointerException
	 * instead of returning false.
	 */
	public static boolean isValid(String value) {
		return VALUE_MAPPING.containsKey(value);
	}
	public static ConfigEnum get(String key) {
		return OBJECT_MAPPING.get(key);
	}

}
