package com.evtetec.activity.home

import android.content.Intent
import app.event.BackPressed
import app.event.NewIntentEvent
import com.evtetec.activity.home.injection.HomeComponent
import com.evtetec.mvi.MviActivity

/**
 * The tabbed home screen. Its view, view model and router come from [HomeComponent].
 */
class HomeActivity : MviActivity<HomeComponent>() {

    /**
     * A link to a tab reaches a running home screen here; the cycle selects the tab.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        sendSystemEvent(NewIntentEvent(intent))
    }

    /**
     * Super is skipped: the cycle decides what back does, and the router closes the screen.
     */
    override fun onBackPressed() {
        sendSystemEvent(BackPressed)
    }
}
