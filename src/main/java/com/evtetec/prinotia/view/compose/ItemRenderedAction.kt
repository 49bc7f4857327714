/*
 * Submits a page request to the view's pager for one fixed item index. Item count and
 * configuration are read from State holders at call time, so each call uses their latest values.
 */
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
        view.pager.submitPage(
            forIndex = index,
            itemCount = latestItemCountDelegate.value,
            withConfiguration = latestConfigurationDelegate.value
        )
    }
}
