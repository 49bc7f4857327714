/*
 * Holds the helpers used by the photo binder. launchDeepLink wraps a non-null URI in a
 * ComponentAction for the caller's handler. Three composables draw the title, caption and
 * first-contributor lines. Each line takes its style and color from CuentoPrinoTiaThemeAccessor
 * and carries a test tag for UI tests. contributorName formats the single line that
 * ContributionText shows.
 */
@file:JvmName("PhotoComponentBinderKt")

package com.evtetec.prism.cards.compose.ui

import app.card2.ComponentAction
import android.net.Uri
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.CuentoExpandableText
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaThemeAccessor
import com.evtetec.model.core.Contributor
import com.evtetec.model.core.Photo
import com.evtetec.model.core.contributionLabel
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

/**
 * Deep Link Launch
 */
internal fun launchDeepLink(
    uri: Uri?,
    launcher: (ComponentAction) -> Unit,
    componentData: ComponentData<ComponentDetail.Standard.Photo>
) {
    // A null URI sends no action at all, so a photo without a resolvable link cannot be opened.
    uri?.let {
        // Only the URI is passed, by name. Every other Action parameter keeps its default.
        val action = ComponentAction.Action(uri = uri)
        launcher(
            ComponentAction(
                action = action,
                componentData = componentData
            )
        )
    }
}


/**
 * Formats a contributor as label, name, then affiliation. With label L, name N and affiliation A
 * the result is "L N, A". For an Other contribution it is "N, A". With a blank affiliation it is
 * "L N".
 */
private fun contributorName(contributor: Contributor): String {
    return StringBuilder().apply {
        // Skip the contribution label for "Other" contributions
        if (!contributor.contribution.other)
            append("${contributor.contribution.contributionLabel} ")
        append(contributor.name)
        // An affiliation that is null, empty or only whitespace is left out, along with its comma.
        if (!contributor.affiliation.isNullOrBlank())
            append(", ${contributor.affiliation}")
    }.toString()
}

@Composable
internal fun TitleText(photo: Photo) {
    // The title is drawn even when empty; there is no blank check here, unlike the caption.
    CuentoText(
        text = photo.title,
        style = CuentoPrinoTiaThemeAccessor.style.cuentoPhotoStyle.title,
        color = CuentoPrinoTiaThemeAccessor.colorScheme.photo.title,
        modifier = Modifier
            .padding(bottom = 4.dp)
            .testTag("photoTitle")
    )
}

@Composable
internal fun CaptionText(photo: Photo) {
    // A blank caption counts as missing. For example, a caption of "  " with metadataText "M"
    // shows "M".
    val captionText = photo.caption?.takeIf { it.isNotBlank() } ?: photo.metadataText
    // When both the caption and metadataText are missing or blank, no expandable text row is
    // composed.
    if (!captionText.isNullOrBlank()) {
        CuentoExpandableText(
            modifier = Modifier.testTag("photoCaption"),
            text = captionText,
            style = CuentoPrinoTiaThemeAccessor.style.cuentoPhotoStyle.caption.style,
            textColor = CuentoPrinoTiaThemeAccessor.colorScheme.photo.caption,
            showMoreLessTextColor = CuentoPrinoTiaThemeAccessor.colorScheme.photo.showMoreLessText,
            decorationType = CuentoPrinoTiaThemeAccessor.style.cuentoPhotoStyle.cuentoExpandableTextDecorationType
        )
    }
}

@Composable
internal fun ContributionText(photo: Photo) {
    // Only the first contributor is shown. An empty contributors list composes nothing.
    photo.metadata.contributors.firstOrNull()?.let { contributor ->
        CuentoText(
            text = contributorName(contributor),
            style = CuentoPrinoTiaThemeAccessor.style.cuentoPhotoStyle.contribution,
            color = CuentoPrinoTiaThemeAccessor.colorScheme.photo.contributors,
            modifier = Modifier
                .padding(top = 9.dp, bottom = 8.dp)
                .testTag("photoContribution")
        )
    }
}
