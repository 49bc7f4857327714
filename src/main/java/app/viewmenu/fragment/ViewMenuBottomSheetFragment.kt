/*
 * Shows the view menu as a bottom sheet that opens fully expanded, skips the collapsed state and
 * gets rounded top corners once shown. On start it sets the dialog width to a resource-defined
 * fraction of the screen. It also sends a Start system event when the dialog is cancelled. Callers
 * push ViewOptionAction values through emitEvent and read them through firstEventOrError, which
 * share one relay.
 */
package app.viewmenu.fragment

import android.app.Dialog
import android.graphics.Insets
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowMetrics
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.event.Start
import app.resources.Attrs
import app.resources.Dimens
import app.resources.Styles
import app.resources2.Ids
import com.evtetec.extensions.resolveThemeAttribute
import com.evtetec.mvi.MviBottomSheetDialogFragment
import com.evtetec.viewMenu.data.ViewOptionAction
import com.evtetec.viewMenu.injection.ViewMenuComponent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Single
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

/*
 * Bottom sheet dialog fragment that shows the view menu.
 */
class ViewMenuBottomSheetFragment : MviBottomSheetDialogFragment<ViewMenuComponent>() {
    /**
     * A PublishRelay replays nothing, so firstEventOrError only sees actions emitted after it
     * subscribes.
     */
    private val eventRelay: PublishRelay<ViewOptionAction> = PublishRelay.create()

    // sets the dialog width to the given fraction of the screen width without system bars and cutouts
    private fun setDialogWidthFraction(fraction: Float) {
        // A fraction whose integer part equals MATCH_PARENT, such as -1.0, leaves the layout
        // untouched.
        if (fraction.toInt() == ViewGroup.LayoutParams.MATCH_PARENT) return
        val isPostApi30: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        // On API 30 and above, the width is the window bounds minus the left and right system-bar
        // and cutout insets; older versions use the display size.
        val screenForDialog: Int = if (isPostApi30) {
            val windowMetrics: WindowMetrics = requireActivity().windowManager.currentWindowMetrics
            val insetsIgnoringVisibility: Insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
            )
            windowMetrics.bounds.width() - (insetsIgnoringVisibility.left + insetsIgnoringVisibility.right)
        } else {
            val size = Point()
            requireActivity()?.windowManager?.defaultDisplay?.getSize(size)
            size.x
        }
        // Example: a 1080 px wide screen with fraction 0.6 gives a 648 px dialog width; the height
        // always matches the parent.
        val percentageWidth: Float = screenForDialog * fraction
        dialog?.window?.setLayout(percentageWidth.toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
    }

    // returns themed style of bottom sheet dialog for this fragment
    override fun getTheme(): Int = Styles.bottomSheetTheme

    // configure the bottom sheet and set dialog's on show listener
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Together with skipCollapsed, the sheet opens expanded and never rests in the collapsed
        // state.
        dialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        dialog.behavior.setSkipCollapsed(true)

        // The background is applied on show, once the sheet view can be found in the dialog.
        dialog.setOnShowListener { applyRoundedBackground(dialog) }

        return dialog
    }

    override fun onStart() {
        super.onStart()

        dialog?.let {
            // The listener is attached in onStart, after the dialog exists.
            it.setOnCancelListener { sendSystemEvent(Start) }
        }

        setDialogWidthFraction(
            ResourcesCompat.getFloat(requireActivity().resources, Dimens.dialogWidthFraction)
        )
    }

    fun emitEvent(event: ViewOptionAction) = eventRelay.accept(event)
    /**
     * The Single emits the first action accepted after subscription.
     */
    fun firstEventOrError(): Single<ViewOptionAction> = eventRelay.firstOrError()

    private fun applyRoundedBackground(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog.findViewById<View>(Ids.bottomSheet)
        // Without the sheet view, the background is left unchanged.
        if (bottomSheet != null) {
            val cornerRadius = bottomSheetDialog.context.resources.getDimension(Dimens.cornerRadius)
            // Only the top two corners get the radius; the bottom corners stay square.
            val shapeAppearanceModel = ShapeAppearanceModel
                .builder()
                .setTopLeftCorner(0, cornerRadius)
                .setTopRightCorner(0, cornerRadius)
                .build()

            val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
            // The tint resolves the theme's sheet background attribute, so the shape takes the
            // theme color.
            shapeDrawable.setTint(bottomSheetDialog.context.resolveThemeAttribute(Attrs.sheetBackground))

            // Apply the shape drawable to the BottomSheet
            ViewCompat.setBackground(bottomSheet, shapeDrawable)
        }
    }
}
