/*
 * Shows an ExpandableTextView with its text styled when the text has content, and hides it
 * otherwise.
 */
package com.evtetec.prism.cards.ui.helper

import com.evtetec.extensions.setGone
import com.evtetec.extensions.show
import com.evtetec.widget.expandabletext.ExpandableTextView

fun ExpandableTextView.setTextOrHide(text: String?) {
  // Null, empty and whitespace-only text all take the hidden branch.
  if (text.isNullOrBlank()) {
    setGone()
  } else {
    show()
    setStyledText(text)
  }
}
