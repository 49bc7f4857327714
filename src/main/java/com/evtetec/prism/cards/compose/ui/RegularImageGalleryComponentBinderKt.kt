/*
 * Draws two overlays for an image gallery card. The first dims the whole page and stacks a media
 * badge, a title and a photo count in the center. The second draws a centered row of page markers,
 * with a dot for each page and an arrow for the last one. Both read their sizes, text styles and
 * colours from the theme accessor. The indicator reads the pager's current page, so the selected
 * marker moves as the user swipes.
 */
@file:JvmName("RegularImageGalleryComponentBinderKt")

package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color.Companion.DarkGray
import androidx.compose.ui.graphics.Color.Companion.LightGray
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaThemeAccessor
import com.evtetec.cuento.compose.theme.prinotia.ImageGalleryStyle
import app.card3.MediaBadge
import com.evtetec.prism.cards.R
import com.evtetec.prism.cards.compose.ui.components.MediaBadge

/** Overlays a badge and an associated "X Photos" text centered over the background image. */
@Composable
fun LastPhotoContentOverlay(mediaBadge: MediaBadge, pageCount: Int) {
    // Style and colours come from the theme's immersive component section, not from the image
    // gallery section that the indicator uses.
    val style = CuentoPrinoTiaThemeAccessor.style.immersiveComponent
    val colorScheme = CuentoPrinoTiaThemeAccessor.colorScheme.immersiveComponent

    // Recomputed only when the overlay colour changes and reused otherwise. At 0.6 alpha the image
    // behind stays partly visible.
    val backgroundColor = remember(colorScheme.overlayBackground) { colorScheme.overlayBackground.copy(alpha = 0.6f) }

    // The column fills the whole page and centers its children on both axes, so the badge and both
    // texts sit in the middle of the image.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = CenterHorizontally
    ) {
        // The test tag lets UI tests find the badge.
        MediaBadge(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .testTag("immersiveCardMediaBadge"),
            mediaBadge = mediaBadge,
            shapeKey = style.badgeShape,
            backgroundColor = colorScheme.badgeBackground
        )
        CuentoText(
            text = stringResource(R.string.image_gallery_last_image_photos_text),
            textSpec = style.mainText,
            colors = colorScheme.title,
        )
        Spacer(modifier = Modifier.height(2.dp))
        // pageCount is passed twice: once to choose the plural form and once as the value put into
        // the text. For example, 5 picks the plural form and shows 5.
        CuentoText(
            text = pluralStringResource(R.plurals.image_gallery_last_image_photocount_template, pageCount, pageCount),
            textSpec = style.subText,
            colors = colorScheme.subtitle,
        )
    }
}

/**
 * Overlays a page indicator for the regular image gallery at the bottom.
 */
@Composable
fun PageIndicator(pageCount: Int, pagerState: PagerState) {
    val imageGalleryStyle = CuentoPrinoTiaThemeAccessor.style.imageGallery
    val pageIndicatorStyle: ImageGalleryStyle.PageIndicatorStyle = imageGalleryStyle.pageIndicatorStyle

    // fillMaxWidth followed by wrapContentWidth lets the row span its parent but shrink to its
    // markers, which keeps them centered. The bottom margin lifts the row off the lower edge.
    Row(
        verticalAlignment = CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth()
            .padding(bottom = imageGalleryStyle.bottomMargin)
    ) {
        // One marker is drawn for each page, so a pageCount of 0 draws nothing. With a pageCount
        // of 1, the only marker is the last one and is drawn as an arrow.
        repeat(pageCount) { iteration ->
            val isSelected = pagerState.currentPage == iteration
            // Only the final index counts as the validation slide, and it gets an arrow instead of
            // a dot.
            val isValidationSlide: Boolean = iteration == pageCount - 1
            val color = if (isSelected) LightGray else DarkGray

            // The two flags are paired so that each of the four cases gets its own size. For
            // example, with 5 pages and currentPage 4, index 4 is (true, true) and gets
            // arrowSelectedSize, while index 0 is (false, false) and falls to unselectedPageSize.
            val size = when ((isSelected to isValidationSlide)) {
                true to true -> pageIndicatorStyle.arrowSelectedSize
                false to true -> pageIndicatorStyle.arrowUnselectedSize
                true to false -> pageIndicatorStyle.selectedPageSize
                else -> pageIndicatorStyle.unselectedPageSize
            }
            // The arrow has no padding, while each dot below gets 3 dp of padding on every side.
            if (isValidationSlide) {

                Icon(
                    painter = painterResource(id = R.drawable.ic_image_next),
                    tint = color,
                    contentDescription = null, // Decorative content
                    modifier = Modifier.size(size = size)
                )

            } else {

                // Padding comes before clip, so the 3 dp of spacing lies outside the circle.
                // Clipping comes before background, so the fill is drawn round.
                Box(
                    modifier = Modifier
                        .padding(all = 3.dp)
                        .clip(shape = CircleShape)
                        .background(color = color)
                        .size(size = size)
                )

            }
        }
    }
}
