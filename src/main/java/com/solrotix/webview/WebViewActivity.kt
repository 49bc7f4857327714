/*
 * Shows a web page fragment under a toolbar, set up from intent extras. onCreate reads the extras,
 * optionally waits for one token from the injected TokenStore, and then calls showWebView to reuse
 * or create the tagged fragment. injectDependencies must set tokenRepository before onCreate reads
 * it.
 */
package com.solrotix.webview

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import com.evtetec.log.Logger
import app.token.TokenStore
import io.reactivex.rxkotlin.addTo

class WebViewActivity : dagger.android.support.DaggerAppCompatActivity() {

    lateinit var tokenRepository: TokenStore

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    // Round-trips the URL through Uri encoding before handing it to the web view.
    private fun normalizeUrl(url: String?): String {
        val uri = Uri.parse(Uri.encode(url))
        return Uri.decode(uri.toString())
    }

    private fun showWebView(url: String, token: String?, enableShare: Boolean, tokenKey: String, showLoader: Boolean, overrideTitle: String?) {
        // A fragment already registered under this tag, such as one restored after recreation, is
        // reused; create is called with the new values only when no such fragment exists.
        val webViewFragment = supportFragmentManager.findFragmentByTag("webViewFragment")
            ?: create(url, token, enableShare, tokenKey, showLoader, overrideTitle)

        supportFragmentManager.beginTransaction()
            .replace(R.id.container, webViewFragment, "webViewFragment")
            .commit()
    }

    /**
     * Dagger calls this during injection, which DaggerAppCompatActivity performs in onCreate
     * before the token store is read.
     */
    @javax.inject.Inject
    fun injectDependencies(dependencies: WebViewDependencies) {
        tokenRepository = dependencies.tokenRepository
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        val actionBar = findViewById<Toolbar>(R.id.toolbar)
        actionBar?.setNavigationContentDescription(getString(R.string.navigation_content_description))
        setSupportActionBar(actionBar)

        supportActionBar?.apply {
            setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP or ActionBar.DISPLAY_SHOW_TITLE)
        }

        // When extras are absent, the defaults are: sharing on, identity token off, an empty token
        // key, and a null formatter and title.
        val url = normalizeUrl(intent.getStringExtra("argument_activity_url"))
        val enableShare = intent.getBooleanExtra("argument_activity_enable_share", true)
        val enableIdentityToken = intent.getBooleanExtra("argument_activity_enable_identity_token", false)
        val tokenKey = intent.getStringExtra("argument_activity_identity_token_key") ?: ""
        val identityTokenFormatter = intent.getStringExtra("argument_activity_identity_token_formatter")
        val showLoader = intent.getBooleanExtra("argument_activity_show_loader", false)
        val overrideTitle = intent.getStringExtra("argument_activity_override_title")

        if (enableIdentityToken) {
            // Only the first emitted token is used. If the flow ends empty or fails, the error
            // branch still opens the page, just without a token. With a formatter such as "Bearer
            // %s", the token abc becomes "Bearer abc".
            val tokenDisposable = tokenRepository.refreshTokenFlow().firstOrError()
                .map { token -> if (!identityTokenFormatter.isNullOrEmpty()) String.format(identityTokenFormatter, token) else token }
                .subscribe(
                    { token -> showWebView(url, token, enableShare, tokenKey, showLoader, overrideTitle) },
                    { throwable ->
                        Logger.debug().log("Missing auth token")
                        showWebView(url, null, enableShare, tokenKey, showLoader, overrideTitle)
                    }
                )
            // This is kept so that onDestroy can cancel a request that has not finished.
            tokenDisposable.addTo(disposables)
        } else {
            showWebView(url, null, enableShare, tokenKey, showLoader, overrideTitle)
        }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
