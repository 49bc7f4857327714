/*
 * Hosts the search screen as a toolbar activity whose MVI wiring comes from SearchComponent. It
 * supplies the menu and toolbar resource ids and turns Android callbacks into system events that
 * the MVI modules read back.
 */
package com.evtetec.search.libsearch.search

import android.content.Intent
import android.view.MenuItem
import com.evtetec.mvi.MviToolbarActivity
import com.evtetec.search.libsearch.search.injection.SearchComponent
import app.event.ActivityResult
import app.event.Resume
import ui.card2.BrowseLandingResources
import ui.card2.LayoutResources

class SearchActivity : MviToolbarActivity<SearchComponent>() {
    override val menuResId = LayoutResources.searchMenu
    override val toolbarId = BrowseLandingResources.searchToolbar

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result is sent as an ActivityResult event before the superclass handles it.
        // SearchMviModule filters these events into search intents.
        sendSystemEvent(ActivityResult(requestCode, resultCode, data))
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home/up button behaves like back and consumes the event. All other items go to the
        // superclass.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        sendSystemEvent(Resume)
    }
}
