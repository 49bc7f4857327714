/*
 * Shows a list of display options in a bottom sheet and reports the sheet closing as a single
 * event. A factory stores the options in the fragment arguments. onViewCreated binds the layout,
 * sets up the RecyclerView and hands the options to a paged adapter, each wrapped as a Component
 * over one shared layout. Callers subscribe to item clicks through the adapter's action stream and
 * to closing through a subject that emits ContentState.Placeholder. Cancel, dismiss and the sheet
 * reaching the hidden state all go through notifyHidden, whose flag is reset for each dialog so
 * one close emits once.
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
import app.feed3.ContentState
import base.BaseBottomSheetDialogFragment
import cards.VerticalSpacingDecoration
import com.evtetec.prinotia.displayOptions.DisplayOptionDetail
import com.evtetec.prinotia.displayOptions.createDisplayOptionComponentLayout
import com.evtetec.prinotia.displayOptions.toDisplayOptionComponentPinwheelItem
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
 * A bottom sheet dialog fragment that displays the display options.
 * The display options are displayed in a RecyclerView, with a Rx driven Adapter.
 */
class DisplayOptionsDialogFragment : BaseBottomSheetDialogFragment() {
    /**
     * Emits ContentState.Placeholder as the close signal, and only to subscribers attached before
     * the close happens.
     */
    private val events = PublishSubject.create<ContentState>()
    /**
     * Set by the first close notice and cleared in onCreateDialog, so a cancel followed by the
     * hidden-state callback still yields one event per dialog.
     */
    private var hiddenNotified = false
    /**
     * Created with the fragment rather than the view, so observeItemClicks can be called before
     * onViewCreated.
     */
    private val adapter = PinwheelPagedAdapter<Component<*>, ComponentAction>(1, emptyMap(), ComponentDiffCallback())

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

        val binding = IssueCrop.bind(view)
        // The title comes from resources, not arguments; with a null context the text is set to
        // null.
        binding.bottomSheetTitle.text = context?.resources?.getString(R.string.display_option_title)

        setupRecyclerView(binding)
        setItemsFromArguments()
    }

    private fun setupRecyclerView(binding: IssueCrop) {
        with(binding.overflowRecyclerView) {
            // Inside with, a bare adapter resolves to the RecyclerView property, so the fragment's
            // adapter needs the qualified this.
            adapter = this@DisplayOptionsDialogFragment.adapter
            setHasFixedSize(true)
            val verticalSpacing = resources.getDimension(R.dimen.margin_12).toInt()
            addItemDecoration(VerticalSpacingDecoration(verticalSpacing))
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    fun observeItemClicks(): Observable<ComponentAction> = adapter.actions()

    /**
     * hide() hands out a read-only Observable, so callers cannot push events into the subject.
     */
    fun observeDismissEvents(): Observable<ContentState> = events.hide()

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        // A new dialog starts unreported, so a reshown fragment can emit its close again.
        hiddenNotified = false
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
            .apply {
                behavior.setPeekHeight(context.resources.getDimensionPixelSize(R.dimen.bottom_sheet_peek_height), true)
                // The sheet view is looked up only once the dialog is shown. If the Material
                // bottom sheet id is absent, no state callback is added and only cancel and
                // dismiss report closing.
                setOnShowListener { _ ->
                    findViewById<View>(MaterialR.id.design_bottom_sheet)?.let { bottomSheetView ->
                        BottomSheetBehavior.from(bottomSheetView).addBottomSheetCallback(
                            DisplayOptionsSheetCallback(
                                this@DisplayOptionsDialogFragment
                            )
                        )
                    }
                }
            }
    }

    private fun setItemsFromArguments() {
        // API 33 and above use the typed getter, older levels the deprecated one; null arguments
        // or a missing key give an empty list, so no items are submitted.
        val overflowItems = arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= 33) {
                arguments.getParcelableArrayList(ARGUMENT_DISPLAY_OPTIONS, DisplayOptionDetail::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelableArrayList<DisplayOptionDetail>(ARGUMENT_DISPLAY_OPTIONS)
            }
        } ?: emptyList()
        setItems(overflowItems)
    }

    /**
     * Can be called again to replace the list; each call builds a fresh layout and submits the
     * whole list.
     */
    fun setItems(displayOptionItems: List<DisplayOptionDetail>) {
        val overflowComponentLayout = createDisplayOptionComponentLayout()
        adapter.submitItems(displayOptionItems.toPinwheelItems(overflowComponentLayout))
    }

    private fun List<DisplayOptionDetail>.toPinwheelItems(
        displayOptionComponentDetail: ComponentLayout<DisplayOptionDetail>
    ) = map { displayOptionDetail ->
        Component(
            displayOptionComponentDetail,
            ComponentData.StandardData(detail = displayOptionDetail)
        )
            .toDisplayOptionComponentPinwheelItem(adapter)
    }

    /**
     * Guard makes repeated close paths harmless: cancel then STATE_HIDDEN sets the flag on the
     * first call, and the second returns early.
     */
    private fun notifyHidden() {
        if (hiddenNotified) return
        hiddenNotified = true
        events.onNext(ContentState.Placeholder)
    }

    companion object {
        /**
         * Key shared with the factory function that fills the arguments Bundle.
         */
        internal const val ARGUMENT_DISPLAY_OPTIONS = "ARGUMENT_DISPLAY_OPTIONS"
    }

    private class DisplayOptionsSheetCallback(private val fragment: DisplayOptionsDialogFragment) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // A collapse to the peek height leaves the sheet open, so only hidden is reported.
                BottomSheetBehavior.STATE_HIDDEN -> fragment.notifyHidden()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // no-op
        }
    }
}
