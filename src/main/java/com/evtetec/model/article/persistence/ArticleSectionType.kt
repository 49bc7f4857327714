/*
 * Lists article section kinds, each paired with a lowercase string value.
 */
package com.evtetec.model.article.persistence

/**
 * String values representing the type of an article section
 */
enum class ArticleSectionType(val value: String) {

    /**
     * The converter stores the constant name, not value, so renaming a constant makes stored rows
     * fail valueOf.
     */
    BODY("body"),
    QUOTE("quote"),
    SUMMARY("summary"),
    MEDIA_CREDIT("media_credit"),
    CREDIT("credit"),
    SEPARATOR("separator"),
    WEBVIEW("webview"),
    BY_LINE("by_line"),
    DATE("date"),
    HEADER("header"),
    PHOTO("photo"),
    GALLERY("gallery"),
    IMAGE("image"),
    LEAD_PHOTO("lead_photo"),
    LEAD_VIDEO("lead_video"),
    VIDEO("video"),
    AUDIO("audio"),
    NODE("node")
}
