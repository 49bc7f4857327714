/*
 * Opens the article viewer for the id in the ArticleViewer arguments. The rule builds the intent
 * with createArticleViewerIntent from the same activity that BaseActivityNavigator receives.
 */
package com.evtetec.torsarex.navigation

import android.app.Activity
import com.evtetec.articleviewernative.createArticleViewerIntent
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.ArticleViewerNavigator

class DefaultArticleViewerNavigator(activity: Activity) : BaseActivityNavigator<ActivityArguments.ArticleViewer>(
    activity,
    rule = {
        createArticleViewerIntent(activity, it.id)
    }
), ArticleViewerNavigator
