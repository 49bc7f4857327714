/*
 * Hosts the entity screen as a toolbar activity built on EntityComponent, with its toolbar and
 * menu taken from the card2 resource objects. Up-navigation becomes a back press, while pause and
 * activity results are passed into the MVI pipeline as system events through sendSystemEvent.
 */
package com.evtetec.search.libsearch.entity

import android.content.Intent
import android.view.MenuItem
import app.event.ActivityResult
import app.event.Resume
import com.evtetec.mvi.MviToolbarActivity
import com.evtetec.search.libsearch.entity.injection.EntityComponent
import ui.card2.BrowseLandingResources
import ui.card2.LayoutResources

class EntityActivity : MviToolbarActivity<EntityComponent>() {
    override val toolbarId = BrowseLandingResources.toolbar
    override val menuResId = LayoutResources.menu

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home (Up) item behaves like the back button and consumes the click; every
        // other item goes to the superclass.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * The Resume event is sent after the superclass's pause handling has finished.
     */
    override fun onPause() {
        super.onPause()
        sendSystemEvent(Resume)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result is sent as an event before the superclass handles it; EntityMviModule turns
        // request 8151 with RESULT_OK into ClearFilters.
        sendSystemEvent(ActivityResult(requestCode, resultCode, data))
        super.onActivityResult(requestCode, resultCode, data)
    }
}
