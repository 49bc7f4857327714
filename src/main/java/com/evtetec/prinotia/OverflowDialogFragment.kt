/*
 * Shows a titled list of overflow items in a bottom sheet, or first a progress bar, and reports
 * closing as one event. The factory fills the arguments; onViewCreated binds the layout into a
 * field, then either shows the progress bar or loads the items from the arguments. With the
 * loading flag set, the caller must later call setItems, which swaps the progress bar for the
 * list. Item clicks come from the adapter's action stream. Cancel, dismiss and the sheet hiding
 * all pass through notifyHidden, which emits Result.OnDismiss once per dialog.
 */
package com.evtetec.prinotia

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.card2.Component
import app.card2.ComponentAction
import app.card2.ComponentLayout
import app.feed3.Result
import base.BaseBottomSheetDialogFragment
import cards.VerticalSpacingDecoration
import com.evtetec.prinotia.overflow.OverflowComponentDetail
import com.evtetec.prinotia.overflow.createOverflowComponentLayout
import com.evtetec.prinotia.overflow.toOverflowComponentPinwheelItem
import com.evtetec.extensions.setGone
import com.evtetec.extensions.show
import com.evtetec.pinwheel.ComponentDiffCallback
import com.evtetec.pinwheel.v2.PinwheelPagedAdapter
import com.evtetec.prism.card.ComponentData
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.IssueCrop
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * A bottom sheet dialog fragment that displays the overflow menu items.
 * The overflow items are displayed in a RecyclerView, with a Rx driven Adapter.
 */
class OverflowDialogFragment : BaseBottomSheetDialogFragment() {
    /**
     * Emits OnDismiss once per close, on cancel, dismiss or hide. A PublishSubject replays nothing, so a
     * subscriber must attach before the sheet closes to see the event.
     */
    private val events = PublishSubject.create<Result>()
    /**
     * Cleared when a dialog is created and set by the first close path, so a cancel plus a hide
     * yield a single OnDismiss.
     */
    private var hiddenNotified = false
    /**
     * Lives with the fragment, so observeItemClicks can be called before the view is created.
     */
    private val adapter = PinwheelPagedAdapter<Component<*>, ComponentAction>(1, emptyMap(), ComponentDiffCallback())

    /**
     * Assigned in onViewCreated; setItems and showProgress both use it, so calling setItems
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: IssueCrop

    override val bottomSheetSizeRes: Int = R.dimen.bottom_sheet_size

    override fun getTheme(): Int = R.style.overflowBottomSheetDialogFragment

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        notifyHidden()
    }

    override fun dismiss() {
        super.dismiss()
        notifyHidden()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_overflow_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = IssueCrop.bind(view)
        // Missing arguments or a missing title leave the title text null.
        binding.bottomSheetTitle.text = arguments?.getString(ARGUMENT_OVERFLOW_TITLE)
        initializeRecyclerView()
        // Defaults to false both when the key is missing and when arguments are null, so the items
        // load immediately.
        val showLoading = arguments?.getBoolean(ARGUMENT_OVERFLOW_LOADING, false) ?: false
        if (showLoading) showProgress() else setItemsFromArguments()
    }

    /**
     * API 33 and above use the typed getter, older levels the deprecated one; a null Bundle or a
     * missing key gives an empty list.
     */
    private fun setItemsFromArguments() {
        val overflowItems = arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= 33) {
                arguments.getParcelableArrayList(
                    ARGUMENT_OVERFLOW_ITEM_LIST,
                    OverflowComponentDetail::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelableArrayList<OverflowComponentDetail>(ARGUMENT_OVERFLOW_ITEM_LIST)
            }
        } ?: emptyList()
        setItems(overflowItems)
    }

    private fun initializeRecyclerView() {
        with(binding.overflowRecyclerView) {
            // Inside with, a bare adapter is the RecyclerView property, so the fragment's adapter
            // needs the qualified this.
            adapter = this@OverflowDialogFragment.adapter
            setHasFixedSize(true)
            // The pixel dimension is truncated toward zero by toInt, e.g. 12.6 px becomes 12.
            val verticalSpacing = resources.getDimension(R.dimen.margin_12).toInt()
            addItemDecoration(VerticalSpacingDecoration(verticalSpacing))
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    fun observeItemClicks(): Observable<ComponentAction> = adapter.actions()

    /**
     * hide() returns a read-only Observable, so callers cannot emit into the subject.
     */
    fun observeDismissEvents(): Observable<Result> = events.hide()

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        // Reset so each new dialog instance can report its own close.
        hiddenNotified = false
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
            .apply {
                behavior.setPeekHeight(context.resources.getDimensionPixelSize(R.dimen.bottom_sheet_peek_height), true)
                // The bottom sheet view is found only after show; without it the hidden callback
                // is never attached, and only cancel or dismiss report closing.
                setOnShowListener { _ ->
                    findViewById<View>(MaterialR.id.design_bottom_sheet)?.let { bottomSheetView ->
                        BottomSheetBehavior.from(bottomSheetView).addBottomSheetCallback(
                            OverflowSheetCallback(
                                this@OverflowDialogFragment
                            )
                        )
                    }
                }
            }
    }

    /**
     * Makes the list visible and removes the progress bar before submitting, so this call also
     * ends the loading state started by showProgress.
     */
    fun setItems(overflowItems: List<OverflowComponentDetail>) {
        binding.overflowRecyclerView.show()
        binding.progressBarImageView.setGone()
        val overflowComponentLayout = createOverflowComponentLayout()
        adapter.submitItems(overflowItems.toPinwheelItems(overflowComponentLayout))
    }

    /**
     * Each item pairs the one shared layout with its own StandardData and is then converted to an
     * adapter item, keeping list order.
     */
    private fun List<OverflowComponentDetail>.toPinwheelItems(
        overflowComponentLayout: ComponentLayout<OverflowComponentDetail>
    ) = map { overflowComponentDetail ->
        Component(overflowComponentLayout, ComponentData.StandardData(detail = overflowComponentDetail))
            .toOverflowComponentPinwheelItem(adapter)
    }

    private fun showProgress() {
        binding.overflowRecyclerView.setGone()
        binding.progressBarImageView.show()
    }

    /**
     * Early return makes repeats harmless: cancel then STATE_HIDDEN emits once, because the second
     * call finds the flag already set.
     */
    private fun notifyHidden() {
        if (hiddenNotified) return
        hiddenNotified = true
        events.onNext(Result.OnDismiss)
    }

    companion object {
        /**
         * Argument keys shared with the factory function that fills the Bundle.
         */
        internal const val ARGUMENT_OVERFLOW_TITLE = "ARGUMENT_OVERFLOW_TITLE"
        internal const val ARGUMENT_OVERFLOW_ITEM_LIST = "ARGUMENT_OVERFLOW_ITEM_LIST"
        internal const val ARGUMENT_OVERFLOW_LOADING = "ARGUMENT_OVERFLOW_LOADING"
    }

    private class OverflowSheetCallback(private val fragment: OverflowDialogFragment) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Only hiding counts. Collapsing to the peek height leaves the sheet on screen.
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN -> fragment.notifyHidden()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // no-op
        }
    }
}
