package ui.layout

import app.event.EventFilter
import app.event.EventFilterProvider
import com.evtetec.cuento.entity.layout.injection.EntityLayoutComponent
import com.evtetec.mvi.MviFragment
import ws.a_2

open class LayoutFragment : MviFragment<EntityLayoutComponent>(), EventFilterProvider {

    /**
     * lateinit, so filter() throws until inject has set it.
     */
    open lateinit var systemEventInterceptor: EventFilter

    override fun filter() = systemEventInterceptor

    @a_2
    fun inject(provider: EntityLayoutComponent) {
        systemEventInterceptor = provider.eventLogger
    }

}
