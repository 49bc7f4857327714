package com.evtetec.widget.styleabletext

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import androidx.annotation.IntRange
import androidx.annotation.StyleRes

/**
 * Represents a sealed hierarchy of styling options for customizing text elements in a styleable text view.
 */
public sealed class Styling {

    /**
     * Styling for setting the color of the text.
     *
     * @property color The color to apply to the text.
     */
    public data class Color(
        @ColorInt val color: Int
    ) : Styling()

    /**
     * Styling for highlighting text with a background color.
     *
     * @property color The color to apply to the background of the text.
     */
    public data class BackgroundColor(
        @ColorInt val color: Int
    ) : Styling()

    /**
     * Styling for changing the scale of the text.
     *
     * @property factor The scaling factor to apply (e.g., `1.0f` for normal scale, `1.5f` for 50% larger).
     */
    public data class Scale(
        val factor: Float
    ) : Styling()

    /**
     * Styling for including a custom font in the text.
     *
     * @property font The resource ID of the font to be used.
     */
    public data class Font(
        @FontRes val font: Int
    ) : Styling()

    /**
     * Styling for applying a typeface style (extended to include more options like strikethrough).
     *
     * @property typefaceStyle Specifies the typeface style, including [TypefaceStyle.STRIKE_THROUGH].
     */
    public data class TextStyle(
        val typefaceStyle: TypefaceStyle
    ) : Styling()

    /**
     * Styling for including a text appearance style.
     *
     * @property textAppearance The resource ID of the text appearance style to apply.
     */
    public data class TextAppearance(
        @StyleRes val textAppearance: Int
    ) : Styling()

    /**
     * Styling for creating clickable text spans, useful for links or interactive areas.
     *
     * @property linkColor The color for the link text.
     * @property enableUnderline Whether the link text should have an underline.
     * @property bold Makes the link text bold
     * @property onClick Action invoked when the link is clicked.
     */
    public data class Clickable(
        @ColorInt val linkColor: Int = -1,
        val enableUnderline: Boolean = true,
        val bold: Boolean = false,
        val onClick: (View) -> Unit
    ) : Styling()

    /**
     * Styling for applying text case transformations.
     *
     * @property case The text case to apply (e.g., UPPERCASE, LOWERCASE).
     */
    public data class TextCase(
        val case: Case
    ) : Styling()

    /**
     * Styling for adjusting the spacing between characters in the text.
     *
     * @property spacing The spacing value to apply between characters (e.g., `0.1f`, `2f`).
     */
    public data class Spacing(
        val spacing: Float
    ) : Styling()

    /**
     * Styling for bullet point adjustments
     *
     * @property gapWidth modify the width of the gap after the bullet point
     * @property bulletColor modify bullet point symbol color
     * @property drawBullet modify bullet point symbol
     */
    public data class BulletPoint(
        @IntRange(from = 0) val gapWidth: Int,
        @ColorInt val bulletColor: Int,
        val drawBullet: Function8<Int, Int, Int, Int, Int, Boolean, Paint, Canvas, Unit>?
    ) : Styling()
}
