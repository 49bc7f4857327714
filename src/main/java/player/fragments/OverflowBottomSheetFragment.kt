/*
 * A bottom sheet that shows overflow components read from its arguments, and reports taps and
 * closing through two streams. onViewCreated binds the title and tags, attaches the shared adapter
 * to the list and submits the items; the adapter's actions feed getItemsStream. Dismiss, cancel
 * and the sheet reaching the hidden or collapsed state each push a Default marker into
 * getEventStream, so one close can produce more than one event.
 */
package player.fragments

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.card2.Component
import app.card2.ComponentAction
import app.events.SealedMarker
import app.resources2.R
import cards.VerticalSpacingDecoration
import bottomsheet.BaseBottomSheetFragment
import com.evtetec.media.video.model.VideoPlayerOverflowComponent
import com.evtetec.media.video.model.createOverflowComponentLayout
import com.evtetec.media.video.model.toOverflowComponentPinwheelItem
import com.evtetec.pinwheel.ComponentDiffCallback
import com.evtetec.pinwheel.v2.PinwheelPagedAdapter
import com.evtetec.prism.card.ComponentData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ui.binding.ListScreenBinding

class OverflowBottomSheetFragment : BaseBottomSheetFragment() {
    /**
     * The adapter is created with the fragment instance, so it outlives view recreation, and
     * getItemsStream can be subscribed to before the view exists.
     */
    private val pinwheelAdapter =
        PinwheelPagedAdapter<Component<*>, ComponentAction>(
            1,
            emptyMap(),
            ComponentDiffCallback()
        )
    /**
     * This is a plain PublishSubject, so subscribers see only the markers emitted after they
     * subscribe.
     */
    private val eventSubject = PublishSubject.create<SealedMarker>()
    override fun getTheme() = R.style.OverflowBottomSheetStyle
    override fun sheetSizeRes() = R.dimen.bottomSheetPeekHeight
    override fun isCancelable() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.list_screen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ListScreenBinding.bind(view)
        // The title key fills subtitleText and the tags key fills titleText. Missing arguments
        // give null text.
        binding.subtitleText.text = arguments?.getString("ARGUMENT_OVERFLOW_TITLE")
        binding.titleText.text = arguments?.getString("ARGUMENT_OVERFLOW_TAGS")
        // The close icon goes through the dismiss override below, so it also emits a marker.
        binding.iconView.setOnClickListener { dismiss() }
        setupRecyclerView(binding)
        loadOverflowItems()
    }

    fun getItemsStream(): Observable<ComponentAction> = pinwheelAdapter.actions()

    fun getEventStream(): Observable<SealedMarker> = eventSubject.hide()

    private fun notifyDismissed() {
        // Every closing path emits the same Default marker, so subscribers cannot tell dismiss,
        // cancel and collapse apart.
        eventSubject.onNext(SealedMarker.Default)
    }

    override fun dismiss() {
        super.dismiss()
        notifyDismissed()
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling the dialog arrives here rather than through the dismiss override, so the
        // marker is sent here too.
        super.onCancel(dialog)
        notifyDismissed()
    }

    private fun loadOverflowItems() {

        // Null arguments and a missing key both fall back to an empty list, so an empty list is
        // submitted.
        val overflowItems =
            arguments?.let {
                // Android 13 and later use the typed overload; earlier versions need the
                // deprecated unchecked one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayList(
                        "ARGUMENT_OVERFLOW_ITEM_LIST",
                        VideoPlayerOverflowComponent::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableArrayList<VideoPlayerOverflowComponent>("ARGUMENT_OVERFLOW_ITEM_LIST")
                }
            } ?: emptyList()

        pinwheelAdapter.submitItems(
            overflowItems.map {
                // Each parcelled component is wrapped with the overflow layout and turned into an
                // item bound to this adapter.
                Component(
                    createOverflowComponentLayout(),
                    ComponentData.StandardData(it)
                ).toOverflowComponentPinwheelItem(pinwheelAdapter)
            })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return createBottomSheetDialog(savedInstanceState)
    }

    private fun createBottomSheetDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        // This calls the base class implementation, not this class's override, so there is no
        // recursion. The cast throws if the base class does not return a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The peek height uses the same dimension as sheetSizeRes, and the change is animated.
        dialog.behavior.setPeekHeight(
            dialog.context.resources.getDimensionPixelSize(R.dimen.bottomSheetPeekHeight),
            true
        )
        // The sheet view is looked up only once the dialog shows. If it is not found, no callback
        // is added.
        dialog.setOnShowListener { _ ->
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val bottomSheetBehavior = BottomSheetBehavior.from(it)
                bottomSheetBehavior.addBottomSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            // The collapsed state counts as closed as well as the hidden one, so
                            // dragging down to the peek height emits a marker without dismissing
                            // the sheet.
                            BottomSheetBehavior.STATE_HIDDEN,
                            BottomSheetBehavior.STATE_COLLAPSED,
                            -> {
                                notifyDismissed()
                            }
                            else -> {}
                        }
                    }
                },)
            }
        }
        return dialog
    }

    private fun setupRecyclerView(binding: ListScreenBinding) {
        binding.recyclerView.apply {
            adapter = pinwheelAdapter
            this.setHasFixedSize(true)
            this.addItemDecoration(
                VerticalSpacingDecoration(
                    binding.recyclerView.resources
                        .getDimension(R.dimen.videoOverlayOverflowVerticalSpacing)
                        .toInt(),
                )
            )
            this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }
}
