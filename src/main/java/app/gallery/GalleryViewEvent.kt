/*
 * TelxEvent holding name and date strings, with type defaulting to "slideshow photo gallery".
 */
package app.gallery

import com.evtetec.telx.TelxEvent

data class GalleryViewEvent (
    val name: String,
    val date: String,
    val type: String = "slideshow photo gallery"
) : TelxEvent
