/*
 * Draws a topic lead card from a TorsaRexTopicHeroDetail, picking its layout from the current
 * viewport width class. Bind reads LocalViewportType and hands the detail to one of two containers
 * that differ in aspect ratio and in the overlay drawn over the image. Each container stacks the
 * thumbnail, an overlay and a bottom-aligned text column in one Box, so later children draw over
 * earlier ones. The text column takes its styles and colors from the theme accessor and puts a
 * fixed-height spacer in place of any empty text.
 */
package com.evtetec.cuento.compose.torsarex.components.topic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.cuento.compose.torsarex.components.common.ImmersiveBackground as BuildLeadingImage
import com.evtetec.cuento.compose.torsarex.components.common.BackgroundGradient as ButtonRenderSample
import com.evtetec.cuento.compose.torsarex.components.common.RegularBackgroundGradientHero as RegularButtonRenderSample
import com.evtetec.cuento.compose.torsarex.theme.custom.TorsaRexThemeAccessor as ThemeAccessor
import com.evtetec.cuento.compose.theme.LocalViewportType
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.compose.helper.toFloatAspectRatio
import app.cuento.style.TextStyleConfig
import torsarex.TorsaRexTopicHeroDetail as TopicHeroDetail
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass

class TorsaRexTopicLeadCardBinder : ComponentBinder.StandardBinder<TopicHeroDetail> {

    @Composable
    override fun Bind(
        componentData: ComponentData<TopicHeroDetail>
    ) {
        val viewportType = LocalViewportType.current
        // Only the Compact width class gets the tall 2x3 container; every other width class falls
        // through to the 2x1 container.
        if (viewportType.widthSizeClass == WindowWidthSizeClass.Compact) {
            CompactContainer(aspectRatio = AspectRatio.SizedRatio.Ratio2x3, details = componentData.detail)
        } else {
            RegularContainer(aspectRatio = AspectRatio.SizedRatio.Ratio2x1, details = componentData.detail)
        }
    }


    @Composable
    fun CompactContainer(
        aspectRatio: AspectRatio.SizedRatio,
        details: TopicHeroDetail,
    ) {
        // With matchHeightConstraintsFirst set to false, the box takes the full available width
        // first and derives its height from the ratio, so the card's height scales with screen
        // width.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(ratio = aspectRatio.toFloatAspectRatio(aspectRatio), matchHeightConstraintsFirst = false)
        ) {
            // The thumbnail is nullable; when it is absent, a null URL is still passed on rather
            // than the call being skipped. The URL is requested for the same ratio as the box.
            BuildLeadingImage(url = details.thumbnail?.getUrlForRatio(ratio = aspectRatio))

            // Declared after the image so it layers above it, anchored to the top-start corner of
            // the box.
            ButtonRenderSample(modifier = Modifier.align(Alignment.Companion.TopStart), 3f)

            BottomTextContainer(details = details)
        }
    }

    @Composable
    fun RegularContainer(
        aspectRatio: AspectRatio.SizedRatio,
        details: TopicHeroDetail,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(ratio = aspectRatio.toFloatAspectRatio(aspectRatio), matchHeightConstraintsFirst = false)
        ) {
            BuildLeadingImage(url = details.thumbnail?.getUrlForRatio(ratio = aspectRatio))

            // Unlike the compact layout, this overlay is limited to half the card's width, still
            // anchored top-start.
            RegularButtonRenderSample(
                modifier = Modifier
                    .align(alignment = Alignment.Companion.TopStart)
                    .fillMaxWidth(fraction = 0.5f),
                3f
            )

            BottomTextContainer(details = details)
        }
    }

    /**
     * The BoxScope receiver is what makes align available, so this can only be called inside a
     * Box. Being the last child, the column draws above the image and the overlay.
     */
    @Composable
    fun BoxScope.BottomTextContainer(details: TopicHeroDetail) {
        val style = ThemeAccessor.style.gridStyle
        val colorScheme = ThemeAccessor.colorScheme.topicLeadCard

        Column(
            modifier = Modifier
                .align(alignment = Alignment.Companion.BottomCenter)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Companion.CenterHorizontally
        ) {

            // Both texts share one gone height, so an empty title and an empty secondary line each
            // reserve the same space.
            TopicText(
                modifier = Modifier.testTag(tag = "topicHeaderTitle"),
                title = details.primaryText,
                style = style.title,
                goneHeight = style.textGoneHeight,
                color = colorScheme.title
            )
            TopicText(
                modifier = Modifier.testTag(tag = "topicHeaderSecondary"),
                title = details.secondaryText,
                style = style.secondary,
                goneHeight = style.textGoneHeight,
                color = colorScheme.secondary
            )
        }
    }

    @Composable
    private fun TopicText(
        modifier: Modifier,
        title: String,
        style: TextStyleConfig,
        goneHeight: Dp,
        color: Color
    ) {
        // Only a truly empty string takes the spacer path; a string of spaces still renders as
        // text. The caller's modifier, and with it the test tag, is used only on the text path.
        if (title.isNotEmpty()) {
            // Padding comes from the style config and is applied before fillMaxWidth, so it sits
            // outside the full-width area.
            CuentoText(
                modifier = modifier
                    .padding(paddingValues = style.padding)
                    .fillMaxWidth(),
                text = title,
                style = style,
                color = color
            )
        } else {
            // An empty text still keeps its vertical space
            Spacer(
                modifier = Modifier
                    .height(goneHeight)
                    .testTag("topicHeaderTitleGoneMargin")
            )
        }
    }

}
