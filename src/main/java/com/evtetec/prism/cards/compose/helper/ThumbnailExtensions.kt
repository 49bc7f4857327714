/*
 * Draws a card thumbnail by choosing an image URL and aspect ratio from the image's crops and
 * passing them to the library CuentoImage. resolveImageUrl picks the crop, the ratio helpers turn
 * an AspectRatio into a width-to-height float with a default, and the wrapper adds full width, the
 * ratio and an optional click.
 */
package com.evtetec.prism.cards.compose.helper

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.model.core.Image
import com.evtetec.ui.image.compose.CuentoImage
import com.evtetec.ui.image.compose.ImageOptions
import strings.CardStrings

@Composable
fun CuentoImage(
    image: Image,
    modifier: Modifier = Modifier,
    aspectRatio: AspectRatio,
    defaultContainerAspectRatio: AspectRatio.SizedRatio = AspectRatio.SizedRatio.Ratio16x9,
    imageOptions: ImageOptions,
    onClick: (() -> Unit)? = null,
) {
    // Prefers the crop that matches the requested ratio, then the Fit crop, then the raw image
    // URL.
    val (src, newAspectRatio) = image.resolveImageUrl(aspectRatio, AspectRatio.Fit)
    val imageModifier = modifier.fillMaxWidth().let { filled ->
        val withRatio = newAspectRatio.toOptionalFloatAspectRatio(defaultContainerAspectRatio)
            ?.let { filled.aspectRatio(it) } ?: filled
        // The click, with its label and image role, is added only when onClick is given, so
        // thumbnails without it get no click semantics.
        if (onClick != null) {
            withRatio.clickable(
                onClickLabel = stringResource(CardStrings.open_thumbnail),
                role = Role.Image,
                onClick = onClick,
            )
        } else {
            withRatio
        }
    }
    CuentoImage(
        url = src,
        modifier = imageModifier,
        imageOptions = imageOptions,
    )
}

private fun Image.resolveImageUrl(
    requestedAspectRatio: AspectRatio,
    fallbackAspectRatio: AspectRatio,
): Pair<String, AspectRatio> {
    // When neither crop exists, a missing url becomes an empty string, paired with Fit.
    val crop = findCrop(requestedAspectRatio) ?: findCrop(fallbackAspectRatio)
    return crop?.let { it.url to it.aspectRatio }
        ?: this.url.orEmpty() to AspectRatio.Fit
}

/**
 * Only a SizedRatio passes through; null or any other AspectRatio yields the given default, which
 * may itself be null.
 */
fun AspectRatio?.orDefaultAspectRatio(defaultContainerAspectRatio: AspectRatio.SizedRatio?): AspectRatio.SizedRatio? =
    when (this) {
        is AspectRatio.SizedRatio -> this
        else -> defaultContainerAspectRatio
    }

/**
 * For example, a 4:3 sized ratio gives about 1.333, while a null or unsized ratio uses the
 * default's width over height.
 */
fun AspectRatio?.toFloatAspectRatio(default: AspectRatio.SizedRatio): Float =
    requireNotNull(orDefaultAspectRatio(default)).let {
        it.width.toFloat() / it.height.toFloat()
    }

/**
 * Uses the same division as toFloatAspectRatio, but returns null when neither the ratio nor the
 * default is sized.
 */
fun AspectRatio?.toOptionalFloatAspectRatio(defaultContainerAspectRatio: AspectRatio.SizedRatio?): Float? =
    orDefaultAspectRatio(defaultContainerAspectRatio)?.let {
        it.width.toFloat() / it.height.toFloat()
    }
