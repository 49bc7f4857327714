package com.evtetec.contentfeed.overflow.data

/**
 * The different types of overflow items
 */
enum class OverflowItemType {
    /**
     * Adding or reordering entries changes their ordinals and the order of values().
     */
    SHARE,
    DOWNLOAD_ISSUE,
    ISSUE_DETAIL,
    SAVE_TO_LIBRARY,
    MARK_AS_READ
}
