package com.evtetec.media.video.view

import resources.Drawables
import resources.Strings

/**
 * Actions that can be taken on the PiP screen, each with an icon, a title and a content description.
 */
enum class PictureInPictureAction(val iconResId: Int, val title: Int, val contentDescription: Int) {

    PLAY(Drawables.play, Strings.play, Strings.play),
    PAUSE(Drawables.pause, Strings.pause, Strings.pause);

    companion object {
        /**
         * Throws NoSuchElementException for an unmatched ordinal, e.g. 2 or -1.
         */
        fun fromOrdinal(value: Int) = values().first { value == it.ordinal }
    }
}
