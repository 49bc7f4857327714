package com.evtetec.cuento.entity.layout.view

import app.card2.ComponentAction

/**
 * The events a component hosted in a layout sends to its layout fragment: a tapped action, or the
 * layout's default (a retry).
 */
sealed class LayoutComponent {
    data class Action(val action: ComponentAction) : LayoutComponent()

    object Defaults : LayoutComponent()
}
