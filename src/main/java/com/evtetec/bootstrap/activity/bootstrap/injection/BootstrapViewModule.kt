/*
 * Builds the BootstrapView for a launching Android Intent, picking its style from that intent and
 * adapting how its errors are reported.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection

import android.content.Intent
import androidx.savedstate.SavedStateRegistry
import bootstrap.ItemListener
import com.evtetec.bootstrap.activity.bootstrap.view.BootstrapView
import styles.BootstrapThemes

class BootstrapViewModule {

    /**
     * The view's one-argument exception handler is wrapped so each error reaches exceptionHandler
     * with the BootstrapView class name as its first argument, identifying the source.
     */
    fun provideView(
        intent: Intent,
        bootstrapSplashAnimationEvents: ItemListener,
        savedStateRegistry: SavedStateRegistry,
        exceptionHandler: (String, Throwable) -> Unit
    ): BootstrapView =
        BootstrapView(
            // The theme depends on whether the launching intent carries an action
            renderCount = if (intent.action == null) BootstrapThemes.themeWithoutAction else BootstrapThemes.themeWithAction,
            bootstrapSplashAnimationEvents = bootstrapSplashAnimationEvents,
            savedStateRegistry = savedStateRegistry
        ) { exceptionHandler(BootstrapView::class.java.name, it) }
}
