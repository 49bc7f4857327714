/*
 * Renders a web-view article section. Each bind configures the WebView with an aspect ratio, an
 * optional full-screen chrome client, a fresh page client, JavaScript and a dark mode that follows
 * the current night setting, and then loads either inline HTML or a URL. The progress bar stays
 * visible until the page-finished callback, which hides it, fills in the title and caption and
 * shows the WebView over a transparent background. Once the page has finished, link taps are not
 * followed in place; they are published as card events on the subject passed to bindContent,
 * tagged with the section's identifiable.
 */
package com.evtetec.articleviewernative.view.pinwheel.adapters

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.viewbinding.ViewBinding
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import app.article.ArticleContentPayload
import app.article.ArticleSectionItem
import cards.BindablePresenter
import com.evtetec.extensions.setGone
import com.evtetec.extensions.setTextOrGone
import com.evtetec.extensions.show
import com.evtetec.model.article.ArticleSection
import com.evtetec.model.core.AspectRatio2
import com.evtetec.prism.ui.torsarex.applyAspectRatio
import databinding.WebViewBinding
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import resources.LayoutIds

/**
 * A adapter which handles rendering web view content.
 */
class ArticleWebAdapter(
    private val webViewFullScreenChromeClient: WebChromeClient?
) : BindablePresenter<ArticleSectionItem<ArticleSection.WebViewSection>>() {

    /**
     * On Android 10 and later it uses algorithmic darkening if the WebView supports it, and
     * otherwise falls back to the older force-dark switch. If neither feature is supported, the
     * settings are left unchanged.
     */
    private fun ensureForceDarkApplied(settings: WebSettings, dark: Boolean) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING") -> {
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, dark)
            }

            WebViewFeature.isFeatureSupported("FORCE_DARK") -> {
                WebSettingsCompat.setForceDark(
                    settings,
                    if (dark) {
                        WebSettingsCompat.FORCE_DARK_ON
                    } else {
                        WebSettingsCompat.FORCE_DARK_OFF
                    }
                )
            }
        }
    }

    /**
     * Dark is chosen only when the night bits of uiMode equal UI_MODE_NIGHT_YES; both
     * UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED give light.
     */
    private fun updateForceDarkMode(settings: WebSettings, binding: WebViewBinding) {
        ensureForceDarkApplied(
            settings,
            (binding.root.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        )
    }

    /**
     * This runs before bindContent loads anything, so the new client and the JavaScript setting
     * are in place for the first page. The full-screen chrome client is installed only when one
     * was passed to the constructor.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun WebView.applyWebSettings(
        data: ArticleSectionItem<ArticleSection.WebViewSection>,
        binding: WebViewBinding,
        cardCardEvent: PublishSubject<CardEvent>
    ) {
        val settings = settings
        applyAspectRatio(AspectRatio2.Fit)
        if (webViewFullScreenChromeClient != null) {
            setChromeClient()
        }
        setWebClient(data, binding, cardCardEvent)
        settings.javaScriptEnabled = true
        updateForceDarkMode(settings, binding)
    }

    private fun WebView.setChromeClient() {
        setWebChromeClient(webViewFullScreenChromeClient)
    }

    private fun WebView.setWebClient(
        data: ArticleSectionItem<ArticleSection.WebViewSection>,
        binding: WebViewBinding,
        cardCardEvent: PublishSubject<CardEvent>
    ) {
        // Because each bind creates a new client, its pageLoaded flag starts as false for every
        // new piece of content.
        webViewClient = ArticleWebViewClient(cardCardEvent, data, binding)
    }

    class ArticleWebViewClient(
        private val cardCardEvent: PublishSubject<CardEvent>,
        private val data: ArticleSectionItem<ArticleSection.WebViewSection>,
        private val binding: WebViewBinding
    ) : WebViewClient() {

        /**
         * Set once onPageFinished has run; until then, shouldOverrideUrlLoading lets the WebView
         * handle navigation on its own.
         */
        private var pageLoaded: Boolean = false

        override fun onPageFinished(view: WebView, url: String?) {

            binding.run {
                progressBar.setGone()
                title.setTextOrGone(data.section.title)
                caption.setTextOrGone(data.section.description)
            }

            view.run {
                setBackgroundColor(Color.TRANSPARENT)
                show()
            }

            pageLoaded = true
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            // Only links followed after the page has loaded are forwarded as card events.
            if (!pageLoaded || url.isBlank()) return false

            // Returning true stops the WebView from navigating, so the link is handled only
            // through the emitted card event. A blank URL, or any navigation before the first page
            // finishes, returns false and the WebView loads it itself.
            cardCardEvent.onNext(ArticleContentPayload(data.identifiable, url).toCardEvent())
            return true
        }
    }

    override fun getLayoutId(): Int = LayoutIds.webView

    @SuppressLint("SetJavaScriptEnabled")
    override fun createViewBinder(view: View): ViewBinding {
        return WebViewBinding.bind(view)
    }

    override fun bindContent(
        viewBinder: ViewBinding,
        data: ArticleSectionItem<ArticleSection.WebViewSection>,
        cardCardEvent: PublishSubject<CardEvent>
    ) {
        require(viewBinder is WebViewBinding)
        val binding = viewBinder
        val webview = binding.webView

        webview.applyWebSettings(data, binding, cardCardEvent)

        when (val contentType = data.section.content) {
            is ArticleSection.WebViewSection.WebViewContent.HtmlContent -> {
                val baseUrl = contentType.baseUrl
                val html = contentType.html
                // The base URL lets relative links and resources inside the inline HTML resolve;
                // no history URL is given.
                webview.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null)
            }

            is ArticleSection.WebViewSection.WebViewContent.UrlContent -> {
                val url = contentType.url
                webview.loadUrl(url)
            }
        }
    }
}
