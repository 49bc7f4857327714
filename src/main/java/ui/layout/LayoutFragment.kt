/*
 * Base fragment for layout screens that hands its event filter, taken from the injected component,
 * to callers through EventFilterProvider.
 */
package ui.layout

import app.event.EventFilter
import app.event.EventFilterProvider
import com.evtetec.cuento.entity.layout.injection.EntityLayoutComponent2
import com.evtetec.mvi.MviFragment
import javax.inject.Inject

open class LayoutFragment : MviFragment<EntityLayoutComponent2>(), EventFilterProvider {

    /**
     * Must be set by inject before filter() is called, or access throws.
     */
    open lateinit var systemEventInterceptor: EventFilter

    override fun filter() = systemEventInterceptor

    @Inject
    fun inject(provider: EntityLayoutComponent2) {
        systemEventInterceptor = provider.eventLogger
    }

}
