package com.evtetec.torsarex.application

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import app.content2.ComposeFeatureFlags
import com.evtetec.commerce.container.CommerceContainerActivity
import com.evtetec.cuento.entity.topic.TopicLayoutActivity
import com.evtetec.libmagazinedetails.AlmeTroActivity
import com.evtetec.navigation.ActivityArguments
import com.evtetec.torsarex.navigation.DefaultPaywallNavigator
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import screen.BottomSheetScreenFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The program's screens of the other versions, each taken where the program takes it: with its compose flag set as
 * the settings' compose section sets it (the toggles write ComposeFeatureFlags' keys), opened from the program's start.
 */
@RunWith(ProgramTestRunner::class)
@Config(application = TorsaRexApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenVersionsTest : ProgramTest() {
    private fun setComposeFlag(key: String, on: Boolean) {
        ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("sharedPreferenceDevelopmentCompose", Context.MODE_PRIVATE)
            .edit().putBoolean(key, on).commit()
    }

    @Test
    fun anIssueLinkWithTheMagazineDetailsFlagOffShowsTheIssueOnItsViewScreen() {
        setComposeFlag(ComposeFeatureFlags.MAGAZINE_DETAILS, false)
        val screen = StartTest.open("torsarex://issue/i2024-05")
        assertTrue(screen.toString(), screen is AlmeTroActivity)
        val root = screen.window.decorView
        StartTest.settleUntil { "More in this issue" in StartTest.texts(root) }
        val texts = StartTest.texts(root)
        // The lead card: the issue's title and its date with the count of its features; then its two sections.
        assertTrue(texts.toString(), "May 2024" in texts && "May 2024 issue \u2022 1 articles" in texts)
        assertTrue(texts.toString(), "Features" in texts && "More in this issue" in texts &&
            "Tide pools after the storm" in texts)
        val cover = root.findViewById<ImageView>(com.evtetec.torsarex.R.id.hero_image)
        assertTrue(cover.visibility == View.VISIBLE)
    }

    @Test
    fun aGalleryRoadblockPaywallShowsItsScreenAsABottomSheet() {
        // The paywall a metered gallery opens for a guest (the Annual type): the container shows its roadblock's screen
        // in the bottom-sheet style.
        val home = StartTest.open(null)
        DefaultPaywallNavigator(home).launch(ActivityArguments.Paywall(type = ActivityArguments.Paywall.PaywallType.Annual))
        val paywall = Robolectric.buildActivity(CommerceContainerActivity::class.java, shadowOf(home).nextStartedActivity)
            .setup().get()
        val sheet = { paywall.supportFragmentManager.fragments.filterIsInstance<BottomSheetScreenFragment>().firstOrNull() }
        StartTest.settleUntil { sheet()?.view?.let { "Subscribe to TorsaRex" in StartTest.texts(it) } == true }
        assertTrue(paywall.supportFragmentManager.fragments.toString(), sheet()?.dialog?.isShowing == true)
        assertTrue(StartTest.texts(sheet()!!.requireView()).toString(), "Subscribe monthly" in StartTest.texts(sheet()!!.requireView()))
    }

    @Test
    fun aTopicLinkWithTheTopicFlagOnShowsTheTopicOnItsComposeLayout() {
        setComposeFlag(ComposeFeatureFlags.KEY_TOPIC, true)
        val screen = StartTest.open("torsarex://topic/science")
        assertTrue(screen.toString(), screen is TopicLayoutActivity)
        StartTest.settleUntil { "Counting swifts over the old town" in StartTest.texts(screen.window.decorView) }
        val texts = StartTest.texts(screen.window.decorView)
        assertTrue(texts.toString(), "Counting swifts over the old town" in texts && "Tide pools after the storm" in texts)
    }
}
