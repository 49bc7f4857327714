package com.evtetec.media.datasource.model

/**
 * Media Item type.
 */
enum class MediaItemType {
    /**
     * Items with picture; AUDIO covers sound-only items.
     */
    VIDEO,
    AUDIO
}
