/*
 * Shows a screen in a bottom-sheet dialog whose width is a fraction of the window. Once the dialog
 * is shown, configureSheet looks up the sheet view, sets its width from getScreenWidth and the
 * sheetWidthPercent resource, and in landscape passes state 3 to its behavior. createViewInternal
 * stops dimming behind the dialog before the base class builds the view.
 */
package screen

import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import com.evtetec.commerce.screen.injection.ScreenComponent
import com.evtetec.mvi.MviBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import jc.DimenRes
import jc.ViewIds

class BottomSheetScreenFragment : MviBottomSheetDialogFragment<ScreenComponent>() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // The cast throws unless the base dialog is a BottomSheetDialog.
            setOnShowListener { di -> configureSheet(di as BottomSheetDialog) }
        }

    private fun configureSheet(sheetDialog: BottomSheetDialog) {
        val sheet = sheetDialog.findViewById<View>(ViewIds.bottomSheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(sheet)
        // For example, a 1080px window and a percent of 0.5 give a 540px sheet.
        sheet.layoutParams = sheet.layoutParams.apply { width = getScreenWidth(ResourcesCompat.getFloat(this@BottomSheetScreenFragment.resources, DimenRes.sheetWidthPercent)) }
        if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            behavior.setState(3)
        }
    }

    private fun getScreenWidth(percent: Float): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = requireActivity().windowManager.currentWindowMetrics
            // Only left and right insets count: 2400px bounds, an 80px cutout, a 120px bar and 0.5
            // give 1100px.
            val insets = metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout())
            val insetsWidth = insets.left + insets.right
            val bounds = metrics.bounds
            (bounds.width() - insetsWidth) * percent
        } else {
            val size = Point()
            // Before API 30 no insets are subtracted.
            requireActivity().windowManager.defaultDisplay.getSize(size)
            size.x * percent
        }.toInt()
    }

    override fun createViewInternal(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Does nothing when there is no dialog or window.
        dialog?.window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        return super.createViewInternal(inflater, container)
    }
}
