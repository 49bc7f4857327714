/*
 * Turns each reduced AlmeTroAction into an optional one-shot side effect, looking only at the
 * action and ignoring both view states. An OpenArticleViewer result is kept in a field so that a
 * later Completed result can emit it again, which makes each instance stateful.
 */
package com.evtetec.libmagazinedetails.viewmodel.factory

import app.magazine.state.MagazineCardAction
import app.magazine.state.AlmeTroAction
import app.magazine.state.AlmeTroViewState
import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectMapper

/**
 * [SideEffectMapper] implementation for magazine details results.
 */
class AlmeTroEffectFactory :
    SideEffectMapper<AlmeTroAction, AlmeTroViewState> {

    /**
     * Holds the last article-viewer action built. It stays null until the first OpenArticleViewer
     * and is overwritten by each later one.
     */
    private var pendingBookmark: MagazineCardAction? = null

    override fun createSideEffect(
        result: AlmeTroAction,
        currentViewState: AlmeTroViewState,
        nextViewState: AlmeTroViewState
    ): SideEffect? {
        return when (result) {
            is AlmeTroAction.OpenArticleViewer -> {
                pendingBookmark = MagazineCardAction.OpenArticleViewer(result.data)
                pendingBookmark
            }
            is AlmeTroAction.Restorable -> {
                MagazineCardAction.Nothing
            }
            is AlmeTroAction.Share -> {
                MagazineCardAction.Share(
                    title = result.title,
                    shareContent = result.shareUrl,
                    contentId = result.contentId
                )
            }
            is AlmeTroAction.Completed -> {
                // Replays the stored action, so Completed yields null if no OpenArticleViewer came
                // before it.
                pendingBookmark
            }
            else -> null
        }
    }
}
