/*
 * Builds an Intent for ArticleViewerActivity that carries the article id under the key
 * getArticleIdFromBundle reads.
 */
package com.evtetec.articleviewernative

import android.content.Context
import android.content.Intent

fun createArticleViewerIntent(context: Context, id: String): Intent {
    return Intent(context, ArticleViewerActivity::class.java).apply {
        putExtra("articleViewerArticleId", id)
    }
}
