/*
 * Lists the authentication types a media item can have, and maps strings to them
 * case-insensitively.
 */
package com.evtetec.dtci.media.datasource.model

enum class MediaItemAuthenticationType {
    NONE, DIRECT, ISP, MVPD, OPEN;

    companion object {
        @JvmStatic
        fun convertToAuthenticationType(authType: String?): MediaItemAuthenticationType {
            // Null or unmatched input gives NONE; "isp" gives ISP.
            return values().find { it.name.equals(authType, true) } ?: NONE
        }
    }
}
