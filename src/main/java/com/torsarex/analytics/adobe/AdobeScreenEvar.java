/*
 * Lists the context keys allowed on Adobe screen views, each with an optional default. The keys
 * form the whitelist AdobeScreenDataFilter applies. Non-null defaults seed every screen context,
 * so a screen reports placeholders such as "no author" unless the caller supplies a value.
 * PAGE_NAME has no default, so a screen is tracked only when the caller's metadata contains
 * page.name.
 */
package com.torsarex.analytics.adobe;

import java.util.HashMap;
import java.util.Map;

public enum AdobeScreenEvar {

    // Screen Properties
    PAGE_NAME("page.name", null),
    CONTENT_LEVEL_ONE("page.contentLevel1", null),
    CONTENT_LEVEL_TWO("page.contentLevel2", null),
    CONTENT_LEVEL_THREE("page.contentLevel3", null),
    CONTENT_LEVEL_FOUR("page.contentLevel4", null),
    PAGE_TYPE("page.type", null),
    /**
     * Uses the same key and the same string as AdobeEventEvar.BUILD_VERSION, but through its own
     * builder method.
     */
    PAGE_BUILD_VERSION("page.buildVersion", getPageBuildVersion()),

    //Membership Status
    SUBSCRIPTION_STATE("user.subscription_state", null),
    SIGNED_IN_STATE("user.signed_in_state", null),

    // Favorite
    FAVORITES_LENGTH("user.favorites_length", "no favorites"),
    FAVORITES_LIST("user.favorites_list", "no favorites"),

    //EU Values
    IS_FROM_EUROPE("user.is_from_europe", false),

    // Taxonomy
    TAXONOMY_TAG_SOURCE("page.taxonomy_tag_source", "no content source"),
    TAXONOMY_TAG_FIRST_SUBJECT_ANCESTOR("page.taxonomy_tag_first_subject_ancestor", "no first subject ancestor"),
    TAXONOMY_TAG_FIRST_SUBJECT("page.taxonomy_tag_first_subject", "no first subject"),
    TAXONOMY_TAG_SERIES("page.taxonomy_tag_series", "no series"),
    TAXONOMY_TAG_PAGE_TYPE("page.taxonomy_tag_page_type", "no page type"),
    TAXONOMY_TAG_AD_KEYWORDS("page.taxonomy_tag_ad_keywords", "no ad keywords"),
    TAXONOMY_TAG_OTHER_SUBJECTS("page.taxonomy_tag_other_subjects", "no other subjects"),
    TAXONOMY_TAG_LOCATIONS("page.taxonomy_tag_locations", "no locations"),
    TAXONOMY_TAG_GENRES("page.taxonomy_tag_genres", "no genres"),
    TAXONOMY_TAG_PEOPLE("page.taxonomy_tag_people", "no people"),
    TAXONOMY_TAG_ORGANIZATIONS("page.taxonomy_tag_organizations", "no organizations"),
    TAXONOMY_TAG_EVENTS("page.taxonomy_tag_events", "no events"),
    TAXONOMY_TAG_CONCEPTS("page.taxonomy_tag_concepts", "no concepts"),
    TAXONOMY_TAG_AUDIENCES("page.taxonomy_tag_audiences", "no audiences"),
    TAXONOMY_TAG_EDIT_MODE("page.taxonomy_tag_edit_mode", "no edit mode"),

    // Content Metadata
    CONTENT_AUTHOR("page.content_author", "no author"),
    CONTENT_PUBLISH_DATE("page.content_publish_date", "no publish date"),
    CONTENT_TITLE("page.content_title", "no title"),


    //Photo G Metrics.
    PHOTO_GALLERY_NAME("page.photo_gallery_name", "no gallery name"),
    PHOTO_NAME("page.photo_name", "no photo name"),

    //Lead Page Metrics.
    LEAD_TYPE("page.lead_type", "no lead type"),

    //Magazine Metrics.
    MAGAZINE_TITLE("page.magazine_title", "no abbrv:no month:no year:no magazine title"),
    TOPICS("page.topics", "no topics");




    private final String key;
    private final Object defaultValue;

    AdobeScreenEvar(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * Returns a new mutable map on each call. The wizard merges caller metadata into it before
     * filtering.
     */
    public static Map<String, Object> getDefaultContext() {
        Map<String, Object> screenVarMap = new HashMap<>();
        for (AdobeScreenEvar adobeScreenEvar : values()) {
            if (adobeScreenEvar.defaultValue != null) {
                screenVarMap.put(adobeScreenEvar.key, adobeScreenEvar.defaultValue);
            }
        }
        return screenVarMap;
    }

    /**
     * Gives "ng1 usandroid|v3.1.0(12876)" and is evaluated once, during enum initialisation.
     */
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
