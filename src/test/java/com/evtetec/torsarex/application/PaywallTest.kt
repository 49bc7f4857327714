package com.evtetec.torsarex.application

import android.app.Activity
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.evtetec.commerce.container.CommerceArguments
import com.evtetec.commerce.container.CommerceContainerActivity
import com.evtetec.commerce.container.view.CommerceContainerState
import com.evtetec.mvi.MviViewBinder
import com.evtetec.torsarex.R
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The paywall link opens the paywall container (nobody is entitled), which loads the paywall from
 * the content server stand-in and shows its screen.
 */
@RunWith(ProgramTestRunner::class)
@Config(application = TorsaRexApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaywallTest : ProgramTest() {
    private fun views(view: View): List<View> =
        if (view.visibility != View.VISIBLE) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun texts(activity: Activity) = views(activity.window.decorView).mapNotNull { (it as? TextView)?.text?.toString() }

    @Test
    fun theSubscribeLinkShowsThePaywallScreen() {
        val paywall = StartTest.open("torsarex://subscribe")
        assertTrue(paywall is CommerceContainerActivity)
        val texts = texts(paywall)
        assertTrue(texts.toString(), "Subscribe to TorsaRex" in texts && "Cancel any time in the store's subscription settings." in texts)
        // Nobody has paid: the container stays open, with no paid result for the gateway.
        assertNotEquals(Activity.RESULT_OK, shadowOf(paywall).resultCode)
    }

    @Test
    fun theLoadingBarIsHiddenOnceThePaywallScreenShows() {
        val paywall = StartTest.open("torsarex://subscribe")
        assertTrue("Subscribe to TorsaRex" in texts(paywall))
        assertEquals(View.GONE, paywall.findViewById<View>(R.id.loading_bar).visibility)
    }

    @Test
    fun thePaywallsHeadlineHasItsTopSpacingAboveAndItsBottomSpacingBelow() {
        // A headline label is spaced 8dp above and 16dp below.
        val paywall = StartTest.open("torsarex://subscribe")
        val headline = views(paywall.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == "Subscribe to TorsaRex" }
        val params = headline.layoutParams as ViewGroup.MarginLayoutParams
        val dp = { value: Float -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, paywall.resources.displayMetrics).toInt() }
        assertEquals(dp(8f), params.topMargin)
        assertEquals(dp(16f), params.bottomMargin)
    }

    @Test
    fun theSubscribeButtonsPurchaseEndsUnpaid() {
        val paywall = StartTest.open("torsarex://subscribe")
        val button = views(paywall.window.decorView).filterIsInstance<Button>().single { it.text == "Subscribe monthly" }
        // The tap sets the flow's purchase, whose decision starts it; the store can't be reached, so it offers no product to buy.
        button.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(paywall.isFinishing)
        assertTrue("Subscribe monthly" in texts(paywall))
        // Closing the paywall then finds nothing bought: it ends cancelled, not OK.
        paywall.findViewById<View>(R.id.close).performClick()
        StartTest.settleUntil { paywall.isFinishing }
        assertTrue(paywall.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(paywall).resultCode)
    }

    @Test
    fun oneRetryTapAfterTwoFailedLoadsLoadsThePaywallOnce() {
        StartTest.withoutContent(server, "v1/paywall/wizard.json") {
            val paywall = StartTest.open("torsarex://subscribe") as CommerceContainerActivity
            val arguments = paywall.intent.getParcelableExtra<CommerceArguments>("ARGUMENTS_COMMERCE")!!
            // The content server prints each request it serves.
            val console = System.out
            val requests = ByteArrayOutputStream()
            System.setOut(PrintStream(requests, true))
            try {
                // A second paywall request, which fails too, renders the error again with its own arguments.
                @Suppress("UNCHECKED_CAST")
                (paywall.mviCycleFacade as MviViewBinder<CommerceContainerState, *>).dispatch(CommerceContainerState.Initialize(
                    arguments = arguments.copy(repositoryArguments = arguments.repositoryArguments.copy(id = "second"))))
                StartTest.settleUntil { "/v1/paywall/wizard" in requests.toString() }
                Thread.sleep(300)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                requests.reset()
                paywall.findViewById<View>(R.id.retry_button).performClick()
                StartTest.settleUntil { "/v1/paywall/wizard" in requests.toString() }
                Thread.sleep(300)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            } finally {
                System.setOut(console)
            }
            assertEquals(requests.toString(), 1, requests.toString().lines().count { "/v1/paywall/wizard" in it })
        }
    }
}

