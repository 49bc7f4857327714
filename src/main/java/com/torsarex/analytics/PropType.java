package com.torsarex.analytics;

/**
 * Property keys that may be sent with events and screens; toString gives the key.
 */
public enum PropType {
    ACTION("action"),
    ARTICLE_TEXT_SIZE("article_text_size"),
    CONTENT_TYPE("content_type"),
    EXCLUSIVE("exclusive"),
    NOTIFICATION_TYPE("notification_type"),
    TARGET("target"),
    TERM("term"),
    TOPIC_LIKED("topic_liked"),
    VIDEO_ID("video_id"),
    VIDEO_TITLE("video_title");

    private final String key;

    PropType(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}
