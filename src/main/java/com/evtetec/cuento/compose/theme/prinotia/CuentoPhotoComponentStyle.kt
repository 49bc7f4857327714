package com.evtetec.cuento.compose.theme.prinotia

import com.evtetec.cuento.compose.components.CuentoExpandableTextDecorationType
import app.cuento.style.TextStyleConfig

/**
 * This models _most_ of the styling for the Photo Component.
 *
 * @property title Represents the styling of the title of the image.
 * @property caption Represents the styling of the caption of the image.
 * @property contribution Represents the styling of the contributions of the image.
 * @property cuentoExpandableTextDecorationType the decoration used to wrap the expandable text for
 * caption and contributions.
 */
public data class CuentoPhotoComponentStyle(
    val title: TextStyleConfig,
    val caption: TextStyleConfig,
    val contribution: TextStyleConfig,
    val cuentoExpandableTextDecorationType: CuentoExpandableTextDecorationType =
        CuentoExpandableTextDecorationType.NONE,
)
