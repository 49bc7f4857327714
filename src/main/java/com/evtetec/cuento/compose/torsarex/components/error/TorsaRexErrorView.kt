/*
 * Shows an error screen that depends on connectivity. When online, it hands off to the shared
 * CuentoErrorView with the retry callback. When offline, it lays out a centred column with an
 * icon, title, body, retry button and a button that sends a library action through the caller's
 * handler. Text and button sizing come from the shared application theme's error-view style. Icon
 * metrics, title padding and all colours come from the TorsaRex theme. defaultTorsaRexErrorView
 * wraps this screen as a ComposableSection that captures the connectivity service and forwards
 * both callbacks.
 */
package com.evtetec.cuento.compose.torsarex.components.error

import app.card2.ComponentAction
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.evtetec.ConnectivityService
import com.evtetec.cuento.compose.components.ButtonContent
import com.evtetec.cuento.compose.components.CuentoButton
import com.evtetec.cuento.compose.components.CuentoErrorView
import com.evtetec.cuento.compose.components.RetryButton
import com.evtetec.cuento.compose.torsarex.theme.custom.TorsaRexThemeAccessor
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeAccessor
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import app.errorview.ErrorViewStyle
import app.feed.style.OfflineErrorColorScheme
import app.feed.style.OfflineErrorStyle
import palette.IconIds
import palette.StringIds
import app.compose.ComposableSection
import java.util.UUID

/**
 * Renders the TorsaRex-specific error view for offline/error states.
 *
 * When the device is online, delegates to the default CuentoErrorComposeView.
 * When offline, renders a branded TorsaRex error view with:
 * - Offline icon
 * - Title and body text
 * - Retry button
 * - "View Downloads" button that navigates to the library
 */
@Composable
fun TorsaRexErrorView(
    connectivityService: ConnectivityService,
    actionHandler: (ComponentAction) -> Unit,
    onRetryClick: () -> Unit
) {
    // The branch follows whatever isOnline returns when this composes; any false value gives the
    // offline layout, and the shared view receives only the retry callback.
    if (connectivityService.isOnline) {
        CuentoErrorView(onRetryClick)
    } else {
        // Text and button sizing come from the shared error-view style. The icon, title padding
        // and all colours come from the TorsaRex offline theme.
        val style = CuentoApplicationThemeAccessor.style.errorView
        val torsaRexStyle = TorsaRexThemeAccessor.style.spacing
        val colorScheme = TorsaRexThemeAccessor.colorScheme.offlineError

        // The offline test tags exist only in this branch, so UI tests can tell the two layouts
        // apart by whether "offlineErrorView" is present.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceAround,
            modifier = Modifier
                .fillMaxSize()
                .testTag("offlineErrorView")
        ) {
            // The column's weight(1f) lets it take the width left after both unweighted spacers
            // are measured, which keeps the content inset from both edges.
            Spacer(modifier = Modifier.fillMaxWidth(.13725f))
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.weight(1f)
            ) {
                // Order in the column is the visual order from top to bottom, and only the title
                // gets extra padding from the TorsaRex spacing.
                OfflineIcon(style = torsaRexStyle, colorScheme = colorScheme)
                TitleText(
                    style = style.title,
                    padding = torsaRexStyle.titlePadding,
                    colorScheme = colorScheme
                )
                BodyText(style = style, colorScheme = colorScheme)
                // Retry reuses the shared style, and the downloads button below takes its minimum
                // width and height from the same retry fields so the two buttons size alike.
                RetryButton(style, onRetryClick)
                ViewDownloadsButton(
                    actionHandler = actionHandler,
                    style = style,
                    colorScheme = colorScheme
                )
            }
            Spacer(modifier = Modifier.fillMaxWidth(.13725f))
        }
    }
}

@Composable
private fun OfflineIcon(
    style: OfflineErrorStyle,
    colorScheme: OfflineErrorColorScheme
) {
    // A null contentDescription makes the icon decorative to accessibility services, so the title
    // and body text carry the message.
    Icon(
        imageVector = ImageVector.vectorResource(id = IconIds.CARD_ERROR),
        contentDescription = null,
        modifier = Modifier
            .padding(style.iconPadding)
            .size(style.iconSize)
            .testTag("offlineErrorIcon"),
        tint = colorScheme.icon
    )
}

@Composable
private fun TitleText(
    style: TextStyle,
    padding: PaddingValues,
    colorScheme: OfflineErrorColorScheme
) {
    Text(
        text = stringResource(StringIds.OFFLINE_ERROR_TITLE),
        modifier = Modifier
            .padding(padding)
            .testTag("offlineErrorTitle"),
        color = colorScheme.title,
        style = style,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun BodyText(
    style: ErrorViewStyle,
    colorScheme: OfflineErrorColorScheme
) {
    // The body has no padding of its own; the spacing before the retry button comes from whatever
    // RetryButton and the style apply.
    Text(
        text = stringResource(StringIds.OFFLINE_ERROR_BODY),
        modifier = Modifier
            .testTag("offlineErrorBody"),
        color = colorScheme.body,
        style = style.body,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun ViewDownloadsButton(
    actionHandler: (ComponentAction) -> Unit,
    style: ErrorViewStyle,
    colorScheme: OfflineErrorColorScheme
) {
    // Enabled and disabled container and content colours come from this one entry, while the
    // border colour is read separately from colorScheme.button.
    val colors = colorScheme.button.content

    CuentoButton(
        modifier = Modifier
            .widthIn(min = style.retryButtonMinWidth)
            .heightIn(min = style.retryButtonMinHeight)
            .testTag("offlineErrorViewDownloadsButton"),
        buttonType = ButtonContent.TextContent(
            text = stringResource(StringIds.OFFLINE_ERROR_VIEW_DOWNLOADS)
        ),
        border = BorderStroke(
            width = CuentoApplicationThemeAccessor.style.button.borderSize,
            brush = SolidColor(colorScheme.button.borderColor)
        ),
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.enabled.background,
            contentColor = colors.enabled.content,
            disabledContainerColor = colors.disabled.background,
            disabledContentColor = colors.disabled.content
        ),
        onClick = { actionHandler(libraryAction()) }
    )
}

/**
 * Builds the action that opens the library, attached to a placeholder component
 * with a random id.
 */
private fun libraryAction(): ComponentAction {
    // A random UUID gives each placeholder component a distinct id.
    val id = UUID.randomUUID().toString()
    // The title detail is given an empty string because it only exists to satisfy ComponentData.
    val detail = ComponentDetail.Standard.Title(id, "")
    val data = ComponentData.StandardData(detail)
    // The destination is a fixed library URI that the action handler resolves, not an address
    // taken from the component data.
    val uri = Uri.parse("torsarex://library")
    val action = ComponentAction.Action(uri = uri)
    // The action and the placeholder data are paired here; the handler receives both together.
    return ComponentAction(action, data)
}

/**
 * Factory function that implements ComposableSection, rendering TorsaRexErrorView
 * with the given connectivity service.
 */
fun defaultTorsaRexErrorView(connectivityService: ConnectivityService): ComposableSection {
    // Each call returns a new anonymous section holding the given connectivity service, so every
    // render uses that same service.
    return object : ComposableSection {
        @Composable
        override fun render(
            actionHandler: (ComponentAction) -> Unit,
            onRetryClick: () -> Unit
        ) {
            // The callbacks supplied by the section's caller are passed through unchanged, so
            // retries and library navigation stay with that caller.
            TorsaRexErrorView(
                connectivityService = connectivityService,
                actionHandler = actionHandler,
                onRetryClick = onRetryClick
            )
        }
    }
}
