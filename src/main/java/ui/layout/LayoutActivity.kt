/*
 * Base activity for layout screens. It takes a courier from the injected component and turns
 * volume-key releases into system events. When the toolbar home button is pressed, it sends a
 * retry telemetry event before going back.
 */
package ui.layout

import android.view.KeyEvent
import android.view.MenuItem
import app.event.VolumeKeyPressed
import com.evtetec.courier.SendingCourier
import com.evtetec.cuento.entity.layout.injection.EntityLayoutComponent2
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutRetryEvent
import com.evtetec.mvi.MviToolbarActivity
import javax.inject.Inject

abstract class LayoutActivity : MviToolbarActivity<EntityLayoutComponent2>() {

    /**
     * Set only by inject, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var courier: SendingCourier

    override val menuResId = R.menu.app

    override val toolbarId = R.id.actionBar

    @Inject
    fun inject(dependencies: EntityLayoutComponent2) {
        courier = dependencies.courierService
    }

    /**
     * Volume up sends VolumeKeyPressed(true) and volume down sends false; every key still goes to
     * super, so the default handling runs as well.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> sendSystemEvent(VolumeKeyPressed(true))
            KeyEvent.KEYCODE_VOLUME_DOWN -> sendSystemEvent(VolumeKeyPressed(false))
        }

        return super.onKeyUp(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            // The retry event is sent before onBackPressed, while the activity is still in place.
            courier.send(EntityLayoutRetryEvent)
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
