package base

import com.google.android.material.bottomsheet.BottomSheetDialog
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

    /**
     * Dimension resource the sheet is kept no wider than; 0 leaves the width to the theme.
     */
    open val bottomSheetSizeRes: Int = 0

    override fun onStart() {
        super.onStart()
        if (bottomSheetSizeRes != 0) {
            (dialog as? BottomSheetDialog)?.behavior?.maxWidth = resources.getDimensionPixelSize(bottomSheetSizeRes)
        }
    }
}
