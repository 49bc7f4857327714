/*
 * Shows a web page card in a fragment once a OneID user is logged in. loadCard drops earlier
 * subscriptions, then for each logged-in state reads the swid and skips blank values. On the main
 * scheduler it then replaces the container's fragment with one built from the card url, with the
 * swid under the key x-identity-token. clear disposes those subscriptions and removes the tagged
 * fragment.
 */
package com.evtetec.commerce.webview

import androidx.fragment.app.FragmentManager
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.log.Logger2
import com.evtetec.prism.card.ComponentData
import com.solrotix.webview.create
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

internal class WebViewComponentBinder(
    private val fragmentManager: FragmentManager,
    private val oneIdRepository: OneIdRepository,
    private val mainScheduler: Scheduler = AndroidSchedulers.mainThread(),
) : CardPresenter<WebViewComponentData> {

    private val disposables = CompositeDisposable()
    /**
     * Disposing before the removal keeps a pending swid emission from attaching the fragment again
     * right after it is taken away.
     */
    override fun clear() {
        disposables.clear()
        removeWebViewFragment()
    }

    override fun loadCard(cardData: ComponentData<WebViewComponentData>): Observable<ComponentAction> {
        // Reloading clears the previous subscription, so an older card detail cannot still attach
        // its url.
        disposables.clear()
        oneIdRepository
            .state
            .filter { it.profile.isLoggedIn }
            .flatMap { oneIdRepository.swid.toObservable() }
            .filter { !it.isBlank() }
            .observeOn(mainScheduler)
            .subscribe(
                { attachWebViewFragment(cardData.detail, it) },
                {
                    Logger2.error().log(it, "Something went wrong while observing OneID state in libCommerce WebView screen")
                },
            )
            .addTo(disposables)

        return Observable.never()
    }

    private fun removeWebViewFragment() {
        fragmentManager.findFragmentByTag(WebViewComponentBinderKey)
            ?.let {
                // Allows removal after the host state is saved, where a plain commit would throw.
                fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
    }

    private fun attachWebViewFragment(data: WebViewComponentData, swid: String) {
        val fragment = create(
            url = data.url,
            token = swid,
            tokenKey = "x-identity-token",
        )

        fragmentManager
            .beginTransaction()
            .replace(R.id.webViewContainer, fragment, WebViewComponentBinderKey)
            .commit()
    }

    private companion object {
        private const val WebViewComponentBinderKey = "commerceWebViewFragment"
    }
}
