package com.evtetec.prism.cards.compose.helper

import android.content.res.Resources
import androidx.compose.ui.text.AnnotatedString
import providers.ColorProvider
import ui.config.ViewConfiguration2

/**
 * Builds the styled strings of card text elements.
 */
object StyledStringHelper {

    /**
     * The element's text as a styled string, or null when there is no text to show.
     */
    fun createStyledStringFromTextElement(
        textElement: String,
        viewConfiguration: ViewConfiguration2,
        resources: Resources,
        colorProvider: ColorProvider,
    ): AnnotatedString? = textElement.takeIf { it.isNotBlank() }?.let { AnnotatedString(it) }
}
