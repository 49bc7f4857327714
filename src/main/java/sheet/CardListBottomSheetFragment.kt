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
 * The library's sheets of cards (filter, sort): lists the items it is given, each drawn by the presenter the
 * item carries. Taps go to [cardEvents]; closing the sheet comes out of [dismissEvents].
 */
abstract class CardListBottomSheetFragment : BaseBottomSheetDialogFragment() {

    protected val cardEvents = PublishSubject.create<CardEvent>()

    private val dismissSubject = PublishSubject.create<OverflowEvent>()

    private var data: List<PinwheelDataItem<ContentItem>> = emptyList()

    protected var list: RecyclerView? = null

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
