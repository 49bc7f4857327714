package app.dialog

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.app.AlertDialog

object WindowSizer {
    // Dimension resource ids are resolved to pixels; WRAP_CONTENT is passed through unchanged
    internal fun setSize(dialog: AlertDialog, widthRes: Int, heightRes: Int) {
        // Does nothing when the dialog has no window.
        dialog.window?.setLayout(
            if(widthRes != WRAP_CONTENT) dialog.context.resources.getDimensionPixelSize(widthRes) else widthRes,
            if(heightRes != WRAP_CONTENT) dialog.context.resources.getDimensionPixelSize(heightRes) else heightRes
        )
    }
}
