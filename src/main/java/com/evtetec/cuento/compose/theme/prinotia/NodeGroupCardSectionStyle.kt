package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import app.cuento.style.TextStyleConfig

/**
 * Defines the configuration for styling specific facets of a node group card.
 *
 * @property breakingNews The [TextStyleConfig] for the 'Breaking news' text on the top of a card.
 * @property breakingNewsOuterPadding The container padding around the top section of the card.
 * @property breakingNewsMinHeight The minimum height of the top breaking news section of the card.
 * @property breakingNewsTitlePadding Padding to apply to the title text in the top section of the card.
 * @property brandedImageMaxHeight The max height of the branded image in the top section of the card.
 * @property brandedImagePadding Padding to apply to the branded image in the top section of the card.
 * @property breakingNewsFooterPadding Padding around the bottom section of the card.
 * @property breakingNewsFooterHeight The height of the footer of the card.
 * @property title The [TextStyleConfig] applied to the title in the bottom section of the card.
 * @property titleBottomPadding The space between the bottom of the title and the start of the description.
 * @property description The [TextStyleConfig] applied to the description.
 * @property iconSize The size of the leading icon for the footer button.
 * @property iconPadding The padding around the leading icon for the footer button.
 * @property footerButtonMinWidth The minimum width of the footer button.
 * @property footerButtonMinHeight The minimum height of the footer button.
 * @property footerButtonTopPadding The padding above the footer button.
 */
public data class NodeGroupCardSectionStyle(
    val breakingNews: TextStyleConfig,
    val breakingNewsOuterPadding: PaddingValues,
    val breakingNewsMinHeight: Dp,
    val breakingNewsTitlePadding: PaddingValues,
    val brandedImageMaxHeight: Dp,
    val brandedImagePadding: PaddingValues,
    val breakingNewsFooterPadding: PaddingValues,
    val breakingNewsFooterHeight: Dp,
    val title: TextStyleConfig,
    val titleBottomPadding: Dp,
    val description: TextStyleConfig,
    val iconSize: Dp,
    val iconPadding: PaddingValues,
    val footerButtonMinWidth: Dp,
    val footerButtonMinHeight: Dp,
    val footerButtonTopPadding: Dp,
)
