/*
 * Extends the AppCompat search view so layout attributes can give its inner edit frame a
 * background and cap the query length, and so the view's selected state follows query focus.
 * Attributes are read once, at construction. The length cap works by rewriting the input filters
 * of the inner text field.
 */
package com.evtetec.ui.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.EditText

class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.SearchView(context, attrs, defStyleAttr) {

    init {
        if (attrs != null) {
            val attrArrays = context.obtainStyledAttributes(attrs, R.styleable.SearchView, 0, 0)

            setupEditFrameBackground(attrArrays.getDrawable(R.styleable.SearchView_queryBackground))
            val maxLength = attrArrays.getInt(R.styleable.SearchView_maxLength, -1)
            // A missing or negative maxLength becomes null, which removes any length filter
            // without adding one.
            applyMaxLength(maxLength.takeIf { it >= 0 })

            attrArrays.recycle()
        }

        setOnQueryTextFocusChangeListener { v, hasFocus -> onQueryFocusChanged(v, hasFocus) }
    }

    private fun onQueryFocusChanged(v: View, hasFocus: Boolean) {
        isSelected = hasFocus
    }

    private fun addLengthFilter(maxLength: Int) {
        val editText = findViewById<EditText>(R.id.search_src_text)
        editText.filters = editText.filters + InputFilter.LengthFilter(maxLength)
    }

    private fun removeLengthFilter() {
        val editText = findViewById<EditText>(R.id.search_src_text)
        // Only LengthFilter instances are dropped; other filters are kept in their order.
        editText.filters = editText.filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray()
    }

    /**
     * Removal runs first, so repeated calls never stack limits; for example, maxLength 20 leaves
     * exactly one LengthFilter(20).
     */
    private fun applyMaxLength(maxLength: Int?) = removeLengthFilter().also {
        maxLength?.let { addLengthFilter(it) }
    }

    private fun setupEditFrameBackground(background: Drawable?) {
        background ?: return
        findViewById<View>(R.id.search_edit_frame)?.apply {
            this.background = background
        }
    }
}
