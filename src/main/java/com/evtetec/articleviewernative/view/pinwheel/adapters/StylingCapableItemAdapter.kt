package com.evtetec.articleviewernative.view.pinwheel.adapters

import com.evtetec.model.article.ArticleSection
import com.evtetec.model.core.TextFormat
import com.evtetec.model.core.TextStyle
import com.evtetec.widget.styleabletext.Case
import com.evtetec.widget.styleabletext.Styling
import com.evtetec.widget.styleabletext.TypefaceStyle
import itemadapter.ItemAdapter
import itemdata.ContentType
import itemdata.ItemCardEvent
import itemdata.ItemData

/**
 * Subclasses render a section type and supply the card events that link styles publish.
 */
internal abstract class StylingCapableItemAdapter<Section : ArticleSection> : ItemAdapter<ItemData<Section>>() {

  /**
   * Converting between a [TextFormat] to an ornate [Styling] requires creation of the correct
   * target type.
   */
  fun styleToStyling(textStyle: TextStyle, onClick: () -> Unit): Styling =
    when (textStyle.format) {
      // The when is an expression with no else, so every TextFormat needs a branch; a new format
      // will not compile until it is mapped here.
      TextFormat.UPPERCASE -> Styling.CaseStyling(
        Case.UPPERCASE
      )
      TextFormat.LOWERCASE -> Styling.CaseStyling(
        Case.LOWERCASE
      )
      TextFormat.UNDERLINE -> Styling.TypefaceStyling(
        TypefaceStyle.UNDERLINE
      )
      TextFormat.ITALIC -> Styling.TypefaceStyling(
        TypefaceStyle.ITALIC
      )
      TextFormat.BOLD -> Styling.TypefaceStyling(
        TypefaceStyle.BOLD
      )
      // Color and the second flag keep their defaults
      TextFormat.LINK -> Styling.LinkStyling(
        clickable = true
      ) { onClick() }
      TextFormat.STRIKETHROUGH -> Styling.TypefaceStyling(
        TypefaceStyle.STRIKE_THROUGH
      )
    }

  /**
   * Card event implementation is not known to the outer adapter.
   */
  abstract fun createCardEvent(contentType: ContentType, url: String): ItemCardEvent
}
