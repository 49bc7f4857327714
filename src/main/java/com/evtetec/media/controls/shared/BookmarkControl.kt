/*
 * Drives a bookmark button from a PlayerBookmarkState and reports taps as Bookmark actions. The
 * last state set is kept in bookmarkState, and bind and show reapply it, so visibility always
 * follows that state. Only setBookmarkState changes it. updateBookmarkIcon turns each state into
 * container visibility, icon activation and spinner visibility. The tap subscription is created at
 * construction, before any bind.
 */
package com.evtetec.media.controls.shared

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.evtetec.extensions.setGone
import com.evtetec.extensions.show as show2
import com.evtetec.extensions.showOrGone
import com.evtetec.media.controls.PlayerControlView
import com.evtetec.media.controls.player.PlayerBookmarkState
import com.jakewharton.rxbinding3.view.clicks
import app.player2.MediaPlayer
import player.events2.PlayerAction
import player.events2.SeekBarStrings

class BookmarkControl(
    private val bookmarkContainer: View,
    private val bookmarkImageView: ImageView,
    private val bookmarkProgress: ProgressBar,
    playerBookmarkState: PlayerBookmarkState
) : PlayerControlView() {
    /**
     * Last state applied; bind and show reapply it.
     */
    private var bookmarkState: PlayerBookmarkState = playerBookmarkState

    init {
        setBookmarkState(playerBookmarkState)
        bookmarkImageView.clicks()
            .subscribe {
                // Emits the icon's current activation, which is the state before the tap. The icon
                // does not flip itself; it changes only when setBookmarkState is called again.
                controlEventSubject.onNext(PlayerAction.Bookmark(bookmarkImageView.isActivated))
            }
            .addDisposable()
    }

    /**
     * A null isActive leaves the activation and description untouched, so PROCESSING shows the
     * spinner without changing the icon's activated state.
     */
    private fun updateBookmarkIcon(isActive: Boolean? = null, isLoading: Boolean = false, shouldHide: Boolean = false) {
        if (shouldHide) {
            bookmarkContainer.setGone()
        } else {
            bookmarkContainer.show2()
            isActive?.let {
                bookmarkImageView.isActivated = it
                bookmarkImageView.contentDescription = bookmarkImageView.context.getString(
                    if (it) SeekBarStrings.bookmarked else SeekBarStrings.bookmark
                )
            }
            // Exactly one of the icon and the spinner is visible; while loading, only the spinner
            // shows.
            bookmarkImageView.showOrGone(!isLoading)
            bookmarkProgress.showOrGone(isLoading)
        }
    }

    /**
     * The player is not used; binding only reapplies the stored state.
     */
    override fun bind(player: MediaPlayer) {
        setBookmarkState(bookmarkState)
    }

    override fun hide() {
        bookmarkContainer.setGone()
    }

    /**
     * Reapplies the stored state, so a NOT_AVAILABLE control stays gone even when asked to show.
     */
    override fun show() {
        setBookmarkState(bookmarkState)
    }

    fun setBookmarkState(playerBookmarkState: PlayerBookmarkState) {
        bookmarkState = playerBookmarkState
        // For example, PROCESSING maps to (null, true, false): the container is shown, the icon is
        // gone, the spinner is visible and the activation is unchanged.
        when (playerBookmarkState) {
            PlayerBookmarkState.NOT_BOOKMARKED -> updateBookmarkIcon(false, false, false)
            PlayerBookmarkState.BOOKMARKED -> updateBookmarkIcon(true, false, false)
            PlayerBookmarkState.NOT_AVAILABLE -> updateBookmarkIcon(null, false, true)
            PlayerBookmarkState.PROCESSING -> updateBookmarkIcon(null, true, false)
        }
    }
}
