package cm

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog

/**
 * Base of the app's plain dialogs: a dialog in the given style, for the layout its subclass
 * inflates and sets as content in onCreate.
 */
open class BaseDialog(
    @LayoutRes val layoutId: Int,
    context: Context,
    @StyleRes style: Int
) : AppCompatDialog(context, style)
