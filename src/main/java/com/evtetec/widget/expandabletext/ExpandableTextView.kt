package com.evtetec.widget.expandabletext

import android.content.Context
import android.text.StaticLayout
import android.text.TextUtils
import android.util.AttributeSet
import com.evtetec.widget.styleabletext.Styling
import com.evtetec.widget.styleabletext.StylingInfo
import com.evtetec.widget.styleabletext.TypefaceStyle
import com.evtetec.widget.styleabletext.applyStyling
import com.google.android.material.textview.MaterialTextView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import widget.R

open class ExpandableTextView(
    context: Context,
    attrs: AttributeSet?
) : MaterialTextView(context, attrs) {

    /**
     * Sets whether or not this [ExpandableTextView] is expandable or not.
     */
    var enableExpandableBehavior = true

    enum class CollapseState {
        EXPANDED, COLLAPSED
    }

    private var displayText: String = " "
    protected val clickStyling = Styling.Clickable(enableUnderline = false) {
        val collapseState = collapseState
        when (collapseState) {
            CollapseState.COLLAPSED ->
                expand()
            CollapseState.EXPANDED ->
                collapse()
            else -> Unit
        }
    }
    private var textStyles: List<StylingInfo> = emptyList()
    private var collapseState = CollapseState.COLLAPSED

    /**
     * The updated view state to reflect if the content is collapsed or expanded
     */
    val expandableTextViewEvent: Subject<ExpandableTextEvent> = PublishSubject.create()

    /**
     * The text to display when this the view is collapsed and clickable to expand.
     */
    private var ellipsisText = "…"

    /**
     * The text to display when this the view is expanded and clickable to collapse it.
     */
    private var collapseLabel = " "


    /**
     * The number of lines to set [collapseMaxLines] when this this [ExpandableTextView] is collapsed
     */
    var collapseMaxLines = 2

    /**
     * The +1 skips the space that joins the text and the label. For text of length 10, the label
     * is styled from index 11.
     */
    private fun createBoldStyle(startIndex: Int, length: Int) =
        StylingInfo(
            Styling.TextStyle(TypefaceStyle.BOLD), startIndex + 1, length
        )

    private fun ellipsizeText(staticLayout: StaticLayout): CharSequence {
        val numberOfLines = staticLayout.lineCount

        var totalTextWidth = 0
        (0 until numberOfLines).forEach { index ->
            val singleLineWidth = staticLayout.getLineWidth(index)
            // Each line width is truncated to an int before it is added.
            totalTextWidth += singleLineWidth.toInt()
        }

        val textEllipsisSize = paint.measureText(" $ellipsisText")
        val allowedTextSize = totalTextWidth - textEllipsisSize

        return TextUtils.ellipsize(
            displayText,
            paint,
            allowedTextSize,
            ellipsize
        )
    }

    private fun createLayout(screenWidth: Int): StaticLayout {
        // Capping at collapseMaxLines means the summed widths cover only the lines shown when
        // collapsed.
        return StaticLayout.Builder.obtain(displayText, 0, displayText.length, paint, screenWidth)
            .setMaxLines(collapseMaxLines)
            .setIncludePad(false)
            .setEllipsize(ellipsize)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .build()
    }

    private fun updateTextStyles(newText: String, appendedText: String) {
        val clickableSelectorSpan = StylingInfo(
            clickStyling,
            startIndex = newText.length + 1,
            length = appendedText.length
        )

        val boldSelectorSpan = createBoldStyle(newText.length, appendedText.length)

        // Styles that start at or past the new text length are dropped, and the rest are clamped
        // to end at it. For text of length 10, a style at 8 of length 5 becomes length 2.
        val newTextStyles = textStyles
            .asSequence()
            .filter { it.startIndex < newText.length } // We can't exceed the length of the text, so don't include anything that falls after
            .map {
                // If one of the old text styles is supposed to go beyond the new length, adjust it down accordingly
                val exceedsLength = it.startIndex + it.length > newText.length
                val length = if (exceedsLength) {
                    newText.length - it.startIndex
                } else {
                    it.length
                }

                it.copy(
                    length = length
                )
            }
            .plus(clickableSelectorSpan)
            .plus(boldSelectorSpan)
            .toList()

        // The text and the label are joined by one space, and the click and bold spans start just
        // after it.
        applyStyling("$newText $appendedText", newTextStyles)
    }

    private fun updateViewState(widthMeasureSpec: Int) {
        val screenWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Compound padding includes both the padding and any compound drawables, so it leaves only
        // the width the text can use.
        val textPaddingLeftRight = compoundPaddingLeft + compoundPaddingRight
        val displayWidth = (screenWidth - textPaddingLeftRight).coerceAtLeast(0)
        val rawLayout = createLayout(displayWidth)
        val ellipsizedText = ellipsizeText(rawLayout)
        val raw = rawLayout.text.toString()

        // it's possible that our display text length was already set but not yet loaded, so don't allow it to be empty
        val isEllipsizing = raw != displayText && displayText.isNotEmpty()

        if(isEllipsizing) {
            if (collapseState == CollapseState.COLLAPSED) {
                updateTextStyles(ellipsizedText.toString(), ellipsisText)
            } else {
                // The full text gets the collapse label instead. That label is empty when attrs
                // are given without one.
                updateTextStyles(displayText, collapseLabel)
            }
        } else {
            applyTextStyles()
        }
    }

    /**
     * The event fires before the state is stored, even when the state is unchanged.
     * getDistinctEvents filters out the repeats.
     */
    private fun setCurrentCollapseState(value: CollapseState) {
        when (value) {
            CollapseState.COLLAPSED -> {
                expandableTextViewEvent.onNext(ExpandableTextEvent.CollapsedEvent)
            }
            CollapseState.EXPANDED -> {
                expandableTextViewEvent.onNext(ExpandableTextEvent.ExpandedEvent)
            }
        }

        collapseState = value

        if(enableExpandableBehavior) {
            updateViewState(measuredWidth)
        }
    }

    init {
        attrs?.let {
            context.theme.obtainStyledAttributes(
                it,
                R.styleable.ExpandableText,
                0,
                0
            ).apply {
                ellipsisText = getString(R.styleable.ExpandableText_et_collapsedLabel) ?: ellipsisText
                // With attrs, a missing label gives an empty string, not the initial single space.
                collapseLabel = getString(R.styleable.ExpandableText_et_expandedLabel) ?: ""
                collapseMaxLines =
                    getInteger(R.styleable.ExpandableText_et_collapsedMaxLines, 2)

                recycle()
            }
        }
    }

    /**
     * Repeated expand or collapse calls emit the same object, so these are dropped here.
     */
    fun getDistinctEvents(): Observable<ExpandableTextEvent> {
        return expandableTextViewEvent
            .hide()
            .distinctUntilChanged()
    }

    /**
     * Expand the content of the [ExpandableTextView]
     */
    fun expand() {
        setCurrentCollapseState(CollapseState.EXPANDED)
    }

    /**
     * Collapse the content of the [ExpandableTextView]
     */
    fun collapse() {
        setCurrentCollapseState(CollapseState.COLLAPSED)
    }

    /**
     * Sets the styled text with a given list of [textStyles] to display in the view.
     *
     * ### Important:
     * If the text contains clickable text elements in the [textStyles] parameter, it is the caller's responsibility
     * that at least one have the ability to toggle this [ExpandableTextView] with one of the available [ExpandableTextEvent]s.
     */
    fun setStyledText(text: String, textStyles: List<StylingInfo> = emptyList()) {
        displayText = text
        this.textStyles = textStyles

        // With the behavior disabled, the whole text is shown with no toggle label.
        if (enableExpandableBehavior) {
            updateViewState(measuredWidth)
        } else {
            applyTextStyles()
        }

        // Accessibility gets the full text even when what is shown is cut short.
        contentDescription = text
    }
    

    fun applyTextStyles() {
        if (textStyles.isEmpty()) {
            super.setText(displayText)
        } else {
            applyStyling(displayText, textStyles)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (enableExpandableBehavior) {
            updateViewState(widthMeasureSpec)
        }
        // The text is restyled before super measures it, so the height matches the collapsed or
        // expanded text.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
