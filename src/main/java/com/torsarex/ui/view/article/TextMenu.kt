/*
 * Lets the reader choose a small, medium or large article text size from a panel of three options,
 * with the chosen one marked as selected. Tapping an option writes the preference at once, so
 * views that listen for it resize as a live preview. onDisplay must run each time the panel is
 * shown, because it records the size that cancel restores. Done hides the panel, sends the stored
 * preferences through the user repository only for logged-in users, and logs an analytics event
 * with the chosen size. Views are bound in onFinishInflate, so the option views are usable only
 * after inflation.
 */
package com.torsarex.ui.view.article

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.torsarex.R
import com.torsarex.analytics.AnalyticsEvent
import com.torsarex.analytics.TorsaRexAnalytics
import com.torsarex.analytics.PropType
import com.torsarex.api.TorsaRexService
import com.torsarex.app.AppPreferences
import com.torsarex.app.AppPreferences.TextSize
import com.torsarex.dagger.DaggerService
import com.torsarex.repo.UserRepository
import com.torsarex.ui.screen.article.screen.ArticleScreenComponent

import java.util.HashMap
import java.util.Locale

import javax.inject.Inject

class TextMenu(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {

    @Inject
    lateinit var prefs: AppPreferences
    @Inject
    lateinit var service: TorsaRexService
    @Inject
    lateinit var analytics: TorsaRexAnalytics
    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Set by onDisplay, and if it was never called cancel falls back to MEDIUM.
     */
    private var originalSize: TextSize? = null
    /**
     * The size last shown as selected; done logs an event only when this is non-null.
     */
    private var size: TextSize? = null

    // Bound views
    @BindView(R.id.text_size_small)
    lateinit var small: FrameLayout
    @BindView(R.id.text_size_medium)
    lateinit var medium: FrameLayout
    @BindView(R.id.text_size_large)
    lateinit var large: FrameLayout

    init {
        if (!isInEditMode) {
            (DaggerService.getDaggerComponent<ArticleScreenComponent>(context)).inject(this)
        }
    }

    /**
     * Each setter calls this first so that exactly one option ends up selected.
     */
    private fun resetTextSizeSelected() {
        small.isSelected = false
        medium.isSelected = false
        large.isSelected = false
    }

    @OnClick
    fun cancel() {
        // Option taps have already written the preference, so this rewrites the recorded size to
        // undo the preview.
        prefs.setTextSize(originalSize ?: TextSize.MEDIUM)
        visibility = View.GONE
    }

    @OnClick
    fun done() {
        if (prefs.isLoggedIn) {
            val prefsModel = prefs.createPreferencesModel()
            userRepository.patchUserPreferences(prefsModel, null)
        }

        visibility = View.GONE

        // The event is sent even when the size is unchanged; a LARGE choice is logged as "large",
        // lowercased with the root locale so it does not depend on the device language.
        size?.let {
            val props = HashMap<String, String>()
            props[PropType.ARTICLE_TEXT_SIZE.toString()] = it.name.lowercase(Locale.ROOT)
            analytics.trackEvent(AnalyticsEvent.READING_SETTINGS_CHANGED, props)
        }
    }

    fun onDisplay() {
        originalSize = prefs.textSize
        size = originalSize

        resetTextSizeSelected()
        // The null branch keeps the when exhaustive over the nullable type.
        when (size) {
            TextSize.SMALL -> small.isSelected = true
            TextSize.MEDIUM -> medium.isSelected = true
            TextSize.LARGE -> large.isSelected = true
            null -> Unit
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Consume clicks
        setOnClickListener {}

        if (!isInEditMode) {
            // Binding happens here because the child views exist only once inflation has finished.
            ButterKnife.bind(this)
        }
    }

    @OnClick
    fun onLarge() {
        resetTextSizeSelected()
        large.isSelected = true
        size = TextSize.LARGE
        // The preference changes now, but it is sent to the server only when done is pressed.
        prefs.setTextSize(TextSize.LARGE)
    }

    @OnClick
    fun onMedium() {
        resetTextSizeSelected()
        medium.isSelected = true
        size = TextSize.MEDIUM
        prefs.setTextSize(TextSize.MEDIUM)
    }

    @OnClick
    fun onSmall() {
        resetTextSizeSelected()
        small.isSelected = true
        size = TextSize.SMALL
        prefs.setTextSize(TextSize.SMALL)
    }
}
