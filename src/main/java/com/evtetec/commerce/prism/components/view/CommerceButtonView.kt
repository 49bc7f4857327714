/*
 * Android button that picks one of four background-and-text-color looks from an integer style
 * number. The number comes from the cbButtonType XML attribute at construction, or later from
 * setButtonType. Both paths store the number and run the same dispatch, and only the default look
 * also makes the text bold.
 */
package com.evtetec.commerce.prism.components.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import resources.R

class CommerceButtonView : AppCompatButton {

    /**
     * Style number, 0 (the default look) unless XML or setButtonType supplies another.
     */
    private var cbButtonType: Int = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): super(context, attrs, defStyleAttr) {
        context.obtainStyledAttributes(attrs, R.styleable.CommerceButtonView).run {
            cbButtonType = this.getInt(R.styleable.CommerceButtonView_cbButtonType, cbButtonType)
            this.recycle()
            applyButtonStyle()
        }
    }

    private fun applyButtonStyle() {
        // A number outside 0 to 3 matches no branch, so the button keeps its current look. Nothing
        // is reset between looks, so the bold typeface from the default look stays after switching
        // to another.
        when (cbButtonType) {
            1 -> applyStylePrimary()
            2 -> applyStyleSecondary()
            3 -> applyStyleTertiary()
            0 -> applyStyleDefault()
        }
    }

    private fun applyStylePrimary() {
        setBackground(ContextCompat.getDrawable(context, R.drawable.d_rectangle_curved_layer_white))
        setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    private fun applyStyleSecondary() {
        setBackground(ContextCompat.getDrawable(context, R.drawable.d_rectangle_border_active))
        setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    private fun applyStyleTertiary() {
        setBackground(ContextCompat.getDrawable(context, R.drawable.d_rectangle_border_object_theme_light_mode))
        setTextColor(ContextCompat.getColor(context, R.color.c_rectangle))
    }

    private fun applyStyleDefault() {
        setBackground(ContextCompat.getDrawable(context, R.drawable.d_rectangle_curved_bg_active))
        setTextColor(ContextCompat.getColor(context, R.color.text_button_color))
        setTypeface(null, Typeface.BOLD)
    }
    
    /**
     * Restyles at once from the stored number; XML is not reread.
     */
    fun setButtonType(styleNumber: Int) {
        cbButtonType = styleNumber
        invalidate()
        requestLayout()
        applyButtonStyle()
    }
}
