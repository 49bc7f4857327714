/*
 * Turns a detail-factory reference into a two-argument call. The component data is fixed when the
 * creator is built, and the factory's index is supplied on each call, so the same data can be run
 * through a list of factories.
 */
package com.evtetec.prinotia.view

import com.evtetec.prinotia.overflow.OverflowComponentDetail
import com.evtetec.prism.card.ComponentData
import kotlin.reflect.KFunction

/**
 * Calls a detail factory with [thisToOverflowComponentDetailList] and the factory's index as a string.
 */
internal class ToOverflowComponentDetailCreator(private val thisToOverflowComponentDetailList: ComponentData<*>) : Function2<Int, KFunction<OverflowComponentDetail?>, OverflowComponentDetail?> {

    /**
     * The suppression covers the cast below. Only the Function2 interface is checked at runtime,
     * because the parameter types are erased.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int, createDetailFunction: KFunction<OverflowComponentDetail?>): OverflowComponentDetail? {
        // A reference that is not a two-argument function fails here with ClassCastException. One
        // whose parameter types differ fails only inside invoke. For index 3, the factory gets the
        // data and "3".
        return (createDetailFunction as (ComponentData<*>, String) -> OverflowComponentDetail?)
                .invoke(thisToOverflowComponentDetailList, index.toString())
    }
}
