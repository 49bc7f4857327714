package com.evtetec.widget.expandabletext

import android.content.Context
import android.util.AttributeSet
import com.evtetec.widget.styleabletext.StyleableText

/**
 * ExpandableTextView that keeps its own full text and, when clicked, switches between the
 * collapsed and the expanded display of it.
 */
class SelfExpandableTextView(context: Context, attrs: AttributeSet?) : ExpandableTextView(context, attrs) {

    override val clickStyling = StyleableText.Styling(clickable = false, clickListener = { toggleExpansion() })

    /**
     * Must be set by setText before any toggle, or reading it throws.
     */
    private lateinit var fullText: String

    override val layoutChangeListener: () -> Unit = {}

    fun setText(text: String) {
        fullText = text
        setDisplayText(text)

        // Posted so the collapse check runs after the current UI-thread work, once the new text
        // has been set.
        post {
            updateCollapse()
        }
    }

    override fun toggleExpansion() {
        when (currentCollapseState) {
            CollapseState.COLLAPSED -> expandText(fullText)
            // Full text is restored first so updateCollapse recomputes from it.
            CollapseState.EXPANDED -> {
                setDisplayText(fullText)
                updateCollapse()
            }
            else -> {}
        }
    }
}
