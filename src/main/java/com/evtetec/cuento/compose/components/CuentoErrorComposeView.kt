/*
 * Draws a full-width error block with a centered title, a message and a retry button stacked from
 * the top. CuentoErrorView reads the error-view style and colors from the theme accessor and hands
 * them to the helpers. The click callback goes unchanged to the button. Each element has a test
 * tag for UI tests.
 */
package com.evtetec.cuento.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeAccessor
import strings.CuentoStrings
import app.errorview.ErrorViewColor
import app.errorview.ErrorViewStyle

@Composable
fun CuentoErrorView(onRetryClick: () -> Unit) {
    val style = CuentoApplicationThemeAccessor.style.errorView
    val colorScheme = CuentoApplicationThemeAccessor.colorScheme.errorView

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("cuento_error_view"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Children are laid out in call order, so the title sits above the message and the button.
        TitleText(style, colorScheme)

        BodyText(style, colorScheme)

        RetryButton(style, onRetryClick)
    }
}

@Composable
private fun BodyText(style: ErrorViewStyle, colorScheme: ErrorViewColor) {
    Text(
        text = stringResource(id = CuentoStrings.errorMessage),
        modifier = Modifier.testTag("cuento_error_text"),
        style = style.body,
        color = colorScheme.body,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun TitleText(style: ErrorViewStyle, colorScheme: ErrorViewColor) {
    // The 4.dp bottom padding is the only gap between the title and the message.
    Text(
        modifier = Modifier
            .padding(bottom = 4.dp)
            .testTag("cuento_error_title"),
        text = stringResource(id = CuentoStrings.errorTitle),
        style = style.title,
        color = colorScheme.title,
        textAlign = TextAlign.Center
    )
}

/**
 * Public, unlike the text helpers; its border color comes from the theme's button colors, not from
 * the error-view colors.
 */
@Composable
fun RetryButton(
    style: ErrorViewStyle,
    onRetryClick: () -> Unit
) {
    // heightIn comes after padding, so the minimum height applies inside the top padding: a 48.dp
    // minimum plus 16.dp padding gives at least 64.dp.
    CuentoButton(
        modifier = Modifier
            .defaultMinSize(minWidth = style.retryButtonMinWidth)
            .testTag("cuento_error_retry_button")
            .padding(top = style.retryButtonPaddingTop)
            .heightIn(min = style.retryButtonMinHeight),
        buttonType = ButtonContent.TextContent(text = stringResource(id = CuentoStrings.retry)),
        border = buttonBorder(CuentoApplicationThemeAccessor.colorScheme.button.borderColor),
        onClick = { onRetryClick() }
    )
}
