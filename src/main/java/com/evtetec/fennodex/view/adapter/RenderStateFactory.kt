/*
 * Maps a page's card data, together with what is already rendered, to a RenderState.
 */
package com.evtetec.fennodex.view.adapter

import app.bradaro.model.IssuePageCardData

object RenderStateFactory {
    fun resolveRenderState(cardData: IssuePageCardData, bindingData: BindingData): RenderState =
        buildRenderState(cardData, bindingData)

    private fun buildRenderState(
        cardData: IssuePageCardData,
        bindingData: BindingData
    ): RenderState {
        val pageThumbnailUrl = cardData.thumbnail
        val panels = cardData.panels
        val currentPanelNumber = cardData.currentPanelNumber

        // Animate only when a thumbnail exists and it is the URL already rendered, so a null
        // thumbnail never animates.
        val animateSamePage = pageThumbnailUrl != null && bindingData.renderedUrl == cardData.thumbnail

        // Missing panels, an empty list or no current panel falls back to a placeholder.
        if (animateSamePage && (panels == null || panels.isEmpty() || currentPanelNumber == null))
            return RenderState.AnimatingPlaceholder

        if (!animateSamePage && (panels == null || panels.isEmpty() || currentPanelNumber == null))
            return RenderState.Placeholder

        if (animateSamePage && (panels != null && !panels.isEmpty() && currentPanelNumber != null))
            // currentPanelNumber must be a valid index into panels. For example, the same URL with
            // three panels and number 1 gives RenderPanelWithAnimation(panels[1]).
            return RenderState.RenderPanelWithAnimation(panels[currentPanelNumber])

        if (!animateSamePage && (panels != null && !panels.isEmpty() && currentPanelNumber != null))
            return RenderState.RenderPanel(panels[currentPanelNumber])

        throw UnsupportedOperationException("Unsupported Render State")
    }
}
