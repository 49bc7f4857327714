/*
 * Hosts the browse landing screen on a toolbar fragment. The binding inflater and toolbar id
 * describe its layout. inject() copies the component's event interceptor, which filter() then
 * hands out as this fragment's EventFilter.
 */
package com.evtetec.search.libsearch.browseLanding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evtetec.mvi.MviToolbarFragment
import com.evtetec.search.libsearch.browseLanding.injection.BrowseLandingComponent
import databinding.FragmentBrowseLandingBinding
import app.event.EventFilter
import app.event.EventFilterProvider
import app.event.Resume
import javax.inject.Inject
import ui.card2.BrowseLandingResources

class BrowseLandingFragment : MviToolbarFragment<BrowseLandingComponent>(), EventFilterProvider {

    override fun onPause() {
        super.onPause()
        sendSystemEvent(Resume)
    }

    override val toolbarId: Int
        get() = BrowseLandingResources.toolbarId

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBrowseLandingBinding =
        FragmentBrowseLandingBinding::inflate

    @Inject
    fun inject(provider: BrowseLandingComponent) {
        systemEventInterceptor = provider.systemEventInterceptor
    }

    /**
     * Set only in inject(). Calling filter() before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var systemEventInterceptor: EventFilter

    override fun filter() = systemEventInterceptor
}
