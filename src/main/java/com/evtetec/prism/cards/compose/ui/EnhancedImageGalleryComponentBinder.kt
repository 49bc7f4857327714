/*
 * Renders an enhanced card whose state is an image gallery as a clickable card containing a
 * horizontal pager of photos. Bind turns the gallery into a list of image entities and a page
 * count, creates a pager state, and passes both to RenderGalleryContent. That function draws the
 * pages, a view-all element over the last entity's page, the text overlay and a page indicator.
 * The pager state is shared by every part: it drives paging, the overlay's visibility and the
 * position sent with the click action.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.prinotia.ImmersiveComponentColorScheme
import com.evtetec.cuento.compose.theme.prinotia.ImmersiveComponentStyle
import com.evtetec.ui.image.compose.CuentoImage
import com.evtetec.ui.image.compose.ImageOptions
import app.card2.ComponentAction
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaThemeAccessor
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.model.core.Content
import com.evtetec.model.core.ImageGallery
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.compose.helper.delimitedDetailTags
import com.evtetec.prism.cards.compose.helper.handleCardAction
import com.evtetec.prism.cards.compose.helper.toFloatAspectRatio
import com.evtetec.prism.cards.compose.ui.components.MediaBadge
import com.evtetec.prism.cards.ui.buildCardEntitiesList
import kotlin.Pair
import kotlin.Triple

/**
 * Blank or whitespace-only text produces nothing at all, not even the 8 dp spacer, so callers can
 * pass an empty value without checking it first.
 */
@Composable
private fun imageGallerySecondaryText(
    text: String,
    style: ImmersiveComponentStyle,
    colorScheme: ImmersiveComponentColorScheme
) {
    if (text.isNotBlank()) {
        secondaryText(text, style, colorScheme)
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Crop fills both dimensions, and the Top alignment keeps the top of the image when it is cropped.
 * The loading drawable shows until the image arrives.
 */
@Composable
fun immersiveImageGalleryThumbnail(url: String) {
    CuentoImage(
        url = url,
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .testTag("immersiveCardThumbnail"),
        options = ImageOptions(
            alignment = Alignment.Top,
            contentScale = ContentScale.Crop,
            placeholder = painterResource(R.drawable.danshint_loading)
        )
    )
}

/**
 * Binds an enhanced card that shows an image gallery in a horizontal pager.
 */
@OptIn(ExperimentalFoundationApi::class)
class EnhancedImageGalleryComponentBinder(
    private val actionHandler: (ComponentAction) -> Unit
) : ComponentBinder.StandardBinder<ComponentDetail.CardDetail.EnhancedCard> {

    @Suppress("LongMethod")
    @Composable
    override fun Bind(
        componentData: ComponentData<ComponentDetail.CardDetail.EnhancedCard>
    ) {
        // Throws IllegalArgumentException for any other ComponentData, and smart-casts
        // componentData so that card and state can be read below.
        require(componentData is ComponentData.CardData)
        val card = componentData.card

        // The page count comes from the gallery builder, not from the entity list size, so the two
        // values may differ.
        val (entities: List<String>, pageCount: Int) = getEntitiesAndPageCount(componentData)
        // The lambda is read by the pager when it needs the count. For example, a page count of 5
        // with an entity reference state gives the pager 6 pages.
        val pagerState = rememberPagerState(
            initialPage = 0,
            pageCount = {
                // An entity reference state gets one page more than the entities
                if (componentData.state is Content.EntityReference) pageCount + 1 else pageCount
            }
        )

        // The card height follows from the cover aspect converted with the grid config. On click,
        // the pager's current page is read at that moment; if the third page is showing,
        // "position=2" is appended to the action URI.
        CuentoCard(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(
                    ratio = card.aspects.cover.toFloatAspectRatio(
                        CuentoPrinoTiaThemeAccessor.styles.enhancedImmersiveStyle.gridConfig
                    )
                )
                .testTag("enhancedImmersiveCardParent"),
            onClick = {
                componentData.handleCardAction(actionHandler) { uri ->
                    // Passes the pager position along with the action
                    uri.buildUpon().appendQueryParameter("position", pagerState.currentPage.toString()).build()
                }
            }
        ) {
            // The same pager state goes to the content, so swipes inside the card change the
            // position that the click handler reports.
            RenderGalleryContent(
                cardData = componentData,
                pagerState = pagerState,
                entities = entities
            )
        }
    }

    /**
     * Stacks the pager, the text overlay and the page indicator in one full-size box, with later
     * children drawn on top of earlier ones.
     */
    @Suppress("MagicNumber")
    @Composable
    private fun RenderGalleryContent(
        cardData: ComponentData.CardData<ComponentDetail.CardDetail.EnhancedCard>,
        pagerState: PagerState,
        entities: List<String>
    ) {
        val card = cardData.card
        // Remembered across recompositions, so the overlay stays hidden until a page composition
        // writes false again.
        var showLastPage by remember { mutableStateOf(false) }
        val mediaBadge = card.showMediaBadge()
        // The entity count, not the pager's page count. With an entity reference state the pager
        // has one page more than this.
        val size = entities.size
        Box(modifier = Modifier.fillMaxSize()) {
            HorizontalPager(
                state = pagerState
            ) { page ->
                val currentPosition = pagerState.settledPage
                // A page beyond the entity list, such as the extra entity-reference page, draws no
                // photo because getOrNull returns null there.
                entities.getOrNull(page)?.let { EnhancedPhotoEntity(image = it) }
                // Compares the composed page with the last entity index; with 5 entities only
                // page 4 counts as the last page.
                val isLastPage = (size - 1) == page
                // Depends on the settled page, not on the page being composed, so every composed
                // page writes the same value. With 5 entities, settling on page 4 sets it to true.
                showLastPage = (size - 1) == currentPosition
                // The view-all element is drawn over the last entity's photo and receives the
                // pager's full page count, which includes any extra page.
                if (isLastPage) {
                    RenderViewAllFromImageGallery(
                        mediaBadge,
                        pagerState.pageCount
                    )
                }
            }
            // The title overlay is dropped while the pager is settled on the last entity, so it
            // does not cover the view-all element.
            if (!showLastPage) {
                PhotoContentOverlay(cardData)
            }
            // The indicator is given the entity count, so an extra entity-reference page is not
            // counted in it.
            EnhancedImmersivePager(
                cardCount = size,
                pagerState = pagerState
            )
        }
    }

    @Suppress("MagicNumber", "LongMethod")
    @Composable
    private fun PhotoContentOverlay(
        cardData: ComponentData.CardData<ComponentDetail.CardDetail.EnhancedCard>
    ) {
        val cardStyle = CuentoPrinoTiaThemeAccessor.styles.cardStyle
        val tertiaryColors = CuentoPrinoTiaThemeAccessor.colorScheme.tertiaryColors
        val cardSpecializedStyle = CuentoPrinoTiaThemeAccessor.styles.enhancedImmersiveStyle
        // Emitted before the column so that the gradient lies behind the text in the enclosing
        // box.
        EnhancedImmersiveGradient(backgroundColor = tertiaryColors.backgroundColor())
        Column(
            modifier = Modifier
                .padding(20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            MediaBadge(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .testTag("immersiveCardMediaBadge"),
                mediaBadge = cardData.card.showMediaBadge(),
                mediaBadgeStyle = cardStyle.immersiveCardMediaBadgeStyle,
                colorScheme = tertiaryColors.mediaBadgeColors()
            )
            EnhancedImmersiveTitleBlock(
                text = cardData.card.getTitle(),
                cardTitleStyle = cardSpecializedStyle.cardTitleStyle,
                cardCommonStyle = cardStyle.cardCommonStyle,
                colorScheme = tertiaryColors
            )
            // Keeps a fixed 4 dp gap between the title block and the collection header.
            Spacer(modifier = Modifier.size(4.dp))
            CardTypeAndTitle(
                collectionHeader = cardData.card.getCollectionHeader(),
                textStyle = cardStyle,
                colorScheme = tertiaryColors
            )
            EnhancedImmersiveTagRow(
                tags = cardData.card.delimitedDetailTags(),
                tagStyle = cardStyle,
                colorScheme = tertiaryColors
            )
            // The trailing spacer takes its size from the theme, so the theme controls the
            // distance between the tag row and the bottom padding.
            Spacer(modifier = Modifier.size(cardSpecializedStyle.spacingBetweenElements))
        }
    }

    /**
     * Builds the image entities of the gallery held by [cardData] together with their page count.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getEntitiesAndPageCount(
        cardData: ComponentData.CardData<ComponentDetail.CardDetail.EnhancedCard>
    ): Pair<List<String>, Int> {
        // Generic types are erased, so this cast checks only that the state is a Content; the
        // ImageGallery type argument is assumed, not verified.
        val imageGallery = cardData.state as Content<ImageGallery>
        // When the card has no cover image, or no cropped URL for it, the Elvis fallback passes an
        // empty string as the cover.
        val entities: Triple<List<String>, Int, AspectRatio> =
            imageGallery.buildCardEntitiesList(
                coverImage = cardData.card.getCoverImage()?.getCroppedUrl() ?: "",
                imageAspectFactory = cardData.card.imageAspect.factory
            )
        // The builder's aspect ratio, the third element, is dropped; the card's proportions come
        // from the cover aspect in Bind instead.
        return Pair(entities.first, entities.second)
    }
}
