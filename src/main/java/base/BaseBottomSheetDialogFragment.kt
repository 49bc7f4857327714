package base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet dialog fragment shown in the theme its subclass names.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * The sheet's layout; a subclass that inflates its own view binding names it here.
     */
    open val layoutResId: Int = 0

    /**
     * By default the theme given to setStyle.
     */
    open val themeResId: Int get() = super.getTheme()

    override fun getTheme(): Int = themeResId
}
