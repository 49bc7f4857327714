/*
 * A button that picks one of four background drawables, and a matching text color, from an integer
 * type code. The code comes from the buttonType XML attribute at construction and defaults to 0,
 * which is gold. setButtonType can change it later; it stores the new code and restyles the
 * button.
 */
package com.evtetec.commerce.screen.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.evtetec.commerce.R

class CommerceButtonView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatButton(context, attr, defStyle) {

    private var buttonType = 0

    init {
        context.obtainStyledAttributes(attr, R.styleable.CommerceButtonView).apply {
            buttonType = getInt(R.styleable.CommerceButtonView_buttonType, buttonType)
            recycle()
        }
        applyButtonStyle()
    }

    private fun applyButtonStyle() {
        // Codes 0 to 3 map to gold, gold outline, blue and blue outline; any other code matches no
        // branch and leaves the current background and text color unchanged.
        when (buttonType) {
            0 -> applyGoldStyle()
            1 -> applyGoldOutlineStyle()
            2 -> applyBlueStyle()
            3 -> applyBlueOutlineStyle()
        }
    }

    private fun applyBlueOutlineStyle() {
        this.background = ContextCompat.getDrawable(
            context,
            R.drawable.commerce_button_blue_outline
        )
        setTextColor(ContextCompat.getColor(context, R.color.button_blue_active))
    }

    private fun applyGoldOutlineStyle() {
        this.background = ContextCompat.getDrawable(
            context,
            R.drawable.commerce_button_gold_outline
        )
        // Gold outline uses white text, while blue outline uses the active blue color.
        setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    private fun applyBlueStyle() {
        this.background = ContextCompat.getDrawable(
            context,
            R.drawable.commerce_button_blue
        )
        setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    private fun applyGoldStyle() {
        this.background = ContextCompat.getDrawable(
            context,
            R.drawable.commerce_button_gold
        )
        setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    fun setButtonType(buttonType: Int) {
        // Stored first because applyButtonStyle reads the field.
        this.buttonType = buttonType
        invalidate()
        requestLayout()
        applyButtonStyle()
    }
}
