/*
 * Shows a bottom sheet dialog whose peek height comes from the fragment arguments. A height of
 * zero opens the sheet expanded and leaves the window's dim flag as it is; any other height clears
 * the dim. Once the dialog is shown, the sheet view gets its background colour, a full width and a
 * state callback. The callback dims the background on expansion and, on collapse or hide, removes
 * the dim and sends Start. Cancelling the dialog also sends Start.
 */
package garrazo

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.event.Start
import app.views.ViewIds
import com.evtetec.mvi.MviBottomSheetDialogFragment
import com.evtetec.garrazo.injection.GarrazoComponent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class GarrazoBottomSheet : MviBottomSheetDialogFragment<GarrazoComponent>() {

    private fun configureDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        // A missing bundle or key falls back to 0, which equals FULL_HEIGHT, so the sheet opens
        // expanded.
        val peekHeight = arguments?.getInt("arg_peek_height") ?: 0
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The second argument animates the change to the new peek height.
        dialog.behavior.setPeekHeight(peekHeight, true)
        if (peekHeight == FULL_HEIGHT) {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            // A partly open sheet starts undimmed; the state callback adds the dim back when the
            // user expands it.
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        dialog.window?.attributes?.windowAnimations = Styles.BottomSheetAnimation
        // Styling and the state callback are applied in the show listener, after the dialog's
        // views exist.
        dialog.setOnShowListener { di -> onDialogShown(di) }
        return dialog
    }

    private fun onDialogShown(di: DialogInterface) {
        // Update the behavior state callback to listen for events.
        val bottomSheet = (di as BottomSheetDialog).findViewById<View>(ViewIds.bottomSheet)
        bottomSheet?.let { v ->
            v.setBackgroundColor(ContextCompat.getColor(v.context, GarrazoColors.bottomSheetBackground))
            val bottomSheetBehavior = BottomSheetBehavior.from(v)
            bottomSheetBehavior.addBottomSheetCallback(BottomSheetStateCallback(dialog = di))
            // Bottom sheet width set to MATCH_PARENT.
            v.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Assigning the same layout params again makes the view request a new layout, so the
            // width change takes effect.
            v.layoutParams = v.layoutParams
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return configureDialog(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog, which is why it is called
        // here in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, Styles.BottomSheetDialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling, for example by touching outside the sheet or pressing back, sends the same
        // Start event that a collapse or hide sends.
        sendSystemEvent(Start)
    }

    /**
     * Inner class, so the callback can call the fragment's sendSystemEvent.
     */
    private inner class BottomSheetStateCallback(
            private val dialog: DialogInterface
    ) : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // do nothing
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    (dialog as BottomSheetDialog).window?.setFlags(
                            WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                            WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }
                // Collapse and hide are handled the same way, and any other state, such as
                // dragging or settling, is ignored.
                BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> {
                    sendSystemEvent(Start)
                    (dialog as BottomSheetDialog).window?.clearFlags(
                            WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }
            }
        }
    }

    companion object {
        /**
         * A peek height of zero marks a fully expanded sheet; it is also the default when no
         * height is passed.
         */
        private const val FULL_HEIGHT = 0
    }
}
