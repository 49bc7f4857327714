/*
 * Wraps Components as Pinwheel list data items, each paired with the item adapter for its layout.
 * An adapter is looked up on the list adapter by layoutId. Only when none is found is one built by
 * the given factory and registered, so later components with the same layout can reuse it.
 */
package com.evtetec.pinwheel

import app.card2.Component
import app.card2.ComponentAction
import app.card2.ComponentLayout
import com.evtetec.pinwheel.v2.PinwheelAdapterV2
import com.evtetec.pinwheel.v2.PinwheelDataItemV2
import com.evtetec.pinwheel.v2.PinwheelItemAdapterV2
import com.evtetec.prism.card.ComponentDetail

/**
 * CustomComponentDetail comes from the caller, not from the component. The factory builds a
 * DefaultComponentAdapter that always uses the plain ComponentViewHolder class.
 */
fun <CustomComponentDetail : ComponentDetail> Component<out ComponentDetail>.toPinwheelItem(
        adapter: PinwheelAdapterV2<Component<*>, ComponentAction>
): PinwheelDataItemV2<Component<CustomComponentDetail>, ComponentAction, ComponentViewHolder<CustomComponentDetail>> {
    // The factory lambda runs only when no adapter for this layoutId is found.
    return toPinwheelItemWith(
            this,
            adapter,
            { layout: ComponentLayout<CustomComponentDetail> -> DefaultComponentAdapter(ComponentViewHolder::class.java as Class<ComponentViewHolder<CustomComponentDetail>>, layout) }
    )
}

@Suppress("UNCHECKED_CAST")
fun <DetailType : ComponentDetail> toPinwheelItemWith(
        component: Component<*>,
        adapter: PinwheelAdapterV2<*, *>,
        itemAdaptorFactory: (ComponentLayout<DetailType>) -> ComponentAdapter<DetailType, out ComponentViewHolder<DetailType>>
): PinwheelDataItemV2<Component<DetailType>, ComponentAction, ComponentViewHolder<DetailType>> {
    // The layout is cast to the caller's DetailType. Because of erasure this cast is unchecked at
    // runtime.
    val dataAdaptor : PinwheelItemAdapterV2<Component<DetailType>, ComponentAction, ComponentViewHolder<DetailType>> = (component.layout as ComponentLayout<DetailType>).resolveItemAdapter(adapter, itemAdaptorFactory)
    // The same component instance becomes the item's data, paired with the resolved adapter.
    return PinwheelDataItemV2(component as Component<DetailType>, dataAdaptor)
}

// Reuses the adapter registered for this layout, or creates and registers a new one
private fun <DetailType : ComponentDetail> ComponentLayout<DetailType>.resolveItemAdapter(
        adapter: PinwheelAdapterV2<*, *>,
        factory: (ComponentLayout<DetailType>) -> ComponentAdapter<DetailType, out ComponentViewHolder<DetailType>>
): PinwheelItemAdapterV2<Component<DetailType>, ComponentAction, ComponentViewHolder<DetailType>> {
    // Because of erasure, the as? cast checks only the adapter's class. A null lookup, or an
    // adapter of another class, falls through to the factory.
    @Suppress("UNCHECKED_CAST")
    return (adapter
            .findAdapter(this.layoutId) as? PinwheelItemAdapterV2<Component<DetailType>, ComponentAction, ComponentViewHolder<DetailType>>)
            ?: factory(this@resolveItemAdapter).also {
                // Registering before returning lets a later call with the same layoutId find this
                // adapter through findAdapter instead of building another.
                adapter.registerAdapter(it)
            } as PinwheelItemAdapterV2<Component<DetailType>, ComponentAction, ComponentViewHolder<DetailType>>
}
