package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.ui.graphics.Color

/**
 * This models color for the Prism photo component.
 * @property title Represents the color of the title of the image.
 * @property caption Represents the color of the caption of the image.
 * @property contributors Represents the color of the contribution of the image.
 * @property showMoreLessText Represents the color of the label for the expandable text.
 */
public data class PrismPhotoComponentColorScheme(
    val title: Color,
    val caption: Color,
    val contributors: Color,
    val showMoreLessText: Color,
)
