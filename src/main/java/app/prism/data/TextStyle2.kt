/*
 * Interface exposing a text string with its appearance, label, size, line spacing and bold flag.
 */
package app.prism.data

import com.evtetec.commerce.screen.view.TextAppearance

interface TextStyle2 {

    fun getText(): String

    fun getTextAppearance(): TextAppearance

    fun getLabel2(): String

    fun getTextSize(): Float

    fun getLineSpacing(): Float

    fun isBold(): Boolean
}
