package commerce

import android.view.ViewGroup
import androidx.annotation.DimenRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet dialog fragment whose sheet is no wider than the dimension its subclass names;
 * on a narrower screen it keeps the full width.
 */
abstract class CommerceFragmentModule : BottomSheetDialogFragment() {

    @DimenRes
    abstract fun getDimenRes(): Int

    override fun onStart() {
        super.onStart()
        val maxWidth = resources.getDimensionPixelSize(getDimenRes())
        val width = minOf(maxWidth, resources.displayMetrics.widthPixels)
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
