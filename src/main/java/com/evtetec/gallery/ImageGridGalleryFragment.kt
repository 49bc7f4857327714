/*
 * Shows a titled grid of gallery photos in a bottom-sheet dialog that opens fully expanded, and
 * turns user actions into gallery intents. The host hands over the adapters with setAdapters and
 * then calls showPhotos. The view and the adapter can become ready in either order, so both
 * onCreateView and showPhotos call bindAdapter. Card events are relayed through eventSubject, and
 * cardEvents maps each tap to MoveTo with the photo's index, merged with the Next intent sent on
 * dismissal.
 */
package com.evtetec.gallery

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.adapters.AdaptersByClass
import cards.UniformSpacingDecoration
import base.BaseBottomSheetDialogFragment
import com.evtetec.gallery.data.GalleryPhotoCardData
import com.evtetec.gallery.view.GalleryIntent as ImageGalleryIntent
import com.evtetec.gallery.view.GridImageGalleryItemAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent as PinwheelCardEvent
import pinwheel.PinwheelDataItem
import databinding.ImageGridGalleryBinding
import ui.cards.CardAdapter

class ImageGridGalleryFragment : BaseBottomSheetDialogFragment() {

    @get:LayoutRes
    override val layoutResId = R.layout.image_grid_gallery

    private lateinit var items: List<PinwheelDataItem<GalleryPhotoCardData>>

    private var binding: ImageGridGalleryBinding? = null
    private lateinit var gridAdapter: CardAdapter
    private lateinit var adapterDelegate: AdaptersByClass
    private var cardEventsDisposable: Disposable? = null

    /**
     * Lets cardEvents be subscribed before any adapter is bound; as a PublishSubject it drops
     * events that arrive while nobody is subscribed.
     */
    private val eventSubject = PublishSubject.create<PinwheelCardEvent>()
    private val intentSubject = PublishSubject.create<ImageGalleryIntent>()

    private var title = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ImageGridGalleryDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Expansion waits until the dialog is shown, and expandBottomSheet then looks up the
        // sheet's container from it.
        dialog.setOnShowListener { expandBottomSheet(it) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ImageGridGalleryBinding.inflate(inflater, container, false).also { this.binding = it }

        binding.recyclerView.layoutManager = GridLayoutManager(context, resources.getInteger(R.integer.grid_columns))
        binding.recyclerView.addItemDecoration(UniformSpacingDecoration(requireContext(), R.dimen.grid_spacing))

        bindAdapter()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding and the subscription lets a recreated view be rebound through
        // onCreateView.
        binding = null
        cardEventsDisposable?.dispose()
        cardEventsDisposable = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, including one caused by a card tap, so a tap yields both MoveTo
        // and Next.
        intentSubject.onNext(ImageGalleryIntent.Next)
        super.onDismiss(dialog)
    }

    // Binds only once both the view and the adapter are available.
    private fun bindAdapter() {
        val binding = binding

        // Whichever of onCreateView and showPhotos runs last does the binding; an earlier call has
        // no effect.
        if (binding != null && this::gridAdapter.isInitialized) {
            binding.titleText.text = title
            binding.recyclerView.adapter = gridAdapter
            // Disposing first keeps each card event forwarded once rather than once per bind; an
            // adapter error ends eventSubject for good.
            cardEventsDisposable?.dispose()
            cardEventsDisposable = gridAdapter
                .observeCardEvents()
                .subscribe({ eventSubject.onNext(it) }, { eventSubject.onError(it) })
        }
    }

    fun cardEvents(): Observable<ImageGalleryIntent> {
        return eventSubject
            .ofType(PinwheelCardEvent.CardTappedEvent::class.java)
            .map { cardTap -> selectedImageEventBuilder(cardTap) }
            .mergeWith(intentSubject.hide())
    }

    // Only the first call takes effect.
    fun setAdapters(gridAdapter: CardAdapter, adapterDelegate: AdaptersByClass) {
        if (!this::gridAdapter.isInitialized) {
            this.gridAdapter = gridAdapter
            this.adapterDelegate = adapterDelegate
        }
    }

    /**
     * Needs setAdapters to have run first, otherwise reading adapterDelegate or gridAdapter throws
     * UninitializedPropertyAccessException.
     */
    fun showPhotos(title: String, photoList: List<PinwheelDataItem<GalleryPhotoCardData>>) {
        this.title = title

        // Each photo's data is rewrapped with a grid item adapter fetched from adapterDelegate.
        items = photoList.map { data ->
            val adapter = adapterDelegate.getItemAdapter(GridImageGalleryItemAdapter::class.java) as GridImageGalleryItemAdapter
            PinwheelDataItem(data.data, adapter)
        }

        bindAdapter()
        // Submitted even without a view, so the adapter already holds the items when bindAdapter
        // attaches it.
        gridAdapter.submitList(items)
    }

    private fun selectedImageEventBuilder(event: PinwheelCardEvent.CardTappedEvent<*>): ImageGalleryIntent {
        val data = event.data as GalleryPhotoCardData
        // Matches by data equality: for data A, B, A, tapping the third photo gives 0, and no
        // match gives -1.
        val position = items.indexOfFirst { it.data == data }

        // Runs inside the map in cardEvents, so each subscriber's copy of the stream calls dismiss
        // for the same tap.
        dismiss()
        return ImageGalleryIntent.MoveTo(position)
    }

    // Opens the bottom sheet at full height.
    private fun expandBottomSheet(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        // MATCH_PARENT height together with STATE_EXPANDED makes the sheet fill its parent instead
        // of stopping at a peek height.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
