/*
 * Settings screen view: after inflation it injects its dependencies, wires its click handlers and
 * then asks the presenter to initialise on a later message-loop turn. The presenter drives the
 * view back through the public show and set methods, which toggle rows, set the sign-in label,
 * fill the support list and open result dialogs. Navigation goes through NavigationPresenter, and
 * some taps are recorded with analytics before navigating. The presenter's refresh listener is
 * added on attach and removed on detach, and saved state wraps the superclass state in a Bundle
 * together with the hasRestored flag.
 */
package com.torsarex.ui.screen.settings

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.torsarex.R
import com.torsarex.analytics.AnalyticsEvent
import com.torsarex.analytics.TorsaRexAnalytics
import com.torsarex.analytics.PropType
import com.torsarex.analytics.adobe.AdobeEventEvar
import com.torsarex.dagger.DaggerService
import com.torsarex.flow.Segue
import com.torsarex.model.setting.SettingModel
import com.torsarex.mortar.PresentedCoordinatorLayout
import com.torsarex.ui.adapter.SettingsRowAdapter
import com.torsarex.ui.screen.settings.screen.SettingsScreenComponent
import com.torsarex.ui.view.nav.NavigationPresenter

import javax.inject.Inject

/**
 * Settings Coordinator. This is a concrete implementation of a screen in Settings flow
 */

@Segue(type = Segue.Type.FADE)
class Settings(context: Context, attributeSet: AttributeSet) :
    PresentedCoordinatorLayout<SettingsPresenter>(context, attributeSet) {

    /**
     * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState, so both must use the
     * same constants.
     */
    companion object {
        private const val STATE_SUPER_STATE = "STATE_SUPER_STATE"
        private const val STATE_HAS_RESTORED = "STATE_HAS_RESTORED"
    }

    @Inject lateinit var navigationPresenter: NavigationPresenter
    @Inject lateinit var analytics: TorsaRexAnalytics

    /**
     * Stays false unless a restored Bundle carried true, and is passed to presenter.init so the
     * presenter can tell a fresh screen from a restored one.
     */
    var hasRestored: Boolean = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with removeRefreshListener in onDetachedFromWindow, so the presenter only
        // refreshes this view while it is attached.
        presenter.addRefreshListener()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val contentHolder = findViewById<ConstraintLayout>(R.id.content_holder)
        // Reads the current params so that only the start and end margins change and the other
        // layout values are kept.
        val marginLayouParams = contentHolder?.layoutParams as ViewGroup.MarginLayoutParams
        marginLayouParams.marginStart = resources.getDimensionPixelOffset(R.dimen.settings_item_padding)
        marginLayouParams.marginEnd = resources.getDimensionPixelOffset(R.dimen.settings_item_padding)
        // Assigning layoutParams again makes the view request a new layout, which applies the
        // margins recomputed from the resources of the new configuration.
        findViewById<ConstraintLayout>(R.id.content_holder)?.layoutParams = marginLayouParams
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.removeRefreshListener()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The layout editor has no Dagger graph or presenter, so setup stops there.
        if (isInEditMode) return
        // Injection must happen before any click handler or dialog reads navigationPresenter or
        // analytics.
        DaggerService.getDaggerComponent<SettingsScreenComponent>(context).inject(this)
        // Fills the version format resource with a version name and a build number.
        val version = context.getString(R.string.version_settings, "3.1.0", 3022876)
        setEvents()

        findViewById<AppCompatTextView>(R.id.version_name)?.text = version
        // Posting defers init past the current pass, so hasRestored can still be set by
        // onRestoreInstanceState before the presenter reads it.
        post {
            presenter.init(hasRestored)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A Bundle is the wrapper written by onSaveInstanceState, so the flag is read and the
        // inner state unwrapped. Any other state is passed through unchanged.
        val normalState = if (state is Bundle) {
            hasRestored = state.getBoolean(STATE_HAS_RESTORED)
            state.getParcelable<Parcelable>(STATE_SUPER_STATE)
        } else state
        // The superclass receives exactly the object it produced, not the wrapper Bundle.
        super.onRestoreInstanceState(normalState)
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val state = Bundle()

        state.putBoolean(STATE_HAS_RESTORED, hasRestored)
        state.putParcelable(STATE_SUPER_STATE, superState)
        return state
    }

    /**
     * Scrolls the content back to the top and expands the app bar, so a collapsed toolbar is shown
     * again.
     */
    fun scrollToTop() {
        findViewById<NestedScrollView>(R.id.settings_scroll)?.smoothScrollTo(0, 0)
        findViewById<AppBarLayout>(R.id.appbar).setExpanded(true)
    }

    /**
     * Handlers capture the injected fields and the presenter, and read them only when tapped.
     */
    private fun setEvents() {
        findViewById<AppCompatButton>(R.id.favorites_text).setOnClickListener {
            navigationPresenter.goToFavoritesScreen()
        }

        findViewById<AppCompatButton>(R.id.restore_purchase_text).setOnClickListener {
            presenter.restorePurchases()
        }

        findViewById<AppCompatButton>(R.id.subscribe_text).setOnClickListener {
            navigationPresenter.goToSubscriptionScreen()
        }

        findViewById<Button>(R.id.notification_token_button).setOnClickListener {
            presenter.shareNotificationToken()
        }

        findViewById<AppCompatTextView>(R.id.reading_options_text).setOnClickListener {
            navigationPresenter.goToReadingOptionsScreen() }

        // Records which row was chosen under the TARGET property, then opens the topics screen.
        findViewById<ConstraintLayout>(R.id.your_topics_container).setOnClickListener {
            val analyticEvents = mutableMapOf<String, String>()
            analyticEvents[PropType.TARGET.toString()] = "Your Topics"
            analytics.trackEvent(AnalyticsEvent.SETTINGS, analyticEvents)
            navigationPresenter.goToSettingsTopics()
        }

        // Tags both the profile and onboarding start sources as settings, then opens the login web
        // view with the presenter's loginCallback so the presenter receives the login result.
        findViewById<AppCompatButton>(R.id.sign_in_status_text).setOnClickListener {
            val analyticEvents = mutableMapOf<String, String>()
            analyticEvents[AdobeEventEvar.PROFILE_START_SOURCE.key] = "settings"
            analyticEvents[AdobeEventEvar.ONBOARDING_START_SOURCE.key] = "settings"
            analytics.trackEvent(AnalyticsEvent.LOG_IN_START, analyticEvents)
            navigationPresenter.goToLoginWebViewScreen(presenter.loginCallback, "https://api.example/v1/user/www/sign-in?allow_fb=true")
        }

        findViewById<AppCompatButton>(R.id.history_text).setOnClickListener {
            val analyticEvents = mutableMapOf<String, String>()
            analyticEvents[PropType.TARGET.toString()] = "History"
            analytics.trackEvent(AnalyticsEvent.SETTINGS, analyticEvents)
            navigationPresenter.goToHistoryScreen()
        }

        // LOG_OUT is tracked when the row is tapped, before the user answers the dialog. Only the
        // positive button calls presenter.logout, and cancel, back or an outside tap closes the
        // dialog without logging out.
        findViewById<ConstraintLayout>(R.id.signed_in_container).setOnClickListener {
            analytics.trackEvent(AnalyticsEvent.LOG_OUT, null)
            val builder = AlertDialog.Builder(context).setTitle(R.string.logout_title)
                    .setMessage(R.string.logout_confirmation)
                    .setCancelable(true)
                    .setPositiveButton(R.string.sign_out) { _, _ ->
                        presenter.logout()
                    }
                    .setNegativeButton(R.string.label_cancel) { dialog, _ ->
                        dialog.cancel()
                    }.create()
            builder.show()
        }
    }

    fun showGeneralError() {
        AlertDialog.Builder(context).setMessage(R.string.not_valid_request_error)
                .setPositiveButton(R.string.label_button_ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
    }

    /**
     * Both buttons only dismiss, so either answer returns the user to the screen.
     */
    fun showRestoreError() {
        AlertDialog.Builder(context).setTitle(R.string.restore_unsuccessful)
                .setMessage(R.string.cannot_find_purchases)
                .setNegativeButton(R.string.label_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(R.string.label_button_ok) { dialog, _ ->
                    dialog.dismiss()
                }.create().show()
    }

    /**
     * Close dismisses the dialog, while the positive button leaves settings for the magazine
     * screen.
     */
    fun showRestoreSuccess() {
        AlertDialog.Builder(context).setTitle(R.string.restore_successful)
                .setMessage(R.string.purchases_restored)
                .setNegativeButton(R.string.close) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(R.string.go_to_magazine) { _, _ ->
                    navigationPresenter.goToMagazineScreen()
                }.create().show()
    }

    /**
     * GONE removes the view from layout, so the rows below move up instead of leaving a gap.
     */
    fun showSignInStatusButton(show: Boolean) {
        findViewById<AppCompatButton>(R.id.sign_in_status_text)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showRestorePurchase(show: Boolean) {
        // A ConstraintLayout Group applies this visibility to every view it references.
        findViewById<Group>(R.id.restore_purchase_group)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showSubscribeButton(show: Boolean) {
        findViewById<Group>(R.id.subscribe_group)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showSignedInContainer(show: Boolean) {
        findViewById<ConstraintLayout>(R.id.signed_in_container)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * state is a string resource ID, which setText resolves to the label.
     */
    fun setSignInText(state: Int) {
        findViewById<AppCompatButton>(R.id.sign_in_status_text)?.setText(state)
    }

    private fun goToSupport(setting: SettingModel) {
        navigationPresenter.goToSupportScreen(setting)
    }

    /**
     * Each call builds a new adapter that replaces the previous one. A row tap passes its
     * SettingModel through goToSupport to the support screen.
     */
    fun setSupportList(list: List<SettingModel>) {
        val settingsRowAdapter = SettingsRowAdapter(context, list, this::goToSupport)
        findViewById<RecyclerView>(R.id.support_list).adapter = settingsRowAdapter
    }
}
