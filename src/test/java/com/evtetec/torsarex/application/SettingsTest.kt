package com.evtetec.torsarex.application

import android.app.Activity
import android.os.Looper
import android.view.View
import app.adapters.AdaptersByClass
import app.content2.SettingsItemMapper
import com.evtetec.activity.home.HomeActivity
import com.evtetec.settings.SettingsHostActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Home's settings button opens the settings screen, which shows its first page's sections and items.
 */
@RunWith(ProgramTestRunner::class)
@Config(application = TorsaRexApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest : ProgramTest() {
    @Test
    fun theSettingsButtonOpensSettingsWithItsItems() {
        val home = StartTest.open(null) as HomeActivity
        home.findViewById<View>(com.evtetec.torsarex.R.id.settings_fab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(home).nextStartedActivity
        assertTrue("$next", next?.component?.className == SettingsHostActivity::class.java.name)
        val settings: Activity = Robolectric.buildActivity(SettingsHostActivity::class.java, next).setup().get()
        // The page's sections come from the account, paywall and purchase stores, some over the network.
        StartTest.settleUntil { "Link print subscription" in StartTest.texts(settings.window.decorView) }
        val texts = StartTest.texts(settings.window.decorView)
        assertTrue(texts.toString(), "Settings" in texts && "Account" in texts && "Link print subscription" in texts)
    }

    @Test
    fun settingsWithItsPaywallCardCloses() {
        val home = StartTest.open(null) as HomeActivity
        home.findViewById<View>(com.evtetec.torsarex.R.id.settings_fab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = Robolectric.buildActivity(SettingsHostActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        StartTest.settleUntil { "Subscribe to TorsaRex" in StartTest.texts(settings.get().window.decorView) }
        assertTrue("Subscribe to TorsaRex" in StartTest.texts(settings.get().window.decorView))
        // Leaving the screen detaches the paywall card after the screen has saved its state.
        settings.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSectionWithNoItemsGivesNoCardGroup() {
        assertNull(SettingsItemMapper(AdaptersByClass(emptyList())).buildPinwheelData(emptyList()))
    }
}
