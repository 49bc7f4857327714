package bottomsheet

import androidx.annotation.DimenRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet that opens at the height its subclass names, in [sheetSizeRes].
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {
    @DimenRes
    abstract fun sheetSizeRes(): Int

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.peekHeight = resources.getDimensionPixelSize(sheetSizeRes())
    }
}
