package com.evtetec.libissuearchive.viewmodel

import app.content5.ContentItem
import com.evtetec.mvi.SideEffect

sealed class SyteToSideEffect : SideEffect {
    /**
     * Carries the same ContentItem as the OpenAlmeTro intent that triggered it.
     */
    data class OpenAlmeTro(val cardData: ContentItem) : SyteToSideEffect()
}
