package com.evtetec.model.core

/**
 * Declaration order differs from priority: UNGATED is 1 but declared last, so ordinal and priority
 * disagree.
 */
enum class Access(val priority: Byte) {

    /**
     * Indicates that content is metered
     */
    METERED(2),

    /**
     * Indicates the user must be logged in and must hold entitlements for this content
     */
    REQUIRES_ENTITLEMENTS(3),

    /**
     * Indicates that a content item requires the given user to be logged in in order to view this item
     */
    REQUIRES_LOGIN(4),

    /**
     * Indicates that a content item does not require the given user to be logged in or authenticated
     * in order to view this item
     */
    UNGATED(1)
}
