package com.evtetec.cuento.entity.search

import android.content.Intent
import com.evtetec.cuento.entity.search.injection.SearchHostComponent
import com.evtetec.mvi.MviActivity
import app.event.NewIntentEvent

/**
 * This activity acts as an Android surface for the [SearchHost] to render its content.
 */
class SearchHostActivity : MviActivity<SearchHostComponent>() {

    /**
     * New intents that reach this running activity are passed into the MVI stream as
     * NewIntentEvent. A null intent is dropped.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            sendSystemEvent(NewIntentEvent(intent))
        }
    }
}
