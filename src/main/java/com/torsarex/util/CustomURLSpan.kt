/*
 * A link span that tries to draw a torsarex_yellow underline with thickness 2. It does this by
 * looking up TextPaint's setUnderlineText(int, float) through reflection.
 */
package com.torsarex.util

import android.content.Context
import android.text.TextPaint
import android.text.style.URLSpan
import androidx.core.content.ContextCompat
import com.torsarex.R

class CustomURLSpan(url: String, private val context: Context) : URLSpan(url) {
    override fun updateDrawState(tp: TextPaint) {
        try {
            val clazz: Class<*> = TextPaint::class.java
            val method = clazz.getMethod("setUnderlineText", Int::class.javaPrimitiveType, Float::class.javaPrimitiveType)
            method.invoke(tp, ContextCompat.getColor(context, R.color.torsarex_yellow), 2.0f)
        } catch (e: Exception) {
            tp.isUnderlineText = true
        }
    }

}
