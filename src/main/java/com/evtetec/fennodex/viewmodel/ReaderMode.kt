package com.evtetec.fennodex.viewmodel

/**
 * Sealed class for all the issue viewer display modes
 */
sealed class ReaderMode {
    /**
     * Standard Mode
     */
    object Standard : ReaderMode()

    /**
     * BradaRo Mode
     *
     * @param showFullPageFirst `true` if first panel on the page should be a full page view. `false` otherwise
     * @param showFullPageLast `true` if last panel on the page should be a full page view. `false` otherwise
     */
    data class BradaRo(
        val showFullPageFirst: Boolean,
        val showFullPageLast: Boolean
    ) : ReaderMode()
}
