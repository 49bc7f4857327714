/*
 * A base bottom sheet dialog fragment that fixes the theme and style, starts fully hideable with
 * no peek height, rounds the sheet's top corners on show, and reports closing through an event
 * stream. DISMISS is pushed from three paths: the sheet reaching STATE_HIDDEN, onCancel and
 * dismiss(). A single close can go through more than one of these paths, so subscribers may
 * receive DISMISS from any of them. Subclasses emit on the protected relay, and outside code reads
 * it through eventStream().
 */
package app.injection2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import app.resources2.ResourceIds
import base.BaseBottomSheetDialogFragment
import com.evtetec.extensions.resolveThemeAttribute
import com.evtetec.library.enums.OverflowEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import res.ColorResources
import res.StyleResources
import res.ThemeResources

open class OverflowSheet : BaseBottomSheetDialogFragment() {

	/**
	 * Marked final so that every subclass uses the same bottom sheet theme.
	 */
	final override val themeResId: Int
		get() = ThemeResources.bottomSheetTheme

	/**
	 * A relay has no terminal events, so it keeps working after any number of dismissals.
	 */
	protected val events: Relay<OverflowEvent> = PublishRelay.create()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setStyle(DialogFragment.STYLE_NORMAL, StyleResources.bottomSheetStyle)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return super.onCreateDialog(savedInstanceState).apply {

			// The cast requires the base class to build a BottomSheetDialog; any other dialog type
			// throws ClassCastException here.
			with(this as BottomSheetDialog) {

				// With a peek height of 0 and hiding allowed, dragging the sheet down ends in the
				// hidden state rather than a collapsed strip, which the callback below reports.
				behavior.peekHeight = 0
				behavior.isHideable = true

				behavior.addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
					override fun onStateChanged(bottomSheet: View, newState: Int) {
						when (newState) {
							BottomSheetBehavior.STATE_HIDDEN -> events.accept(OverflowEvent.DISMISS)
							else -> Unit
						}
					}

					override fun onSlide(bottomSheet: View, slideOffset: Float) {
						// no-op
					}
				})

				// Runs once the dialog is shown, when its view tree exists, so findViewById can
				// find the sheet container.
				setOnShowListener { applyCornerBackground(this) }
			}
		}
	}

	private fun applyCornerBackground(bottomSheetDialog: BottomSheetDialog) {
		val bottomSheet = bottomSheetDialog.findViewById<View>(ResourceIds.bottomSheet)

		// If the container id is not found, the sheet keeps its default background.
		if (bottomSheet != null) {
			val radius = bottomSheetDialog.context.resources.getDimension(ThemeResources.cornerRadius)

			val roundedContentDrawable = MaterialShapeDrawable(
					ShapeAppearanceModel.builder()
						.setTopLeftCorner(CornerFamily.ROUNDED, radius)
						.setTopRightCorner(CornerFamily.ROUNDED, radius)
						.build()
			)

			// The shape drawable is tinted with the theme's background colour so the rounded sheet
			// matches the theme.
			roundedContentDrawable.setTint(bottomSheetDialog.context.resolveThemeAttribute(ColorResources.backgroundColor))
			ViewCompat.setBackground(bottomSheet, roundedContentDrawable)
		}
	}

	override fun onCancel(dialog: DialogInterface) {
		super.onCancel(dialog)
		events.accept(OverflowEvent.DISMISS)
	}

	override fun dismiss() {
		super.dismiss()
		events.accept(OverflowEvent.DISMISS)
	}

	fun eventStream(): Observable<OverflowEvent> {
		return events.hide()
	}
}
