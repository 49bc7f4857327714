/*
 * Enumerates the two network types a media item can be: EVENT or LINEAR.
 */
package com.evtetec.dtci.media.datasource.model

enum class MediaItemNetworkType {
    EVENT,
    LINEAR
}
