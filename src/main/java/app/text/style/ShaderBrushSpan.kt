/*
 * Applies a ShaderBrush and an alpha to the TextPaint of the spanned text. The alpha is set on
 * every draw, but a shader is set only once setSize has given a size. The last shader is cached
 * together with its size, so the brush builds a new one only when the size changes.
 */
package app.text.style

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.text.platform.setAlpha
import androidx.compose.ui.geometry.Size
import util.PairFactory

internal class ShaderBrushSpan(private val shaderBrush: ShaderBrush, private val alpha: Float): CharacterStyle(),
    UpdateAppearance {
    private var size = Size.Unspecified

    private var cachedShader: Pair<Size, Shader>? = null
    fun setSize(size: Size) {
        this.size = size

    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.setAlpha(alpha)
        // Until setSize is called, only the alpha is applied, and no shader is created or cached.
        if (size == Size.Unspecified) return
        val cached = cachedShader
        val shader = if (cached != null && cached.first == size) {
            cached.second
        } else {
            shaderBrush.createShader(size)
        }
        textPaint.shader = shader
        // The cache is rewritten even when it was hit, and a new size replaces the old pair.
        cachedShader = PairFactory.pairOf(size, shader)
    }
}
