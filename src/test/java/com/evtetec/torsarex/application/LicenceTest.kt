package com.evtetec.torsarex.application

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.activity.home.HomeActivity
import com.evtetec.settings.SettingsHostActivity
import com.evtetec.softwarelicense.view.SoftwareLicenseActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Settings' software-licence item (its legal section, the page's last) opens the licence screen, which lists the
 * libraries of the app's licence file (assets/artifacts.json).
 */
@RunWith(ProgramTestRunner::class)
@Config(application = TorsaRexApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LicenceTest : ProgramTest() {
    companion object {
        private fun views(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    }

    @Test
    fun theLicenceItemOpensTheLicenceList() {
        val home = StartTest.open(null) as HomeActivity
        home.findViewById<View>(com.evtetec.torsarex.R.id.settings_fab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = Robolectric.buildActivity(SettingsHostActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val item = { views(settings.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == "Software licenses" } }
        StartTest.settleUntil {
            views(settings.window.decorView).filterIsInstance<RecyclerView>().forEach { list -> list.adapter?.let { list.scrollToPosition(it.itemCount - 1) } }
            item() != null
        }
        generateSequence(item()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(settings).nextStartedActivity
        assertTrue("$next", next?.component?.className == SoftwareLicenseActivity::class.java.name)
        val licences = Robolectric.buildActivity(SoftwareLicenseActivity::class.java, next).setup().get()
        StartTest.settleUntil { "androidx.activity:activity" in StartTest.texts(licences.window.decorView) }
        val texts = StartTest.texts(licences.window.decorView)
        assertTrue(texts.toString(), "Software licenses" in texts && "androidx.activity:activity" in texts)
    }
}
