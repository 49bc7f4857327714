/*
 * Draws a horizontal stepper: numbered circles joined by short lines in a packed ConstraintLayout
 * chain, plus one larger highlight circle that marks the current step. The init block reads the
 * step count, highlight size and starting step from XML, then builds every child. All constraints
 * go into one ConstraintSet, which is applied once at the end of setupSelectedIndicator.
 * stepCircles keeps circles and lines in chain order, while stepPairs keeps only circles and their
 * labels. setCurrentStep then slides the highlight by animating its x position.
 */
package com.evtetec.commerce.container.view.item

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
import com.evtetec.commerce.R
import com.evtetec.log.Logger2

class CommerceStepsManagerView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0,
    private var stepsNumber: Int = 3,
    private var selectedStep: Int = 0
) : ConstraintLayout(context, attr, defStyle) {
    /**
     * Circles and connector lines interleaved in chain order; for three steps the ids are 101,
     * 201, 102, 202, 103.
     */
    private val stepCircles = mutableListOf<View>()
    /**
     * One entry per step, index 0 for step 1, pairing each circle with the label whose text the
     * highlight copies.
     */
    private val stepPairs = mutableListOf<Pair<CardView, TextView>>()
    private var selectedCircle = CardView(context)
    private var selectedLabel = TextView(context)
    private var selectedCircleSize = resources.getDimensionPixelSize(R.dimen.paywall_stepper_selected_step_circles_size)

    init {
        val styledFields = context.obtainStyledAttributes(attr, R.styleable.CommerceStepsManagerView)
        stepsNumber = styledFields.getInteger(R.styleable.CommerceStepsManagerView_stepperSteps, stepsNumber)
        selectedCircleSize = styledFields.getDimensionPixelSize(R.styleable.CommerceStepsManagerView_stepperStepSelectedItemSize, selectedCircleSize)
        // selectedStep is a 0-based index into stepPairs, so the value 0 highlights the circle
        // labelled 1.
        selectedStep = styledFields.getInteger(R.styleable.CommerceStepsManagerView_selectedStep, selectedStep)
        styledFields.recycle()
        val constraintSet = ConstraintSet()
        // The set is cloned while the layout has no children yet; every later call only adds to
        // it.
        constraintSet.clone(this)
        addStepCircles(constraintSet)
        // Must follow addStepCircles: the highlight reads its text and anchor from stepPairs,
        // which is empty before that, and this call applies the whole constraint set.
        setupSelectedIndicator(constraintSet)
    }

    class FontCallback(private val label: TextView) : ResourcesCompat.FontCallback() {
        override fun onFontRetrieved(typeface: Typeface) {
            label.typeface = typeface
        }

        override fun onFontRetrievalFailed(reason: Int) {
            // On failure the label keeps its current typeface, and only the reason code is logged.
            Logger2.error().log("Failed to retrieve font: {" + reason + "}")
        }
    }

    private fun createStepLabel(num: String): TextView {
        return TextView(context).apply {
            text = num
            applyBoldFont(this)
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.screen_stepper_step_text_color))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.paywall_stepper_steps_font_size).toFloat())
        }
    }

    // Connector line placed after every step except the last one
    private fun addLineView(i: Int, constraintSet: ConstraintSet) {
        // i runs from 1 to stepsNumber, so three steps give two lines, with ids 201 and 202.
        if (i != stepsNumber) {
            ImageView(context).apply {
                id = i + 200
                setBackgroundColor(ContextCompat.getColor(context, R.color.screen_stepper_step_circle_border_color))
                layoutParams = ConstraintLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.paywall_stepper_steps_line_width),
                    resources.getDimensionPixelSize(R.dimen.paywall_stepper_steps_line_height)
                )
                constraintSet.constrainHeight(this.id, resources.getDimensionPixelSize(R.dimen.paywall_stepper_steps_line_height))
                constraintSet.constrainWidth(this.id, resources.getDimensionPixelSize(R.dimen.paywall_stepper_steps_line_width))
                constraintSet.connect(this.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                constraintSet.connect(this.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                addView(this)
                // Stored in the chain list so chainStepCircles links it between the circle before
                // it and the circle after it.
                stepCircles.add(this as View)
            }
        }
    }

    private fun constrainStepMargin(i: Int, constraintSet: ConstraintSet, circle: CardView) {
        // when takes the first matching branch, so with a single step only the start margin is
        // set.
        when (i) {
            1 -> {
                constraintSet.setMargin(circle.id, ConstraintSet.START, resources.getDimensionPixelSize(R.dimen.paywall_left_right_steps_margin))
            }
            stepsNumber -> {
                constraintSet.setMargin(circle.id, ConstraintSet.END, resources.getDimensionPixelSize(R.dimen.paywall_left_right_steps_margin))
            }
        }
    }

    private fun applyBoldFont(label: TextView) {
        // The bold typeface is set by FontCallback when the font is delivered; the return value of
        // this call is ignored.
        ResourcesCompat.getFont(context, R.font.roboto_bold, FontCallback(label), null)
    }

    private fun setupSelectedIndicator(constraintSet: ConstraintSet) {
        // Reads stepPairs[selectedStep], so selectedStep must be in 0 until stepsNumber or this
        // throws.
        updateSelectedLabel()
        selectedCircle.apply {
            isClickable = true
            layoutParams = ConstraintLayout.LayoutParams(selectedCircleSize, selectedCircleSize)
            id = 300
            background = ContextCompat.getDrawable(context, R.drawable.commerce_selected_step_circle)
            radius = (selectedCircleSize / 2).toFloat()
            addView(selectedLabel)
        }

        addView(selectedCircle)
        constrainSelectedCircle(constraintSet)
    }

    private fun updateSelectedLabel() {
        selectedLabel.apply {
            text = stepPairs[selectedStep].second.text
            applyBoldFont(this)
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.screen_stepper_step_selected_text_color))
            includeFontPadding = false
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.paywall_stepper_steps_font_size).toFloat())
        }
    }

    private fun addStepCircles(constraintSet: ConstraintSet) {
        // Step numbers start at 1; with stepsNumber 0 nothing is created, and chainStepCircles
        // then calls reduceIndexed on an empty list, which throws.
        for (i in 1..stepsNumber) {
            val stepCircle = CardView(context)
            val stepLabel = createStepLabel(i.toString())
            stepCircle.apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.paywall_stepper_step_circles_size),
                    resources.getDimensionPixelSize(R.dimen.paywall_stepper_step_circles_size)
                )
                // Circle ids are i + 100, which keeps them apart from line ids (i + 200) and the
                // highlight id 300 that the constraints refer to.
                id = i + 100
                background = ContextCompat.getDrawable(context, R.drawable.commerce_step_circle)
                radius = (resources.getDimensionPixelSize(R.dimen.paywall_stepper_step_circles_size) / 2).toFloat()
                addView(stepLabel)
                constraintSet.connect(this.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                constraintSet.connect(this.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                constraintSet.constrainHeight(this.id, resources.getDimensionPixelSize(R.dimen.paywall_stepper_step_circles_size))
                constraintSet.constrainWidth(this.id, resources.getDimensionPixelSize(R.dimen.paywall_stepper_step_circles_size))
                constrainStepMargin(i, constraintSet, this)
                // The qualified this is needed because a bare addView inside apply would add the
                // view to the card itself.
                this@CommerceStepsManagerView.addView(this)
                stepCircles.add(this as View)
                stepPairs.add(Pair(this, stepLabel))
                addLineView(i, constraintSet)
            }
        }
        chainStepCircles(constraintSet)
    }

    /**
     * Half the size difference between the two circles. For example, 40px selected and 30px
     * regular give 5px. Shifting left by that centers the larger circle over the smaller one.
     */
    private fun getSelectedOffset(): Float =
        (selectedCircleSize -
                resources.getDimensionPixelSize(R.dimen.paywall_stepper_step_circles_size)).toFloat() / 2

    private fun getStepCircle(i: Int): CardView {
        return stepPairs[i].first
    }

    private fun chainStepCircles(constraintSet: ConstraintSet) {
        // A single circle has no neighbour to chain to, so it is centered between the parent
        // edges.
        if (stepCircles.size == 1) {
            stepCircles.first().let { child ->
                constraintSet.connect(child.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                constraintSet.connect(child.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }
        } else {
            // reduceIndexed starts with the first view as acc and index 1 for the second view;
            // returning child makes it acc for the next pair, so each adjacent pair gets linked.
            stepCircles.reduceIndexed { index, acc, child ->
                //Circle left anchoring
                if (index == 1) {
                    constraintSet.connect(acc.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    // The chain style is set on the head, the first view, and packs circles and
                    // lines together.
                    constraintSet.setHorizontalChainStyle(acc.id, ConstraintSet.CHAIN_PACKED)
                }

                // Both directions are connected because ConstraintLayout forms a chain only from
                // mutual links.
                constraintSet.connect(acc.id, ConstraintSet.END, child.id, ConstraintSet.START)
                //Previous circle to child right anchoring
                constraintSet.connect(child.id, ConstraintSet.START, acc.id, ConstraintSet.END)

                //Last circle right anchoring
                if (index == stepCircles.size - 1) {
                    constraintSet.connect(child.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }

                return@reduceIndexed child
            }
        }
    }

    private fun constrainSelectedCircle(constraintSet: ConstraintSet) {
        constraintSet.connect(selectedCircle.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSet.connect(selectedCircle.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        // Aligned to the start edge of the selected step; translationX below then centers it
        // horizontally.
        constraintSet.connect(selectedCircle.id, ConstraintSet.START, getStepCircle(selectedStep).id, ConstraintSet.START)
        constraintSet.constrainHeight(selectedCircle.id, selectedCircleSize)
        constraintSet.constrainWidth(selectedCircle.id, selectedCircleSize)
        // Applies every constraint gathered for circles, lines and the highlight; this is the only
        // applyTo call.
        constraintSet.applyTo(this)
        selectedCircle.translationX = -getSelectedOffset()
    }

    fun setCurrentStep(index: Int) {
        // The index is 0-based and not checked, so a value outside stepPairs throws before
        // anything animates.
        val stepCircle = stepPairs[index].first
        // Setting x changes translationX only, so the start constraint stays on the initially
        // selected step. With 40px and 30px circles and the target at x 100, the end value is 95.
        // Positions come from the current layout, so the view should already be laid out.
        ValueAnimator.ofFloat(selectedCircle.x, stepCircle.x - getSelectedOffset()).apply {
            duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
            addUpdateListener { valueAnimator ->
                selectedCircle.x = valueAnimator.animatedValue as Float
            }
            start()
        }
        selectedLabel.text = stepPairs[index].second.text
        selectedStep = index
    }
}
