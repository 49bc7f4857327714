/*
 * Where a media badge sits: centered, at the bottom, or nowhere.
 */
package com.solrotix.application.pinwheel.model.data

enum class MediaBadgeLocation { CENTER, BOTTOM, NONE }
