package com.evtetec.prinotia.view.compose

import app.card2.ComponentAction

/**
 * The events a component hosted in a feed sends to its feed fragment: a tapped action, or the
 * feed's default (a retry).
 */
sealed class FeedComponent {
    data class Action(val action: ComponentAction) : FeedComponent()

    object Defaults : FeedComponent()
}
