/*
 * Sealed TelxEvent with exactly three singleton cases, so a when over it can be exhaustive.
 */
package app.gallery

import com.evtetec.telx.TelxEvent

sealed class GalleryMode : TelxEvent {
    object GalleryModeList : GalleryMode()
    object GalleryModeGrid : GalleryMode()
    object GalleryModeSlideshow : GalleryMode()
}
