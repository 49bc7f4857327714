/*
 * Applies a design-system text appearance to a TextView. Each enum value is mapped to a style
 * resource. The view's current text colors can optionally be kept. The colors are read before the
 * style is applied, so they can be put back if the style overrides them.
 */
package ui.text

import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import com.evtetec.commerce.screen.view.TextAppearance
import theme.TextAppearanceStyles

fun TextView.applyTextAppearance(appearance: TextAppearance, keepTextColor: Boolean = false) {
    val textAppearanceRes = resolveTextAppearanceRes(appearance)

    // This captures the whole color state list, so colors that depend on view state are restored
    // as well.
    val textColors = textColors
    TextViewCompat.setTextAppearance(this, textAppearanceRes)

    // If we are to keep the current text color, make sure to set it after
    // applying the said text appearance.
    if (keepTextColor) {
        setTextColor(textColors)
    }
}

@StyleRes
private fun resolveTextAppearanceRes(appearance: TextAppearance): Int {
    // The when has no else branch, so each new TextAppearance value must be mapped here before
    // this compiles.
    return when (appearance) {
        TextAppearance.T05 -> TextAppearanceStyles.t05
        TextAppearance.T05_BOLD -> TextAppearanceStyles.t05Bold
        TextAppearance.T05_ALTERNATIVE -> TextAppearanceStyles.t05Alternative
        TextAppearance.T10 -> TextAppearanceStyles.t10
        TextAppearance.T10_BOLD -> TextAppearanceStyles.t10Bold
        TextAppearance.T15 -> TextAppearanceStyles.t15
        TextAppearance.T20 -> TextAppearanceStyles.t20
        TextAppearance.T30 -> TextAppearanceStyles.t30
        TextAppearance.T40 -> TextAppearanceStyles.t40
        TextAppearance.T50 -> TextAppearanceStyles.t50
        TextAppearance.T60 -> TextAppearanceStyles.t60
        TextAppearance.T70 -> TextAppearanceStyles.t70
        TextAppearance.T80 -> TextAppearanceStyles.t80
        TextAppearance.T90 -> TextAppearanceStyles.t90
    }
}
