/*
 * Lists the four ways a page can be shown: placeholder or panel, each with or without animation.
 */
package com.evtetec.fennodex.view.adapter

import app.issue.Panel2

sealed class RenderState {
    object Placeholder : RenderState()
    object AnimatingPlaceholder : RenderState()

    data class RenderPanel(val currentPanel: Panel2) : RenderState()

    data class RenderPanelWithAnimation(val currentPanel: Panel2) : RenderState()
}
