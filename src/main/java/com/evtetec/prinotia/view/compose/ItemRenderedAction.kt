package com.evtetec.prinotia.view.compose

import androidx.compose.runtime.State
import com.evtetec.prinotia.viewmodel.FeedConfiguration

private class ItemRenderedAction(
    private val view: PrinoTiaComposeView,
    private val index: Int,
    private val latestItemCountDelegate: State<Int>,
    private val latestConfigurationDelegate: State<FeedConfiguration>
) : () -> Unit {
    override fun invoke() = invokeAction()
    fun invokeAction() {
        // Both State values are read at call time, so the handler gets the current count and
        // configuration.
        view.itemHandler.onItemRendered(
            index = index,
            latestItemCount = latestItemCountDelegate.value,
            latestConfiguration = latestConfigurationDelegate.value
        )
    }
}
