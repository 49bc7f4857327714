/*
 * Provides the caption and credit text blocks drawn under an image, both styled, spaced and
 * coloured from the PrinoTia theme and tagged for UI tests.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.evtetec.cuento.compose.components.CuentoExpandableText
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaThemeAccessor

@Composable
fun CaptionText(caption: String) {
    // The caption collapses to the theme's maximum line count and offers a show more or less
    // toggle drawn in its own theme colour.
    CuentoExpandableText(
        modifier = Modifier
            .padding(
                top = CuentoPrinoTiaThemeAccessor.style.imageComponentStyle.captionTopContentPadding,
            )
            .testTag("imageCaption"),
        text = caption,
        style = CuentoPrinoTiaThemeAccessor.style.imageComponentStyle.caption.style,
        textColor = CuentoPrinoTiaThemeAccessor.colorScheme.image.caption,
        showMoreLessTextColor = CuentoPrinoTiaThemeAccessor.colorScheme.image.showMoreLess,
        collapseMaxLines = CuentoPrinoTiaThemeAccessor.style.imageComponentStyle.caption.maximumLines
    )
}

@Composable
fun CreditText(credit: String) {
    // The credit is plain, non-expandable text, and its padding comes from the credit text style
    // itself rather than from a separate spacing value.
    CuentoText(
        modifier = Modifier
            .padding(CuentoPrinoTiaThemeAccessor.style.imageComponentStyle.credit.padding)
            .testTag("imageCredit"),
        text = credit,
        style = CuentoPrinoTiaThemeAccessor.style.imageComponentStyle.credit,
        color = CuentoPrinoTiaThemeAccessor.colorScheme.image.credit
    )
}
