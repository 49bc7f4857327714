/*
 * Shows a bottom sheet dialog that opens fully expanded, skips the collapsed state, gets rounded
 * top corners tinted with the theme background once shown, and sets its width as a fraction of the
 * window. Each start makes cancelling the dialog send the Start system event, then applies the
 * width ratio read from resources. Events passed to emitEvent go into a relay that keeps no
 * history, so firstEvent only sees events accepted after it is subscribed.
 */
package app.sortmenu

import android.app.Dialog
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.event.Start
import com.evtetec.extensions.resolveThemeAttribute
import com.evtetec.mvi.MviBottomSheetDialogFragment
import com.evtetec.sortMenu.data.SortMenuEvent
import com.evtetec.sortMenu.injection.SortMenuComponent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Single
import res.Attrs
import res.Dimens
import res.Styles

class SortMenuFragment : MviBottomSheetDialogFragment<SortMenuComponent>() {
    /**
     * A PublishRelay does not replay, so an event accepted while nothing is subscribed is dropped.
     */
    private val events: PublishRelay<SortMenuEvent> = PublishRelay.create<SortMenuEvent>()

    override fun getTheme() = Styles.sortMenuTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the base class returns a dialog of another type.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed, dismissing by drag goes straight from expanded to hidden.
            skipCollapsed = true
        }
        // The background is applied on show; if the sheet view cannot be found, applyBackground
        // does nothing.
        bottomSheetDialog.setOnShowListener {
            applyBackground(bottomSheetDialog)
        }
        return bottomSheetDialog
    }

    override fun onStart() {
        super.onStart()
        // Setting the listener on every start replaces the one from the previous start.
        dialog?.setOnCancelListener {
            sendSystemEvent(Start)
        }
        setDialogWidth(ResourcesCompat.getFloat(requireActivity().resources, Dimens.widthRatio))
    }

    private fun applyBackground(bottomSheetDialog: BottomSheetDialog) {
        bottomSheetDialog.findViewById<View>(rxdesign.R.id.design_bottom_sheet)?.also { bottomSheet ->
            val trayRadius = bottomSheetDialog.context.resources.getDimension(Dimens.cornerRadius)
            val shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, trayRadius)
                .setTopRightCorner(CornerFamily.ROUNDED, trayRadius)
                .build()

            val materialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
                setTint(bottomSheetDialog.context.resolveThemeAttribute(Attrs.backgroundColor))
            }

            ViewCompat.setBackground(bottomSheet, materialShapeDrawable)
        }
    }

    /**
     * With a ratio of 0.5 and a window 1080 pixels wide, the dialog is 540 pixels wide, and its
     * height always fills the parent.
     */
    private fun setDialogWidth(widthRatio: Float) {
        //Default -1 means that the derived widthRatio from the layout container will be used.
        if (widthRatio.toInt() != -1) {
            // From API 30, the width is the window bounds minus the left and right system bar and
            // caption insets.
            val screenWidth = if (Build.VERSION.SDK_INT >= 30) {
                val windowMetrics = requireActivity().windowManager.currentWindowMetrics
                val windowInsets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.captionBar()
                )
                windowMetrics.bounds.width() - (windowInsets.left + windowInsets.right)
            } else {
                // Before API 30, the display size is used with no insets removed, and the width
                // stays 0 if there is no window manager.
                val metrics = Point()
                @Suppress("DEPRECATION")
                requireActivity().windowManager?.defaultDisplay?.getSize(metrics)
                metrics.x
            }
            // The product is truncated, so 1081 × 0.5 gives 540.
            dialog?.window?.setLayout((screenWidth * widthRatio).toInt(), WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    fun emitEvent(event: SortMenuEvent) {
        events.accept(event)
    }

    /**
     * This waits for the next event accepted after subscription and completes with that event
     * alone.
     */
    fun firstEvent(): Single<SortMenuEvent> = events.firstOrError()
}
