/*
 * Passes each non-null intent delivered to an already running activity on as a NewIntentEvent
 * system event.
 */
package com.evtetec.cuento.entity.search

import android.content.Intent
import app.event.NewIntentEvent
import ui.layout.LayoutActivity

class SearchLayoutActivity : LayoutActivity() {
	override fun onNewIntent(intent: Intent?) {
		super.onNewIntent(intent)
		intent?.also {
			sendSystemEvent(NewIntentEvent(it))
		}
	}
}
