package sortsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AdaptersByClass
import app.content5.ContentItem
import base.BaseBottomSheetDialogFragment
import com.evtetec.library.enums.OverflowEvent
import app.ui.cards.CardListAdapter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import pinwheel.PinwheelDataItem

/**
 * The library's sort sheet: lists the sort options it is given, each drawn by the presenter its
 * item carries. Taps come out of [sortEvents]; closing the sheet out of [dismissEvents].
 */
class LibrarySortBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private val cardEvents = PublishSubject.create<CardEvent>()

    private val dismissSubject = PublishSubject.create<OverflowEvent>()

    private var data: List<PinwheelDataItem<ContentItem>> = emptyList()

    private var list: RecyclerView? = null

    val sortEvents: Observable<CardEvent>
        get() = cardEvents.hide()

    fun setData(data: List<PinwheelDataItem<ContentItem>>) {
        this.data = data
        list?.let { showData(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            list = this
            showData(this)
        }

    val dismissEvents: Observable<OverflowEvent>
        get() = dismissSubject.hide()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissSubject.onNext(OverflowEvent.DISMISS)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        list = null
    }

    // Each list gets an adapter over the presenters its items carry.
    private fun showData(view: RecyclerView) {
        val adapter = CardListAdapter(AdaptersByClass(data.map { it.itemAdapter }.distinctBy { it.javaClass }), cardEvents)
        view.adapter = adapter
        adapter.submitList(data)
    }
}
