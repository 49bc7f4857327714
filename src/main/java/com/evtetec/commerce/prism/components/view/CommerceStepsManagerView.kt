/*
 * Horizontal step indicator made of numbered circular cards joined by thin connector bars, plus a
 * larger highlight circle that carries the current step's label. The constructor reads step count,
 * highlight size and start index from XML, then fills one ConstraintSet. buildSteps adds and
 * chains the cards and bars, and setupHighlight adds the highlight and applies the set. Steps must
 * be built first, since the highlight copies its label and anchor from stepPairs. setCurrentStep
 * later slides the highlight by animating its x, leaving constraints untouched.
 */
package com.evtetec.commerce.prism.components.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.evtetec.log.Logger2
import resources.R

/**
 * stepsNumber and selectedIndex are only defaults that the step_number and step_current_index
 * attributes override. The count must be at least 1 and the index in 0 until count, or
 * construction throws.
 */
class CommerceStepsManagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    stepsNumber: Int = 3,
    selectedIndex: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var stepCount = stepsNumber
    /**
     * Zero-based, while card labels start at 1.
     */
    private var currentStep = selectedIndex
    private val highlightView: CardView = CardView(context)
    /**
     * Side of the highlight circle in pixels; step cards use step_inner_size instead.
     */
    private var stepSize = resources.getDimensionPixelSize(R.dimen.step_size)
    /**
     * Cards and bars in on-screen chain order, e.g. for three steps: card 101, bar 201, card 102,
     * bar 202, card 103.
     */
    private val stepViews = mutableListOf<View>()
    /**
     * Cards only, with their labels; list index equals step index.
     */
    private val stepPairs = mutableListOf<Pair<CardView, TextView>>()
    private val titleView = TextView(context)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CommerceStepsManagerView).run {
            stepCount = getInteger(R.styleable.CommerceStepsManagerView_step_number, stepCount)
            stepSize = getDimensionPixelSize(R.styleable.CommerceStepsManagerView_step_size, stepSize)
            currentStep = getInteger(R.styleable.CommerceStepsManagerView_step_current_index, currentStep)
            recycle()
        }
        // Cloned before any child exists and applied only once, at the end of
        // applyHighlightConstraints, so all step, bar and highlight constraints take effect
        // together.
        ConstraintSet().run {
            this.clone(this@CommerceStepsManagerView)
            buildSteps(this)
            setupHighlight(this)
        }
    }

    private fun setupHighlight(constraintSet: ConstraintSet) {
        configureTitle()

        highlightView.apply {
            isClickable = true
            layoutParams = ConstraintLayout.LayoutParams(stepSize, stepSize)
            // Card ids run 101 up and bar ids 201 up, so all ids stay distinct for up to 100
            // steps.
            id = 300
            background = ContextCompat.getDrawable(context, R.drawable.d_curved_circle_step_highlight)
            radius = (stepSize / 2).toFloat()
            addView(titleView)
        }.run { this@CommerceStepsManagerView.addView(highlightView) }

        applyHighlightConstraints(constraintSet)
    }

    private fun configureTitle() {
        titleView.apply {
            text = stepPairs[currentStep].second.text
            loadCustomFont(this@apply)
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.c_step_highlight_label))
            includeFontPadding = false
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_size_default).toFloat())
        }
    }

    private fun applyHighlightConstraints(constraintSet: ConstraintSet) {
        constraintSet.run {
            connect(highlightView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(highlightView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(highlightView.id, ConstraintSet.START, getStepCard(currentStep).id, ConstraintSet.START)
            constrainHeight(highlightView.id, stepSize)
            constrainWidth(highlightView.id, stepSize)
            applyTo(this@CommerceStepsManagerView)
        }
        // The highlight is start-aligned to the current card, so it is shifted left by the offset.
        // With stepSize 40 and inner size 30, the offset is 5 and both circles share a center.
        highlightView.translationX = -getHighlightOffset()
    }

    private fun getStepCard(index: Int): CardView = stepPairs[index].first

    private fun buildSteps(constraintSet: ConstraintSet) {
        // Card ids are i + 100, and each step except the last is followed by its bar.
        for (i in 1..stepCount) {
            createStepCard(i).apply {
                first.run {
                    constraintSet.connect(this.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    constraintSet.connect(this.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    constraintSet.constrainHeight(this.id, resources.getDimensionPixelSize(R.dimen.step_inner_size))
                    constraintSet.constrainWidth(this.id, resources.getDimensionPixelSize(R.dimen.step_inner_size))
                    applyEdgeMargin(i, constraintSet, this)
                    this@CommerceStepsManagerView.addView(this)
                    stepViews.add(this)
                }
                stepPairs.add(this)
            }
            addStepConnector(i, constraintSet)
        }
        chainSteps(constraintSet)
    }

    private fun chainSteps(constraintSet: ConstraintSet) {
        when {
            // A lone card has no bar, so it is pinned to both parent edges.
            stepViews.size == 1 -> {
                stepViews.last().run {
                    constraintSet.connect(this.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    constraintSet.connect(this.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }
            }
            else -> {
                // reduceIndexed passes neighbouring pairs with index pointing at next, starting at
                // 1. Index 1 pins the chain head to the parent start, and index size - 1 pins the
                // tail to the parent end. With zero steps the list is empty and reduceIndexed
                // throws.
                stepViews.reduceIndexed { index, prev, next ->
                    constraintSet.apply {
                        if (index == 1) {
                            connect(prev.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                            // Style 2 is ConstraintSet.CHAIN_PACKED, so cards and bars sit edge to
                            // edge, centered as a group.
                            setHorizontalChainStyle(prev.id, 2)
                        }
                        connect(prev.id, ConstraintSet.END, next.id, ConstraintSet.START)
                        connect(next.id, ConstraintSet.START, prev.id, ConstraintSet.END)
                        if (index == stepViews.size - 1) {
                            connect(next.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                        }
                    }
                    next
                }
            }
        }
    }

    private fun applyEdgeMargin(i: Int, constraintSet: ConstraintSet, cardView: CardView) {
        // when takes the first match, so with a single step only the start margin is set.
        when (i) {
            1 -> constraintSet.setMargin(cardView.id, ConstraintSet.START, resources.getDimensionPixelSize(R.dimen.step_edge_margin))
            stepCount -> constraintSet.setMargin(cardView.id, ConstraintSet.END, resources.getDimensionPixelSize(R.dimen.step_edge_margin))
        }
    }

    private fun addStepConnector(
        index: Int,
        constraintSet: ConstraintSet,
    ) {
        // The last step gets no bar, giving stepCount - 1 bars.
        if (index != stepCount) {
            ImageView(context).apply {
                id = index + 200
                setBackgroundColor(ContextCompat.getColor(context, R.color.c_step_bg))
                layoutParams = ConstraintLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.step_connector_width),
                    resources.getDimensionPixelSize(R.dimen.step_connector_height)
                )
                constraintSet.run {
                    constrainHeight(this@apply.id, resources.getDimensionPixelSize(R.dimen.step_connector_height))
                    constrainWidth(this@apply.id, resources.getDimensionPixelSize(R.dimen.step_connector_width))
                    connect(this@apply.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(this@apply.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                }
                addView(this)
                stepViews.add(this)
            }
        }
    }

    private fun createStepCard(i: Int): Pair<CardView, TextView> {
        val titleView: TextView = createStepLabel(i.toString())
        val cardSize: Int = resources.getDimensionPixelSize(R.dimen.step_inner_size)
        val stepView = CardView(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(cardSize, cardSize)
            id = i + 100
            background = ContextCompat.getDrawable(context, R.drawable.d_curved_circle_step)
            radius = (cardSize / 2).toFloat()
            addView(titleView)
        }
        return stepView to titleView
    }

    private fun createStepLabel(text: String): TextView = TextView(context).apply {
        this.text = text
        loadCustomFont(this)
        gravity = Gravity.CENTER
        setTextColor(ContextCompat.getColor(context, R.color.c_step_label))
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_size_default).toFloat())
    }

    private fun loadCustomFont(textView: TextView) {
        // The typeface is set only when the callback delivers it, so labels use the default
        // typeface until then, and keep it if retrieval fails.
        ResourcesCompat.getFont(context, R.font.squada_one, object : ResourcesCompat.FontCallback() {
            override fun onFontRetrievalFailed(reason: Int) {
                Logger2.error().log("Failed to retrieve font: {$reason}")
            }

            override fun onFontRetrieved(typeface: Typeface) {
                textView.typeface = typeface
            }
        }, null)
    }

    fun setCurrentStep(index: Int) {
        // Slides from the highlight's current x to the card's x minus the centering offset.
        // Positions come from the last layout, and an index outside stepPairs throws.
        ValueAnimator.ofFloat(highlightView.x, stepPairs[index].first.x - getHighlightOffset()).apply {
            duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
            addUpdateListener {
                updateHighlightX(it)
            }
            start()
        }
        titleView.text = stepPairs[index].second.text
        currentStep = index
    }

    private fun updateHighlightX(animator: ValueAnimator) {
        // Setting x changes translationX only; the START constraint still targets the step chosen
        // at construction.
        this@CommerceStepsManagerView.highlightView.x = animator.animatedValue as Float
    }

    // Shift that centers the larger highlight circle over a step circle.
    private fun getHighlightOffset(): Float = (stepSize - resources.getDimensionPixelSize(R.dimen.step_inner_size)) / 2f
}
