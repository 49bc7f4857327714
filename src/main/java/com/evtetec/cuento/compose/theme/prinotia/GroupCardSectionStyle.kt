/*
 * Gathers the styling for a card section: title text and spacing, header padding and action text,
 * and the minimum size and top padding of a footer button.
 */
package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.ui.unit.Dp
import app.cuento.style.CardStyle2 as CardStyle
import app.cuento.style.TextStyleConfig

data class GroupCardSectionStyle(

  //Card Style
  private val cardStyle: CardStyle,
  val title: TextStyleConfig,
  val titleBottomPadding: Dp,
  val headerHorizontalPadding: Dp,

  // Header Action
  val headerAction: TextStyleConfig,
  // Footer Button Section
  val footerButtonMinWidth: Dp,
  val footerButtonMinHeight: Dp,
  val footerButtonTopPadding: Dp,
)
