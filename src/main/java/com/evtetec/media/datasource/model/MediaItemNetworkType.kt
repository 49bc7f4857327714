/*
 * Two fixed categories for a media item's network: event or linear.
 */
package com.evtetec.media.datasource.model

enum class MediaItemNetworkType {

    EVENT,
    LINEAR
}
