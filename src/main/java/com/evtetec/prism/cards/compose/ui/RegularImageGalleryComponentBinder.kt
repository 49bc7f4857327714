/*
 * Renders an image gallery card as a horizontally swipeable pager inside a clickable card. Bind
 * resolves the preview image list and a page count, builds the pager state from them and wraps
 * everything in the card, whose tap handler reads the pager's current page. RenderGalleryContent
 * draws the pages and stacks the text overlay and page indicator on top. A remembered flag,
 * written from inside the pager's page lambda, decides whether the text overlay is drawn.
 * PhotoContentOverlay fills that overlay with the badge, title and tags.
 */
package com.evtetec.prism.cards.compose.ui

import app.card2.ComponentAction
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaThemeAccessor
import com.evtetec.model.core.Content
import com.evtetec.model.core.ImageGallery
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.compose.helper.handleTapAction
import com.evtetec.prism.cards.compose.helper.delimitedDetailTags
import com.evtetec.prism.cards.compose.helper.resolveImageUrl
import com.evtetec.prism.cards.compose.ui.components.MediaBadge
import com.evtetec.prism.cards.ui.buildCardEntitiesList
import kotlin.Pair

/**
 * Compose component binder for regular image gallery cards.
 */
@OptIn(ExperimentalFoundationApi::class)
class RegularImageGalleryComponentBinder(
    private val actionHandler: (ComponentAction) -> Unit
) : ComponentBinder.StandardBinder<ComponentDetail.CardDetail.RegularCard> {
    /**
     * Builds the pager and card for one gallery; when content is an entity reference and the
     * second resolved value is 5, the pager holds 6 pages.
     */
    @Composable
    override fun Bind(
        componentData: ComponentData<ComponentDetail.CardDetail.RegularCard>
    ) {
        // Throws IllegalArgumentException for any other ComponentData subtype, and smart-casts
        // componentData so the CardData-only extension resolveCardEntities and the content
        // property can be used below.
        require(componentData is ComponentData.CardData)
        val detail = componentData.detail
        // The first value holds one image string per preview page; the second sizes the pager.
        val (cardEntities: List<String>, pageCount: Int) =
            componentData.resolveCardEntities()

        // A referenced gallery gets one extra page after the previews
        val pagerState = rememberPagerState(initialPage = 0, initialPageOffsetFraction = 0f) {
            // The pager state calls this lambda to get its page count, so the count follows the
            // current content type.
            when (componentData.content) {
                is Content.EntityReference -> pageCount + 1
                else -> pageCount
            }
        }

        // The card's aspect ratio comes from the thumbnail, with the theme's immersive card ratio
        // passed in.
        CuentoCard(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(
                    detail.thumbnail.aspectRatio.resolveImageUrl(
                        CuentoPrinoTiaThemeAccessor.style.immersiveCard.aspectRatio
                    )
                )
                .testTag("regularImmersiveCardParent"),
            onClick = {
                componentData.handleTapAction(actionHandler) { uri ->
                    uri.buildUpon()
                        .appendQueryParameter("position", pagerState.currentPage.toString()).build()
                }
            },
            content = {
                this@RegularImageGalleryComponentBinder.RenderGalleryContent(
                    componentData = componentData,
                    pagerState = pagerState,
                    cardEntities = cardEntities
                )
            }
        )
    }

    /**
     * Box draws later children over earlier ones, so the overlays and indicator below sit on top
     * of the pager.
     */
    @Composable
    private fun RenderGalleryContent(
        componentData: ComponentData.CardData<ComponentDetail.CardDetail.RegularCard>,
        pagerState: PagerState,
        cardEntities: List<String>
    ) {
        // Kept across recompositions; written in the page lambda and read after the pager to hide
        // the text overlay.
        var showLastPage: Boolean by remember { mutableStateOf(false) }
        val mediaBadge = componentData.detail.getMediaBadge()
        // Can be smaller than pagerState.pageCount when the extra reference page exists.
        val previewCount = cardEntities.size

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            HorizontalPager(
                state = pagerState
            ) { pageIndex: Int ->
                val currentPage = pagerState.currentPage
                // getOrNull leaves pages at or past the list's end, such as the extra reference
                // page, without an image.
                cardEntities.getOrNull(pageIndex)?.let { EnhancedImageGalleryItem(it) }
                // The last page is judged from pageIndex, so only the last preview's page draws the
                // overlay; showLastPage follows the current page, with five previews it is true
                // only while currentPage is 4.
                val isLastPage = previewCount - 1 == pageIndex
                showLastPage = previewCount - 1 == currentPage
                if (isLastPage) {
                    // Gets the full pager count, which includes any extra page, not just
                    // previewCount.
                    LastPhotoContentOverlay(mediaBadge, pagerState.pageCount)
                }
            }

            // While the last preview is current, only the last-page overlay is shown over the
            // image.
            if (!showLastPage) {
                PhotoContentOverlay(componentData = componentData)
            }
            // Sized by previews only; with 5 previews and an extra page, it gets 5 while the pager
            // has 6 pages.
            PageIndicator(numberOfItems = previewCount, pagerState = pagerState)
        }
    }

    /**
     * Draws the gradient, then a 20dp-padded column of media badge, primary text, 8dp gap and tag
     * line.
     */
    @Composable
    private fun PhotoContentOverlay(
        componentData: ComponentData.CardData<ComponentDetail.CardDetail.RegularCard>
    ) {
        val style = CuentoPrinoTiaThemeAccessor.style.immersiveComponent
        val contentColorScheme = CuentoPrinoTiaThemeAccessor.colorScheme.immersiveComponent
        immersiveGradientOverlay(gradientColors = contentColorScheme.gradientColors)

        Column(
            modifier = Modifier.padding(20.dp)
        ) {
            MediaBadge(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .testTag("immersiveCardMediaBadge"),
                mediaBadge = componentData.detail.getMediaBadge(),
                style = style.mediaBadgeStyle,
                colorScheme = contentColorScheme.mediaBadgeColorScheme
            )
            // The primary text is drawn through secondaryText, with the card title style passed as
            // textStyle.
            secondaryText(
                text = componentData.detail.getPrimaryText(),
                textStyle = CuentoPrinoTiaThemeAccessor.style.immersiveCard.titleTextStyle,
                style = style.secondaryTextStyle,
                contentColorScheme = contentColorScheme
            )
            Spacer(modifier = Modifier.height(8.dp))
            metaDataText(
                text = componentData.detail.delimitedDetailTags,
                style = style,
                contentColorScheme = contentColorScheme
            )
        }
    }

    /**
     * Because of type erasure, the cast to Content<ImageGallery> checks only that content is a
     * Content, not its type argument; the annotation silences that warning.
     */
    @Suppress("UNCHECKED_CAST")
    private fun ComponentData.CardData<ComponentDetail.CardDetail.RegularCard>.resolveCardEntities(): Pair<List<String>, Int> {
        // The gallery id serves as the log label, or an empty string when the gallery is null.
        val (cardEntities, imageGalleryTotal) =
            buildCardEntitiesList(
                entityRef = this.content as Content<ImageGallery>,
                logLabel = detail.gallery?.id.orEmpty(),
                aspectRatio = detail.format.aspectRatio
            )
        // Repacks the two values so Bind can destructure them with explicit types.
        return Pair(cardEntities, imageGalleryTotal)
    }
}
