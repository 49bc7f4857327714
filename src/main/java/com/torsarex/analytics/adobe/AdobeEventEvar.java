/*
 * Lists the context keys allowed on Adobe events, each with an optional default. Every key forms
 * the whitelist AdobeEventDataProvider filters against. Each non-null default is copied into the
 * starting context of every event.
 */
package com.torsarex.analytics.adobe;

import java.util.HashMap;
import java.util.Map;

public enum AdobeEventEvar {

	//Internal Event Vars.
	FROM_EUROPE("user.is_from_europe", false),
	/**
	 * Computed once, when the enum is initialised, and gives "ng1 usandroid|v3.1.0(12876)".
	 */
	BUILD_VERSION("page.buildVersion", getPageBuildVersion()),
	ACTION("page.action", null),
	ALERT_INFO("page.alert_info", null),


	//Onboarding Event Vars.
	ONBOARDING_START_SOURCE("page.onboarding_start_source", "onboarding"),
	ONBOARDING_ACTION("page.onboarding_action", null),
	TOPICS_LENGTH("user.topics_length", null),
	TOPICS_LIST("user.topics_list", null),

	//Profile.
	PROFILE_START_SOURCE("page.profile_start_source", null),
	PROFILE_TYPE("page.profile_type", "general"),

	//Search Var.
	SEARCH_TERM("page.search_term", null),
	/**
	 * Zero is non-null, so this key is in every default context, unlike the null-default keys.
	 */
	NUM_SEARCH_RESULTS("page.num_search_results", 0),
	SEARCH_RESULT_INFO("page.search_result_info", null),

	//Navigation Var.
	NAV_ITEM("page.nav_item", null),

	PAGE_NUM("page.page_num", null),

	//Content Var.
	SHARE_METHOD("page.share_method", null),
	CONTENT_SHARED("page.content_shared", null);

	private final String key;
	private final Object defaultValue;

	AdobeEventEvar(String key, Object defaultValue) {
		this.key = key;
		this.defaultValue = defaultValue;
	}

	/**
	 * Builds a new mutable map on each call, so callers can change it freely. It holds only
	 * user.is_from_europe, page.buildVersion, page.onboarding_start_source, page.profile_type and
	 * page.num_search_results.
	 */
	public static Map<String, Object> getDefaultContext(){
		Map<String,Object> screenVarMap = new HashMap<>();
		for(AdobeEventEvar adobeScreenEvar : values()){
			if(adobeScreenEvar.defaultValue != null){
				screenVarMap.put(adobeScreenEvar.key, adobeScreenEvar.defaultValue);
			}
		}
		return screenVarMap;
	}

    private static String getPageBuildVersion() {
		StringBuilder stringBuilder = new StringBuilder();

		String platform = "android";
		String language = "us";
		String buildVersion = "3.1.0";
		String buildCode = "12876";

		stringBuilder
				.append("ng1 ")
				.append(language)
				.append(platform)
				.append("|v").append(buildVersion)
				.append("(").append(buildCode).append(")");

		return stringBuilder.toString();
	}

	public Object getDefault() {
		return defaultValue;
	}

	public String getKey() {
		return key;
	}
}
