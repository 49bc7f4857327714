/*
 * Builds a ReaderMode.BradaRo from two boolean flags.
 */
package com.evtetec.fennodex.viewmodel

internal object ReadBradaRoPreferencesMapper : Function2<Boolean, Boolean, ReaderMode.BradaRo> {

    /**
     * p1 becomes showFullPageFirst and p2 becomes showFullPageLast, so swapping the arguments
     * swaps the pages.
     */
    override fun invoke(p1: Boolean, p2: Boolean) = createBradaRoPreferences(p1, p2)
    fun createBradaRoPreferences(showFullPageFirst: Boolean, showFullPageLast: Boolean) =
        ReaderMode.BradaRo(showFullPageFirst, showFullPageLast)
}
