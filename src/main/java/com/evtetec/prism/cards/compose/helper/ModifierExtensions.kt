/*
 * Turns view layout and style configurations into Compose modifier chains for cards.
 * applyLayoutConfiguration picks one private sizing helper per ContentSize case and then adds
 * padding. The width and height helpers underneath fall back to filling the parent when a
 * dimension is not Fixed, and the aspect-ratio cases fall back to 16:9 when no sized ratio is
 * given. applyEdgeToEdgeWidth chooses between normal full width and maxScreenWidth, which measures
 * against the screen width instead of the parent's limit.
 */
package com.evtetec.prism.cards.compose.helper

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import providers.ColorProvider
import com.evtetec.extensions.getScreenDimens
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.practical.Dimension
import ui.config.ViewLayoutConfiguration
import ui.config.ViewStyleConfiguration
import app.ui.style.Background
import app.ui.style.ContentSize
import app.ui.style.toPaddingValues

fun Modifier.applyLayoutConfiguration(
    layoutConfiguration: ViewLayoutConfiguration
): Modifier {
    // The when is an expression with no else branch, so every ContentSize case must be mapped here
    // for the code to compile.
    val layoutModifier = when (val size = layoutConfiguration.contentSize) {
        is ContentSize.AspectRatioSize.FillWidth -> withAspectRatio(size)
        ContentSize.Fill -> fillMaxSize()
        is ContentSize.Fit -> withContentSize(size)
        is ContentSize.Fixed -> withMeasuredHeight(size)
        is ContentSize.FillWidthWrapHeight -> withFixedSize(size)
        is ContentSize.AspectRatioSize.FixedHeight -> withAspectRatioFill(size)
        is ContentSize.AspectRatioSize.FixedWidth -> withAspectRatioFit(size)
    }
    // Padding comes after the size modifier, so it is taken out of the sized box rather than added
    // around it; for example, Fill with 8dp padding keeps the parent's size and insets the content
    // by 8dp.
    return layoutModifier.padding(layoutConfiguration.padding.toPaddingValues())
}

fun Modifier.applyBackgroundStyle(
    style: ViewStyleConfiguration,
    colorProvider: ColorProvider,
): Modifier {
    // Only a plain color background is drawn; any other Background kind leaves the modifier
    // unchanged.
    return when (val background = style.background) {
        is Background.Color -> this.background(background.color)
        else -> this
    }
}

// Measures the content with its maximum width capped at the screen width.
fun Modifier.maxScreenWidth(): Modifier = composed {
    // composed is needed because reading LocalContext requires composition; the width comes from
    // the context's resources.
    val context = LocalContext.current
    val screenDimens = context.resources.getScreenDimens()
    val overriddenWidth = screenDimens.getWidth()

    // The measure lambda is remembered per screen width, so it is rebuilt only when that width
    // changes. Only maxWidth is replaced; the minimum and height limits pass through, and the
    // child is placed at the top-left.
    val measureBlock: MeasureScope.(Measurable, Constraints) -> MeasureResult = remember(overriddenWidth) {
        { measurable, constraints ->
            val newConstraints = constraints.copy(maxWidth = overriddenWidth)
            val placeable = measurable.measure(newConstraints)
            layout(placeable.width, placeable.height) {
                placeable.place(0, 0)
            }
        }
    }
    // layout sits outside fillMaxWidth, so fillMaxWidth sees the screen-width limit and fills it;
    // for example, a 1080px screen gives 1080px of content width.
    layout(measureBlock).fillMaxWidth()
}

fun Modifier.applyEdgeToEdgeWidth(isEdgeToEdge: Boolean): Modifier {
    return if (isEdgeToEdge) {
        maxScreenWidth()
    } else {
        fillMaxWidth()
    }
}

/**
 * Any non-Fixed value, null included, falls back to filling the available width; Fixed values are
 * read as dp.
 */
private fun Modifier.withWidthDimension(widthValue: Dimension?): Modifier =
    when (widthValue) {
        is Dimension.Fixed -> width(widthValue.value.dp)
        else -> fillMaxWidth()
    }

/**
 * Any non-Fixed value, null included, falls back to filling the available height; Fixed values are
 * read as dp.
 */
private fun Modifier.withHeightDimension(heightValue: Dimension?): Modifier =
    when (heightValue) {
        is Dimension.Fixed -> height(heightValue.value.dp)
        else -> fillMaxHeight()
    }

/**
 * Fills the width and lets the height range between the size's minimum and maximum.
 */
private fun Modifier.withFixedSize(size: ContentSize.FillWidthWrapHeight): Modifier =
    fillMaxWidth().heightIn(size.height.minimum, size.height.maximum)

private fun Modifier.withMeasuredHeight(size: ContentSize.Fixed): Modifier =
    withWidthDimension(size.width).withHeightDimension(size.height)

/**
 * Passing true makes aspectRatio try the height constraints first, so the height drives the width;
 * for example, a height of 90dp at 16:9 gives a width of 160dp.
 */
private fun Modifier.withAspectRatioFill(size: ContentSize.AspectRatioSize.FixedHeight): Modifier =
    withHeightDimension(size.height).aspectRatio(size.aspectRatio.toFloatAspectRatio(AspectRatio.SizedRatio.Ratio16x9), true)

/**
 * With false the width is tried first; for example, a width of 160dp at the 16:9 fallback gives a
 * height of 90dp.
 */
private fun Modifier.withAspectRatioFit(size: ContentSize.AspectRatioSize.FixedWidth): Modifier =
    withWidthDimension(size.width).aspectRatio(size.aspectRatio.toFloatAspectRatio(AspectRatio.SizedRatio.Ratio16x9), false)

/**
 * requiredSizeIn enforces these min and max bounds even when they conflict with the parent's
 * constraints.
 */
private fun Modifier.withContentSize(size: ContentSize.Fit): Modifier =
    requiredSizeIn(size.width.minimum, size.height.minimum, size.width.maximum, size.height.maximum)

/**
 * The width fills the parent and the height follows the ratio; for example, 360dp wide at 16:9
 * gives about 202.5dp tall.
 */
private fun Modifier.withAspectRatio(size: ContentSize.AspectRatioSize.FillWidth): Modifier =
    fillMaxWidth().aspectRatio(size.aspectRatio.toFloatAspectRatio(AspectRatio.SizedRatio.Ratio16x9), false)
