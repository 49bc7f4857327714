/*
 * Attaches a Compose alignment modifier to a stack child, chosen from the child's content position
 * and the layout scope it sits in. Row children align vertically, Column children horizontally,
 * and Box children to a corner or the center. Column children also get weight unless their
 * distribution is WrapContent. The public functions add only alignment or weight to the modifier
 * they are given.
 */
package com.evtetec.prism.cards.compose.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evtetec.practical.ContentPosition
import com.evtetec.prism.card.ComponentDetail
import app.ui.style.DimensionMode

/**
 * Unlike the column version, row content never gets a weight, so its width comes only from the
 * modifier passed in.
 */
fun RowScope.rowContentModifier(
  modifier: Modifier,
  stackContent: ComponentDetail.Standard.Stack.Content
): Modifier {
  return alignRowContent(modifier, stackContent)
}

/**
 * The result may also carry weight(1F), so this child can claim leftover height in the Column.
 */
fun ColumnScope.columnContentModifier(
  modifier: Modifier,
  stackContent: ComponentDetail.Standard.Stack.Content
): Modifier {
  return alignColumnContent(modifier, stackContent)
}

@SuppressLint("ModifierFactoryExtensionFunction")
fun BoxScope.boxContentModifier(
  modifier: Modifier = Modifier,
  stackContent: ComponentDetail.Standard.Stack.Content
): Modifier {
  // LEADING and TRAILING move the child diagonally, e.g. TRAILING puts it in the bottom-right
  // corner in a left-to-right layout.
  return when (stackContent.position) {
    ContentPosition.LEADING -> modifier.align(Alignment.TopStart)
    ContentPosition.CENTERED -> modifier.align(Alignment.Center)
    ContentPosition.TRAILING -> modifier.align(Alignment.BottomEnd)
  }
}

@SuppressLint("ModifierFactoryExtensionFunction")
private fun RowScope.alignRowContent(
  modifier: Modifier,
  stackContent: ComponentDetail.Standard.Stack.Content
): Modifier {
  // Row alignment is vertical only: LEADING means the top edge, and TRAILING means the bottom
  // edge.
  return when (stackContent.position) {
    ContentPosition.LEADING -> modifier.align(Alignment.Top)
    ContentPosition.CENTERED -> modifier.align(Alignment.CenterVertically)
    ContentPosition.TRAILING -> modifier.align(Alignment.Bottom)
  }
}

@SuppressLint("ModifierFactoryExtensionFunction")
private fun ColumnScope.alignColumnContent(
  modifier: Modifier,
  stackContent: ComponentDetail.Standard.Stack.Content
): Modifier {
  val alignedModifier = when (stackContent.position) {
    // Start and End follow layout direction, so LEADING is the right edge in a right-to-left
    // locale.
    ContentPosition.LEADING -> modifier.align(Alignment.Start)
    ContentPosition.CENTERED -> modifier.align(Alignment.CenterHorizontally)
    ContentPosition.TRAILING -> modifier.align(Alignment.End)
  }
  // Only children that are not WrapContent get weight 1, which shares the Column's leftover height
  // with other weighted children.
  return if (stackContent.distribution != DimensionMode.WrapContent) {
    // For example, two non-wrap children with weight 1 split the remaining height evenly after the
    // WrapContent children are measured.
    alignedModifier.weight(1F)
  } else {
    alignedModifier
  }
}
