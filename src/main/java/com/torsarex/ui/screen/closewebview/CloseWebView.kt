/*
 * Shows a titled web page in a WebView with a back button that closes the screen. Once inflated,
 * it injects dependencies, wires the back button and the hardware back key, enables JavaScript and
 * DOM storage, and installs a WebViewClient that replaces itself after the first page finishes.
 * From then on, mailto and tel links go to external apps and every other URL opens on a separate
 * web view screen through the navigation presenter. The presenter calls bind to set the title and
 * start the load.
 */
package com.torsarex.ui.screen.closewebview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.AppCompatImageView

import com.torsarex.R
import com.torsarex.dagger.DaggerService
import com.torsarex.flow.Segue
import com.torsarex.model.setting.SettingModel
import com.torsarex.mortar.PresentedRelativeLayout
import com.torsarex.ui.screen.closewebview.screen.CloseWebViewScreenComponent
import com.torsarex.ui.view.nav.NavigationPresenter
import com.torsarex.util.TypographicTextView
import com.torsarex.util.expandTouchArea

import java.util.HashMap

import javax.inject.Inject

import timber.log.Timber

@Segue(type = Segue.Type.SWIPE_LEFT) class CloseWebView : PresentedRelativeLayout<CloseWebViewPresenter>,
        View.OnClickListener {
    /**
     * Set by the Dagger injection in onFinishInflate; the replacement WebViewClient reads it
     * whenever it hands off a link.
     */
    @Inject lateinit var navigationPresenter: NavigationPresenter


    /**
     * Only the inflation constructor exists, so this view is built from a layout.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Runs once from onFinishInflate, after injection.
     */
    private fun setEvents() {
        findViewById<AppCompatImageView>(R.id.back_button).setOnClickListener(this)
        // The hardware back key steps back through the web view's own history before anything else
        // handles it.
        findViewById<WebView>(R.id.webview).setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                // Key-up and other actions fall through to false, so only the down press consumes
                // back.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            if (findViewById<WebView>(R.id.webview).canGoBack()) {
                                findViewById<WebView>(R.id.webview).goBack()
                                return true
                            }
                        }
                    }
                }
                // Returning false with no history lets the back press reach other handlers.
                return false
            }
        })
    }

    /**
     * Sets the title and loads setting.link, passing the x-api-key header with this load call.
     */
    fun bind(setting: SettingModel) {
        val requestHeaders = HashMap<String, String>()
        requestHeaders.put("x-api-key", "YOUR_API_KEY")
        val textView = findViewById<TypographicTextView>(R.id.text_webview_title)
        textView.text = setting.title

        val webView = findViewById<WebView>(R.id.webview)
        webView.loadUrl(setting.link, requestHeaders)
    }

    /**
     * Only the back button is routed here; a null view or any other id matches no branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Closing goes through the presenter, which asks navigation to go back.
            com.torsarex.R.id.back_button -> presenter.onClose()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The layout editor preview skips injection and WebView setup.
        if (!isInEditMode) {
            val daggerComponent = DaggerService.getDaggerComponent<CloseWebViewScreenComponent>(context)
            daggerComponent.inject(this)
            setEvents()
            val webview = findViewById<WebView>(R.id.webview)
            // Until the first page finishes, this client leaves URL loading to default handling.
            webview.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // After the first page loads, further navigation is handed off instead of loaded here
                    view.webViewClient = object : WebViewClient() {
                        // Returning true for every URL means this web view never navigates itself
                        // after the first page.
                        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                            if (url.startsWith("mailto:")) {
                                // ACTION_SENDTO with the mailto uri opens an email composer.
                                val intent = Intent(Intent.ACTION_SENDTO)
                                intent.data = Uri.parse(url)
                                try {
                                    context.startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    // A missing handler is logged rather than thrown, and the link
                                    // still counts as handled, so the page stays put.
                                    Timber.w(e, "No activity to handle mailto link")
                                }
                            } else if (url.startsWith("tel:")) {
                                val intent = Intent(Intent.ACTION_DIAL)
                                intent.data = Uri.parse(url)
                                try {
                                    context.startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    Timber.w(e, "No activity to handle tel link")
                                }
                            } else {
                                // For example, a link to another page opens as a new web view
                                // screen instead of replacing this one.
                                navigationPresenter.goToTorsaRexWebViewScreen(url)
                            }
                            return true
                        }
                    }
                }
            }

            val backArrow = findViewById<AppCompatImageView>(R.id.back_button)
            // Enlarges the back arrow's tap target by the given dimension.
            backArrow.expandTouchArea(R.dimen.back_arrow_margin)

            val webView = findViewById<WebView>(R.id.webview)
            val webSettings = webView.settings
            // These settings apply to the same WebView that bind loads into.
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
        }
    }
}
