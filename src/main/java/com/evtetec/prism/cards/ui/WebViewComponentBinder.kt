/*
 * Presents a web-view component: it loads either HTML with a base URL or a plain URL into a
 * WebView, adding any query parameters restored from saved state. loadCard is the entry point. It
 * records the content id, registers this object as a saved-state provider under that id, restores
 * the parameter map, configures the WebView, loads the content and returns the action stream. Once
 * the first page has finished loading, taps on non-blank links are turned into ComponentActions on
 * the subject instead of navigating. A privacy script is injected at every page start. Both
 * clear() and disposing the returned stream clear the script subscriptions and unregister the
 * provider.
 */
package com.evtetec.prism.cards.ui

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.extension.rx.mergeWithNever
import com.evtetec.extensions.replaceOrAddQueryParams
import com.evtetec.extensions.setGone
import com.evtetec.extensions.show
import com.evtetec.log.Logger
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentDetail.Standard.WebView.WebContent.Html
import com.evtetec.prism.card.ComponentDetail.Standard.WebView.WebContent.Url
import com.evtetec.prism.cards.ui.helper.applyAspectRatio
import databinding.IssueArchiveComponent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import linklanguage.LinkLanguageCallbackHandler
import webview.privacy.WebViewPrivacyConfigProvider

class WebViewComponentBinder(
    private val view: View,
    private val privacyConfiguration: WebViewPrivacyConfigProvider,
    private val webViewFullScreenChromeClient: WebChromeClient? = null,
    linkLanguageCallbackHandler: LinkLanguageCallbackHandler? = null
) : CardPresenter<ComponentDetail.Standard.WebView>, SavedStateRegistry.SavedStateProvider {
    /**
     * Holds the subscriptions that inject the privacy script, and is cleared both in clear() and
     * when the returned stream is disposed.
     */
    private val disposables = CompositeDisposable()
    private val binding = IssueArchiveComponent.bind(view)
    /**
     * Carries link-tap actions; loadCard returns it to callers as a read-only stream.
     */
    private val subject = PublishSubject.create<ComponentAction>()
    private var savedStateRegistry: SavedStateRegistry? = null
    /**
     * The key used to register, save and restore state. It is assigned in loadCard, and saveState
     * checks isInitialized before reading it.
     */
    private lateinit var contentId: String
    /**
     * loadCard replaces this with the restored map, or with an empty map when nothing was
     * restored.
     */
    private var queryParams = HashMap<String, String>()

    /**
     * With no parameters the URL comes back unchanged; otherwise the parsed URI gets each key
     * replaced or added.
     */
    private fun addQueryParams(url: String): String {
        var uri = url

        if (queryParams.isNotEmpty()) {
            val parsedUri = Uri.parse(url)
            val builder: Uri.Builder = parsedUri.buildUpon()
            uri = builder.build().replaceOrAddQueryParams(queryParams).toString()
        }
        return uri
    }

    /**
     * On Android Q and later, algorithmic darkening is used when supported; otherwise the
     * FORCE_DARK setting is used if supported. When neither feature exists, nothing is changed.
     */
    private fun applyForceDark(settings: WebSettings, enabled: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, enabled)
        } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(settings, if (enabled) WebSettingsCompat.FORCE_DARK_ON else WebSettingsCompat.FORCE_DARK_OFF)
        }
    }

    private fun applyDarkTheme(settings: WebSettings) {
        // Only the night bits of uiMode are compared, so UI_MODE_NIGHT_NO and an undefined night
        // mode both give false.
        val isDarkThemeOn = binding.root.resources.configuration
            .uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        applyForceDark(settings, isDarkThemeOn)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(cardData: ComponentData<ComponentDetail.Standard.WebView>) {
        binding.webView.let { webView ->
            val settings = webView.settings
            webView.applyAspectRatio(AspectRatio.Fit)

            if (webViewFullScreenChromeClient != null) {
                // With no client passed in, the WebView keeps whatever chrome client it already
                // has.
                webView.attachChromeClient()
            }
            webView.setupWebViewClient(cardData)
            // JavaScript is needed for the injected privacy script and for the page to call
            // sendJSONMessage through the "linklanguage" interface.
            settings.javaScriptEnabled = true
            webView.addJavascriptInterface(this, "linklanguage")

            applyDarkTheme(settings)
        }
    }

    private fun WebView.attachChromeClient() {
        webChromeClient = webViewFullScreenChromeClient
    }

    private fun WebView.setupWebViewClient(cardData: ComponentData<ComponentDetail.Standard.WebView>) {
        webViewClient = object : WebViewClient() {
            // This belongs to each client instance and stays false until the first onPageFinished.
            private var pageFinished = false

            override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
                webView ?: return
                // Only the first script emitted by the privacy configuration is evaluated in the
                // page, and the subscription is kept in disposables so teardown can cancel it.
                privacyConfiguration.getPrivacyConfig().toObservable()
                    .take(1)
                    .firstElement()
                    .subscribe { script -> webView.evaluateJavascript(script, null) }
                    .addTo(disposables)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                binding.progressBar.setGone()
                view.setBackgroundColor(Color.TRANSPARENT)
                view.show()
                pageFinished = true
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                // Before the first page finishes, returning false lets the WebView follow
                // redirects and loads itself. After that, each non-blank URL is emitted as an
                // action and true stops the WebView from navigating.
                return if (pageFinished && url.isNotBlank()) {
                    subject.onNext(ComponentAction(Uri.parse(url), cardData))
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun clear() {
        disposables.clear()
        // Unregistering keeps the registry from calling saveState after this binder has been
        // cleared.
        savedStateRegistry?.unregisterSavedStateProvider(contentId)
        super.clear()
    }

    override fun saveState(): Bundle {
        return Bundle().apply {
            // If loadCard never ran, the bundle stays empty.
            if (this@WebViewComponentBinder::contentId.isInitialized) {
                putSerializable(contentId, queryParams)
            }
        }
    }

    override fun loadCard(cardData: ComponentData<ComponentDetail.Standard.WebView>): Observable<ComponentAction> {
        contentId = cardData.detail.id
        // The registry comes from the view tree. When the view has no owner it is null, and state
        // is then neither saved nor restored.
        savedStateRegistry = view.findViewTreeSavedStateRegistryOwner()?.savedStateRegistry
        savedStateRegistry?.registerSavedStateProvider(contentId, this)

        // consumeRestoredStateForKey hands out the restored bundle once; later calls for the same
        // key return null.
        val savedBundle = savedStateRegistry?.consumeRestoredStateForKey(contentId)
        queryParams = savedBundle?.let {
            // Android Tiramisu and later use the typed getSerializable; older versions use the
            // untyped one. A missing entry on either path falls back to an empty map.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    contentId,
                    HashMap::class.java
                ) as HashMap<String, String>?
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(contentId) as? HashMap<String, String>
            }
        } ?: HashMap()

        // Setup runs before loading so that the clients, the JavaScript interface and the dark
        // setting already apply to the first load.
        setupWebView(cardData)
        binding.webView.let { webView ->
            val content = cardData.detail.content
            // Content that is neither Html nor Url loads nothing.
            if (content is Html) {
                webView.loadDataWithBaseURL(addQueryParams(content.baseUrl), content.html, "text/html", "UTF-8", null)
            } else if (content is Url) {
                webView.loadUrl(addQueryParams(content.url))
            }
        }

        return subject.hide()
            .mergeWithNever()
            .doOnDispose {
                disposables.clear()
                savedStateRegistry?.unregisterSavedStateProvider(contentId)
            }
    }

    /**
     * Page scripts can call this as linklanguage.sendJSONMessage, and the message is written to
     * the debug log.
     */
    @JavascriptInterface
    fun sendJSONMessage(message: String) {
        Logger.debug().log("LinkLanguageCallbacks: $message")
    }
}
