package sheet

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
 * The library's filter sheet: lists the filter cards and the apply card it is given, each drawn by
 * the presenter its item carries. Taps come out of [events]; closing the sheet out of
 * [dismissEvents].
 */
class LibraryFilterBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private val cardEvents = PublishSubject.create<CardEvent>()

    private val dismissSubject = PublishSubject.create<OverflowEvent>()

    private var data: List<PinwheelDataItem<ContentItem>> = emptyList()

    private var isNetworkConnected = true

    private var list: RecyclerView? = null

    val events: Observable<CardEvent>
        get() = cardEvents.hide()

    fun setNetworkConnected(isConnected: Boolean) {
        isNetworkConnected = isConnected
        list?.isEnabled = isConnected
    }

    fun setData(data: List<PinwheelDataItem<ContentItem>>) {
        this.data = data
        list?.let { showData(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            isEnabled = isNetworkConnected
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
