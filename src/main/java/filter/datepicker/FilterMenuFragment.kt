/*
 * Dialog fragment for the filter menu that reports back presses and cancellation as system events
 * and sizes its window as a fraction of the screen. Other code pushes menu events with emit and
 * reads only the first through firstEventOrError. In onStart the dialog gets cancel and key
 * listeners, is first stretched to match parent, and is then resized from a float resource unless
 * that resource is -1.
 */
package filter.datepicker

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.KeyEvent
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import app.event.BackPressed
import app.event.Start
import com.evtetec.filterMenu.data.FilterMenuEvent
import com.evtetec.filterMenu.injection.FilterMenuComponent
import com.evtetec.mvi.MviDialogFragment
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Single
import resources.Dimens
import resources.Styles
import resources.ThemeRes

class FilterMenuFragment : MviDialogFragment<FilterMenuComponent>() {

    /**
     * A PublishRelay does not replay, so events sent before subscription are lost.
     */
    private val events = PublishRelay.create<FilterMenuEvent>()

    override fun getThemeResId(): Int =
        ThemeRes.filterMenu

    fun firstEventOrError(): Single<FilterMenuEvent> = events.firstOrError()

    private fun handleKeyEvent(keyCode: Int, event: KeyEvent): Boolean {
        // Only ACTION_UP counts, so one press sends one event; returning true consumes it so the
        // dialog does not cancel itself.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            sendSystemEvent(BackPressed)
            return true
        }
        return false
    }

    /**
     * Cancelling by back or outside touch sends Start.
     */
    private fun DialogInterface.onDismissRequested(): Unit =
        sendSystemEvent(Start)

    private fun DialogInterface.onKeyPressed(code: Int, event: KeyEvent): Boolean =
        handleKeyEvent(code, event)

    fun emit(event: FilterMenuEvent) = events.accept(event)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, Styles.filterMenuDialog)
    }

    override fun onStart() {
        super.onStart()
        // The dialog and its window exist by onStart, so listeners and size are applied here.
        dialog?.apply { configureDialog() }
    }

    private fun Dialog.configureDialog() {
        setOnCancelListener { onDismissRequested() }
        setOnKeyListener { _, code, event -> onKeyPressed(code, event) }
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        applyWidthFraction(ResourcesCompat.getFloat(requireActivity().resources, Dimens.filterMenuSizePercentage))
        setCanceledOnTouchOutside(true)
    }

    private fun applyWidthFraction(percentage: Float) {
        // A value whose integer part is -1 leaves the match-parent layout; e.g. 0.8 truncates to 0
        // and goes on to resize.
        if (percentage.toInt() == WindowManager.LayoutParams.MATCH_PARENT) return

        // On Android 11 and later, system-bar and cutout insets are subtracted first. Example:
        // 1080x2400 bounds, 80 top and 120 bottom insets, 0.8 gives 864x1760.
        val window: Size = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                val activity = requireActivity()
                val metrics = activity.windowManager.currentWindowMetrics
                val insets = metrics.windowInsets
                    .getInsetsIgnoringVisibility(
                        WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
                    )
                val w = metrics.bounds.width() - insets.left - insets.right
                val h = metrics.bounds.height() - insets.top - insets.bottom
                Size((w * percentage).toInt(), (h * percentage).toInt())
            }
            else -> {
                // Older versions scale the full display size with no insets removed.
                val size = Point()
                val activity = requireActivity()
                activity.windowManager?.defaultDisplay?.getSize(size)
                Size((size.x * percentage).toInt(), (size.y * percentage).toInt())
            }
        }
        dialog?.window?.setLayout(window.width, window.height)
    }
}
