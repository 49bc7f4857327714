/*
 * Sets an ImageView's activated flag and content description from the playing state; setIconState
 * is the public entry point and hands the work to applyIconState.
 */
package com.evtetec.media.controls.shared

import android.view.View
import android.widget.ImageView
import com.evtetec.extensions.show as setVisible
import player.events2.SeekBarStrings

fun setIconState(view: ImageView, isPlaying: Boolean) {
    applyIconState(view, isPlaying)
}

private fun applyIconState(view: ImageView, isPlaying: Boolean) {
    view.isActivated = isPlaying
    // A playing view gets the pause description, and any other view gets the play description.
    val playPauseDescription =
        if (isPlaying) view.context.getString(
            SeekBarStrings.pauseButtonDescription
        ) else view.context.getString(SeekBarStrings.playButtonDescription)
    view.contentDescription = playPauseDescription
    if (view.visibility == View.VISIBLE) {
        view.setVisible()
    }
}
