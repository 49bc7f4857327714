/*
 * Kinds of media a badge can mark: video, gallery, photo, image.
 */
package com.solrotix.application.pinwheel.model.data

enum class MediaBadgeType {
    VIDEO, PHOTO_GALLERY, PHOTO, IMAGE
}
