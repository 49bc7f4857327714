package base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet dialog fragment shown in the theme its subclass names.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    abstract val themeResId: Int

    override fun getTheme(): Int = themeResId
}
