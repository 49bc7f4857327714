/*
 * Shows a web page in a WebView, using the URL, optional identity token, loader flag and title
 * override from the fragment arguments. injectDependencies must run before onViewCreated, because
 * the lateinit fields are first read there. onViewCreated configures the WebView clients, builds
 * the request headers and only then loads the page, either in its dark-mode variant or as given.
 * The WebViewClient hides the loader when a page finishes or fails and sends the consent script at
 * each page start. File uploads run from onShowFileChooser, which keeps the WebView callback,
 * through fileChooserNavigator to onActivityResult, which answers that callback.
 */
package com.solrotix.webview

import ads.MobileAdsConfiguration
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import base.BaseFragment
import com.evtetec.courier.SendingCourier
import com.evtetec.extensions.destroyWebView
import com.evtetec.extensions.isDarkMode
import com.evtetec.extensions.show
import com.evtetec.extensions.showOrGone
import com.evtetec.extensions.showOrInvisible
import com.evtetec.extensions.withActivity
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.FileChooserNavigator
import com.google.android.gms.ads.MobileAds
import darkmode.DarkModeConfiguration
import com.solrotix.webview.databinding.WebViewBinding
import io.reactivex.rxkotlin.addTo
import io.reactivex.disposables.CompositeDisposable
import app.webview.WebViewOffSiteInteractionEvent
import privacy.PrivacyConfiguration
import share.ShareIntentFactory

public class WebViewFragment : BaseFragment(), MenuProvider {

    private lateinit var courier: SendingCourier
    private lateinit var privacyConfiguration: PrivacyConfiguration

    // dark mode
    private lateinit var darkModeConfiguration: DarkModeConfiguration

    private lateinit var mobileAdsConfiguration: MobileAdsConfiguration

    private lateinit var fileChooserNavigator: FileChooserNavigator
    /**
     * Pending WebView upload callback, kept from onShowFileChooser until onActivityResult answers
     * it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var url: String? = null
    /**
     * When true, the WebView starts invisible with the loader shown, and loadUrl shows the loader
     * again at each load.
     */
    private var showLoader: Boolean = false
    private var loaderView: View? = null
    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: WebViewBinding? = null

    /**
     * Either empty or holding exactly one entry; set before the first loadUrl and reused by
     * reloads after a configuration change.
     */
    private var requestHeaders: Map<String, String> = emptyMap()

    /**
     * Holds the consent-script subscriptions; clear() disposes them but leaves the container
     * usable for a later view.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    // lifecycle

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.authentication_item, menu)
        // The share item stays visible when the argument, or the whole arguments bundle, is
        // missing.
        menu.findItem(R.id.action_share_url)?.isVisible =
            arguments?.getBoolean("argument_web_view_enable_share", true) ?: true
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returning true marks the share and home items as handled; false leaves other items to
        // other handlers.
        return when {
            menuItem.itemId == R.id.action_share_url -> {
                val activity = activity

                // Sharing is skipped for a missing or finishing activity, but the item still
                // counts as handled.
                if (activity != null && !activity.isFinishing) {
                    // Title and URL come from the page currently loaded, so either may be null
                    // before a page has loaded.
                    val intent = ShareIntentFactory.create(
                        title = requireBinding().webview.title,
                        url = requireBinding().webview.url
                    )
                    startActivity(intent)
                }
                true
            }

            menuItem.itemId == android.R.id.home -> {
                activity?.onBackPressed()
                true
            }

            else -> false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = WebViewBinding.inflate(layoutInflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing first stops a pending consent script from calling evaluateJavascript on a
        // WebView that is about to be destroyed.
        disposables.clear()
        requireBinding().webview.destroyWebView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the provider to viewLifecycleOwner at RESUMED shows the menu only while resumed
        // and removes it when the view is destroyed.
        withActivity { activity ->
            if (activity is MenuHost) {
                activity.addMenuProvider(
                    this,
                    viewLifecycleOwner,
                    Lifecycle.State.RESUMED
                )
            }
        }
        val context = view.context

        val darkModeEnabled = context.isDarkMode()
        // A missing token becomes "", which buildAuthHeaders turns into no headers.
        val identityToken = arguments?.getString("argument_web_view_auth") ?: ""
        val identityTokenKey =
            arguments?.getString("argument_web_view_auth_key", "x-identity-token") ?: "x-identity-token"
        val activityTitleOverride = arguments?.getString("argument_web_view_override_title")
        url = arguments?.getString("argument_fragment_url")
        showLoader = arguments?.getBoolean("x-argument_show_loader") ?: false
        loaderView = requireBinding().root.findViewById(R.id.loader)
        // With showLoader true the WebView is invisible but keeps its layout space, and the loader
        // is visible; with false the WebView is visible and the loader is gone.
        requireBinding().webview.showOrInvisible(!showLoader)
        loaderView?.showOrGone(showLoader)

        // The clients must be in place before the first load so that the first page's start,
        // finish and error events are handled.
        setupWebView(activityTitleOverride)

        // Built before loadUrl, which reads requestHeaders.
        requestHeaders = buildAuthHeaders(identityTokenKey, identityToken)

        // A null URL reaches loadUrl as null, so nothing is loaded.
        loadUrl(resolveThemedUrl(darkModeEnabled))

        // Sent even when no URL was given, with "" in its place.
        courier.send(WebViewOffSiteInteractionEvent(url = url ?: ""))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Only the night bits of uiMode are compared; UI_MODE_NIGHT_UNDEFINED matches neither
        // branch and causes no reload.
        when (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> loadUrl(darkModeConfiguration.resolveUrl(url))
            Configuration.UI_MODE_NIGHT_NO -> loadUrl(url)
        }
    }

    // endregion LifeCycleCallbacks

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(activityTitleOverride: String?) {
        // This is a static switch, so it affects every WebView in the app process, not only this
        // one.
        WebView.setWebContentsDebuggingEnabled(false)
        requireBinding().webview.apply {
            // JavaScript is needed for the consent script passed to evaluateJavascript.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            setActivityTitle(activityTitleOverride)
            setupWebViewClient(activityTitleOverride)
            setupWebChromeClient()
            // Downloads are never handled in the WebView; only the URL is handed to an ACTION_VIEW
            // intent, and the other parameters are ignored.
            setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
                openUrlExternally(url)
            }
            // Third-party cookies are enabled for this WebView instance only.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)

            if (mobileAdsConfiguration.isEnabled) {
                MobileAds.registerWebView(requireBinding().webview)
            }

        }
    }

    private fun setupWebViewClient(activityTitleOverride: String?) {
        requireBinding().webview.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                // With an override, setActivityTitle has already set the title during setup, so
                // the page title is not used.
                if (activityTitleOverride == null) {
                    getActivity()?.title = view?.title
                }
                // Showing the view on both finish and error makes a WebView that started invisible
                // visible again even when the load fails.
                view?.show()
                // Page callbacks can arrive after the fragment has been detached or is being
                // removed; UI work is skipped then.
                if (isAddedAndNotRemoving) {
                    loaderView?.showOrGone(false)
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                view?.show()
                if (isAddedAndNotRemoving) {
                    loaderView?.showOrGone(false)
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                val webView: WebView = view ?: return

                // Runs at every page start, so each navigation within the WebView receives the
                // consent script again.
                sendConsentToWebView(webView)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {

                // Only http and https links are loaded inside the WebView
                return when (request?.url?.scheme) {
                    // A null request or scheme falls back to the default; any other scheme, such
                    // as "tel", returns true, which cancels the load without opening the link
                    // elsewhere.
                    null -> super.shouldOverrideUrlLoading(view, request)
                    "http", "https" -> false
                    else -> true
                }
            }
        }
    }

    private fun setupWebChromeClient() {
        requireBinding().webview.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Kept on the fragment so that onActivityResult can answer the WebView later.
                this@WebViewFragment.filePathCallback = filePathCallback
                // The result is delivered to onActivityResult with this request code
                fileChooserNavigator.navigate(ActivityArguments.FileChooser(98129812))
                // Returning true tells the WebView that this callback will be answered.
                return true
            }
        }
    }

    /**
     * For example, dark mode on gives darkModeConfiguration.resolveUrl(url); off gives url
     * unchanged, null included.
     */
    private fun resolveThemedUrl(darkModeEnabled: Boolean): String? =
        if (darkModeEnabled) darkModeConfiguration.resolveUrl(url) else url

    /**
     * requireNotNull throws IllegalArgumentException when no view currently exists.
     */
    private fun requireBinding(): WebViewBinding = requireNotNull(binding)

    private val isAddedAndNotRemoving: Boolean
        get() = isAdded && !isRemoving

    // region Actions

    private fun openUrlExternally(url: String) {
        // Does nothing when the fragment has no context.
        context?.apply {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    private fun loadUrl(url: String?) {
        // Loads only while attached; a null URL returns without loading anything.
        if (isAddedAndNotRemoving) {
            url ?: return

            // The loader is hidden again by onPageFinished or onReceivedError.
            if (showLoader) {
                loaderView?.showOrGone(true)
            }
            // For example, headers {"x-identity-token": "abc"} are sent with this request; with
            // none, the overload without headers is used.
            if (requestHeaders.isNotEmpty()) {
                requireBinding().webview.loadUrl(url, requestHeaders)
            } else {
                requireBinding().webview.loadUrl(url)
            }
        }
    }

    private fun setActivityTitle(titleOverride: String?) {
        // A null override leaves the activity title alone, so onPageFinished supplies the page
        // title instead.
        if (titleOverride != null) {
            activity?.title = titleOverride
        }
    }

    private fun sendConsentToWebView(webView: WebView) {

        // Only the first script emitted is used; the subscription then completes and the script
        // runs in the page that is starting.
        val disposable =
            privacyConfiguration
                .consentScript()
                .take(1L)
                .toObservable()
                .subscribe {
                    webView.evaluateJavascript(it, null)
                }

        // Adding it to disposables lets onDestroyView dispose a subscription that is still
        // pending.
        disposable.addTo(disposables)
    }

    private fun buildAuthHeaders(identityTokenKey: String, identityToken: String): Map<String, String> {
        // A blank token such as "" or "  " gives an empty map; otherwise the result is the single
        // entry key to token.
        return if (identityToken.isNotBlank()) {
            mapOf(identityTokenKey to identityToken)
        } else {
            emptyMap()
        }
    }

    @javax.inject.Inject
    public fun injectDependencies(dependencies: WebViewDependencies) {
        courier = dependencies.courier
        privacyConfiguration = dependencies.privacyConfiguration
        darkModeConfiguration = dependencies.darkModeConfiguration
        mobileAdsConfiguration = dependencies.mobileAdsConfiguration
        fileChooserNavigator = dependencies.fileChooserNavigatorFactory(this)
    }

    // region ActivityResult
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code matches the one used in onShowFileChooser, and a result is passed only
        // for RESULT_OK with a non-blank data string.
        if (requestCode == 98129812 && resultCode == Activity.RESULT_OK &&
            !data?.dataString.isNullOrBlank()
        ) {
            filePathCallback?.apply {
                // Only the single URI in the data string is passed on.
                val result = Uri.parse(data?.dataString)
                onReceiveValue(arrayOf(result))
            }
        } else {
            // Any other outcome, including results for unrelated request codes, answers the
            // pending callback with null and clears it.
            filePathCallback?.onReceiveValue(null)
            this.filePathCallback = null
        }
    }
}
