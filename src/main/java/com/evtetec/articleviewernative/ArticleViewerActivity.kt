package com.evtetec.articleviewernative

import android.content.Intent
import app.event.ActivityResult
import app.event.BackPressed
import com.evtetec.articleviewernative.injection.ArticleViewerNativeComponent
import com.evtetec.mvi.MviToolbarActivity

/**
 * The article screen. Its view, view model and router come from [ArticleViewerNativeComponent];
 * the article id comes with the intent (createArticleViewerIntent).
 */
class ArticleViewerActivity : MviToolbarActivity<ArticleViewerNativeComponent>() {

    override val toolbarId: Int get() = R.id.toolbar

    override val menuResId: Int get() = R.menu.article_viewer

    /**
     * Results of the screens the article starts (the paywall among them) reach the cycle as
     * ActivityResult events before the superclass handles them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        sendSystemEvent(ActivityResult(requestCode, resultCode, data))
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Super is skipped: the view leaves video presentation mode on back, or finishes the screen.
     */
    override fun onBackPressed() {
        sendSystemEvent(BackPressed)
    }
}
