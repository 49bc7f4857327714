/*
 * Optional font weight and decoration for a text span; both default to null, so a bare constructor
 * sets neither.
 */
package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

data class TextSpanStyle(
  private val fontWeight: FontWeight? = null,
  val textDecoration: TextDecoration? = null
)
