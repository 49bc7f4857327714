package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.evtetec.cuento.compose.components.CuentoExpandableText
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaTheme

/**
 * The caption is collapsible. Text past captionMaxLines is cut off behind the theme's see-more
 * text. Spacing, style and color all come from the image section of the component feed theme.
 */
@Composable
fun CaptionText(caption: String) {
    CuentoExpandableText(
        modifier = Modifier
            .padding(
                top = CuentoPrinoTiaTheme.style.image.captionPadding,
            )
            .testTag("imageCaption"),
        contentText = caption,
        textStyle = CuentoPrinoTiaTheme.style.image.caption.textStyle,
        seeMoreTextStyle = CuentoPrinoTiaTheme.style.image.caption.seeMoreTextStyle,
        color = CuentoPrinoTiaTheme.colors.image.caption,
        seeMoreText = CuentoPrinoTiaTheme.colors.image.seeMoreText,
        maxLine = CuentoPrinoTiaTheme.style.image.captionMaxLines
    )
}

/**
 * Unlike the caption, the padding here comes from the credit style itself rather than from an
 * image-level value.
 */
@Composable
fun CreditText(credit: String) {
    CuentoText(
        modifier = Modifier
            .padding(CuentoPrinoTiaTheme.style.image.credit.padding)
            .testTag("imageCredit"),
        text = credit,
        textStyle = CuentoPrinoTiaTheme.style.image.credit,
        color = CuentoPrinoTiaTheme.colors.image.credit
    )
}
