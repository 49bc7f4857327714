/*
 * Supplies the MVI wiring for the native article viewer: the article id read from the launch
 * Bundle, the Idle initial state, and the Initialize action. It also provides two outside action
 * streams. Video presentation-mode events from an EventRelay and selected activity results from an
 * event bus are each mapped to ArticleViewerAction values, so they join the same action flow as
 * view-driven actions.
 */
package com.evtetec.articleviewernative.injection

import android.app.Activity
import android.os.Bundle
import com.evtetec.articleviewernative.view.ArticleViewerAction
import com.evtetec.articleviewernative.view.ArticleViewerNativeView
import com.evtetec.articleviewernative.viewmodel.ArticleViewerEvent
import com.evtetec.articleviewernative.viewmodel.ArticleViewerNativeViewState
import com.evtetec.articleviewernative.viewmodel.ArticleViewState
import com.evtetec.articleviewernative.viewmodel.GarrazoState
import com.evtetec.articleviewernative.viewmodel.VideoState
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.ViewModelIntentSourceProvider
import app.event.ActivityResult
import app.event.EventBusSource
import io.reactivex.Observable
import app.events.EventRelay
import app.events.VideoPresentationModeEvent

class ArticleViewerNativeMviModule : AndroidMviModule<ArticleViewerAction, ArticleViewerNativeViewState, ArticleViewerNativeView, ArticleViewerEvent>(), ViewModelIntentSourceProvider {

    fun provideVideoPresentationModeIntents(videoEventRelay: EventRelay): Observable<ArticleViewerAction> {
        return videoEventRelay.observeAll()
                .map {
                    // Each Enable or Disable event passes its value into the matching
                    // presentation-mode action.
                    when (it) {
                        is VideoPresentationModeEvent.Enable -> ArticleViewerAction.EnableVideoPresentationMode(it.value)
                        is VideoPresentationModeEvent.Disable -> ArticleViewerAction.DisableVideoPresentationMode(it.value)
                    }
                }
    }

    fun provideActivityResultObservable(relay: EventBusSource, articleId: String): Observable<ArticleViewerAction> {
        // Only the request codes started from the article viewer are handled
        return relay.eventsOf(ActivityResult::class.java)
                .filter {
                    it.requestCode == 21053 ||
                            it.requestCode == 21085 ||
                            it.requestCode == 21117
                }
                .map {
                    // Branch order matters. 21117 always reloads, whatever its result code. Any
                    // other request returning RESULT_OK reinitializes from the paywall. A non-OK
                    // 21085 resumes, and a non-OK 21053 returns from the paywall. For example,
                    // 21085 with RESULT_OK reinitializes rather than resumes.
                    when {
                        it.requestCode == 21117 -> ArticleViewerAction.Reload
                        it.resultCode == Activity.RESULT_OK -> ArticleViewerAction.ReinitializeFromPaywall(articleId)
                        it.requestCode == 21085 -> ArticleViewerAction.Resume
                        else -> ArticleViewerAction.ReturnFromPaywall(articleId)
                    }
                }
    }

    /**
     * Throws IllegalArgumentException with the message below when the extra set by
     * createArticleViewerIntent is absent.
     */
    fun getArticleIdFromBundle(bundle: Bundle): String {
        return requireNotNull(bundle.getString("articleViewerArticleId")) {
            "Missing attribute: articleViewerArticleId"
        }
    }

    /**
     * Every viewer starts Idle with default video and garrazo states.
     */
    fun provideInitialState(articleId: String): ArticleViewerNativeViewState {
        return ArticleViewerNativeViewState(articleId,
                ArticleViewState.Idle,
                VideoState(),
                GarrazoState()
        )
    }

    /**
     * The first action for this id, applied on top of the Idle state from provideInitialState.
     */
    fun provideInitialIntent(articleId: String): ArticleViewerAction {
        return ArticleViewerAction.Initialize(articleId)
    }

}
