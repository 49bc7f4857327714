/*
 * Maps type strings to fixed tag constants, with OTHER as fallback.
 */
package com.solrotix.model.onefeed

enum class DetailTagType(val type: String) {
    PHOTO("photo"),
    PUBLICATION("publication"),
    VIDEO("video"),
    LABEL("label"),
    DURATION("duration"),
    DATE("date"),
    COUNT("count"),
    OTHER("");

    companion object {
        /**
         * Case-sensitive linear scan; "Photo" or any other unknown string yields OTHER.
         */
        fun fromType(wanted: String): DetailTagType {
            for (v in values()) if (wanted == v.type) return v
            return OTHER
        }
    }
}
