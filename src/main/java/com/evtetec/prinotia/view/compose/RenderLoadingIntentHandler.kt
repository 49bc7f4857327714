/*
 * Function object that passes each action it receives, unchanged, to the view's produceIntent.
 */
package com.evtetec.prinotia.view.compose

import com.evtetec.prinotia.view.PrinoTiaAction

private class RenderLoadingIntentHandler(private val receiver: PrinoTiaComposeView) : (PrinoTiaAction) -> Unit {
    override fun invoke(p1: PrinoTiaAction) = dispatchIntent(p1)
    fun dispatchIntent(intent: PrinoTiaAction) = receiver.produceIntent(intent)
}
