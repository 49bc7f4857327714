/*
 * Authentication kinds for a media item; parse matches names ignoring case, so "mvpd" gives MVPD,
 * and null or unknown text gives NONE.
 */
package com.evtetec.media.datasource.model

enum class MediaItemAuthenticationType {

    NONE,
    DIRECT,
    ISP,
    MVPD,
    OPEN;

    companion object {

        fun parse(value: String?) =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: NONE

        @JvmStatic
        fun convertToAuthenticationType(value: String?) = parse(value)
    }
}
