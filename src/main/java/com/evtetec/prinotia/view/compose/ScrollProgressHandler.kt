/*
 * Forwards each scroll progress value it receives to the view's updateScrollProgress.
 */
package com.evtetec.prinotia.view.compose

private class ScrollProgressHandler(private val receiver: PrinoTiaComposeView) : (Int) -> Unit {
    override fun invoke(p1: Int) = dispatchScrollProgress(p1)
    fun dispatchScrollProgress(progress: Int) = receiver.updateScrollProgress(progress)
}
