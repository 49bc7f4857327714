package com.melrolio.ui.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

/**
 * Search view that can style the background of its edit frame and mirrors
 * the query field's focus as its own selected state.
 */
class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : androidx.appcompat.widget.SearchView(context, attrs, defStyle) {

    init {
        attrs?.let {
            context.obtainStyledAttributes(it, ResourceIds.SearchView, 0, 0)
                .apply {
                    setupEditFrameBackground(getDrawable(ResourceIds.SearchView_editFrameBackground))
                    recycle()
                }
        }
        // Selected state follows query focus, so state_selected drawables on this view change
        // while the query field is focused.
        setOnQueryTextFocusChangeListener { _, hasFocus -> isSelected = hasFocus }
    }

    private fun setupEditFrameBackground(drawable: Drawable?) {
        // Returns quietly when the edit frame is absent; a null drawable keeps the frame's current
        // background.
        val frame: View = findViewById(ViewConstants.search_edit_frame) ?: return
        drawable?.let { frame.background = drawable }
    }
}
