package com.evtetec.gallery.data

import androidx.annotation.DrawableRes

/**
 * What the gallery's bookmark menu item shows: its title, and while no bookmark request is
 * processing, its icon and description.
 */
data class BookmarkMenuData(
    val title: String,
    @DrawableRes val icon: Int? = null,
    val contentDescription: String? = null
)
