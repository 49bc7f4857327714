/*
 * Supplies the shared text lines and download-status row of the library inline card, each styled
 * from CuentoPrinoTiaThemeAccessor's inline style and given a test tag. DownloadStatus asks
 * resolveDownloadStatusText for a (string, icon) resource pair and draws nothing when that returns
 * null. A card whose personalization is not a DownloadPersonalization, or whose state is neither
 * active nor complete, therefore shows no status row.
 */
package com.evtetec.cuento.compose.torsarex.components.library

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaThemeAccessor
import com.evtetec.model.core.DownloadState
import com.evtetec.prism.card.personalization.DownloadPersonalization
import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.prism.card.personalization.downloadStateValue
import palette.ArticleDigest
import palette.EndpointConfigurationRepository
import java.util.Locale

@Composable
public fun InlineTitleText(
    text: String,
) {
    CuentoText(
        text = text,
        modifier = Modifier.testTag(
            tag = "libraryRegularInlineCardTitle",
        ),
        color = CuentoPrinoTiaThemeAccessor.colorScheme.inline.title,
        style = CuentoPrinoTiaThemeAccessor.style.inlineStyle.title,
    )
}

/**
 * The colour and test tag come from the caller, so several metadata lines can share one style and
 * still be told apart in tests.
 */
@Composable
public fun InlineMetaDataText(
    text: String,
    color: Color,
    testTag: String,
) {
    CuentoText(
        modifier = Modifier
            .testTag(
                tag = testTag,
            ),
        text = text,
        color = color,
        style = CuentoPrinoTiaThemeAccessor.style.inlineStyle.metadata,
    )
}

@Composable
public fun DownloadStatus(
    personalization: Personalization,
    @StringRes completeStrRes: Int,
    color: Color,
) {
    val buttonTextStyle = CuentoPrinoTiaThemeAccessor.style.inlineStyle.metadata
    // Destructures the (text, icon) pair. The elvis return leaves before any layout is emitted, so
    // no empty row or top padding is reserved when there is no status to show.
    val (textResource, iconResource) = resolveDownloadStatusText(
        personalization = personalization,
        completeTextResource = completeStrRes,
    ) ?: return

    Row(
        modifier = Modifier
            .padding(
                top = 4.dp,
            )
            .testTag(
                tag = "libraryRegularInlineCardDownloadStatus",
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon's test tag is its drawable resource id as a string, so tests can tell which of
        // the downloading, complete or failed icons is showing.
        Icon(
            painter = painterResource(iconResource),
            modifier = Modifier
                .size(12.dp)
                .testTag(iconResource.toString()),
            contentDescription = null,
            tint = color,
        )
        // The label is upper-cased with Locale.ROOT so the result does not depend on the device
        // locale; a Turkish locale, for example, would otherwise turn an i into a dotted capital.
        CuentoText(
            modifier = Modifier
                .padding(
                    start = 4.dp,
                )
                .testTag(
                    tag = "libraryRegularInlineCardDownloadText",
                ),
            text = stringResource(textResource).uppercase(Locale.ROOT),
            color = color,
            style = buttonTextStyle,
        )
    }
}

/**
 * Maps the download state to a (string, icon) resource pair. Only the complete-success case uses
 * the caller's string; the active and error cases use fixed ArticleDigest strings.
 */
private fun resolveDownloadStatusText(
    personalization: Personalization,
    @StringRes completeTextResource: Int,
): Pair<Int, Int>? {
    // The safe cast leaves downloadState null for any other personalization type, and a null state
    // falls through to the else branch.
    val downloadState = (personalization as? DownloadPersonalization)?.downloadStateValue

    return when {
        // The active check comes first, so an active state wins over the equality checks below.
        // Comparing with true also keeps a null state out of this branch.
        downloadState?.active == true -> Pair(
            first = ArticleDigest.downloadingText,
            second = EndpointConfigurationRepository.downloadingIcon,
        )
        downloadState == DownloadState.COMPLETE_SUCCESS -> Pair(
            first = completeTextResource,
            second = EndpointConfigurationRepository.downloadCompleteIcon,
        )
        downloadState == DownloadState.COMPLETE_ERROR -> Pair(
            first = ArticleDigest.downloadFailedText,
            second = EndpointConfigurationRepository.downloadFailedIcon,
        )
        else -> null
    }
}
