/*
 * RecyclerView list adapter for pinwheel data items. Diffing uses CardDiffCallback, and the
 * PinwheelAdapter delegate supplies both the view types and the view holders. Binding hands each
 * holder the shared card event subject, and observeCardEvents exposes that subject in hidden form,
 * so callers can subscribe but cannot emit into it.
 */
package ui.cards

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.content5.ContentItem
import app.pinwheel.PinwheelAdapter
import app.viewholder.BaseViewHolder
import cards.CardPresenter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Executor
import pinwheel.CardEvent
import pinwheel.bind
import pinwheel.PinwheelDataItem

open class CardAdapter(
        private val adapterDelegate: PinwheelAdapter<Class<out CardPresenter<*>>>,
        private val cardEventsPublisher: PublishSubject<CardEvent> = PublishSubject.create<CardEvent>(),
        diffBackgroundThreadExecutor : Executor? = null
) : ListAdapter<PinwheelDataItem<out ContentItem>, BaseViewHolder>(
        AsyncDifferConfig.Builder(CardDiffCallback())
                .setBackgroundThreadExecutor(diffBackgroundThreadExecutor)
                .build()
) {
    fun observeCardEvents(): Observable<CardEvent> = cardEventsPublisher.hide()

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) = with(getItem(position)) {
        bind(viewHolder, cardEventsPublisher)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = adapterDelegate.createViewHolderAt(parent, viewType)

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)

        val position = holder.bindingAdapterPosition
        // The holder's position may be NO_POSITION, or past the end of a list that has shrunk, so
        // both cases are checked before reading the item.
        if (position != RecyclerView.NO_POSITION && currentList.size > position) {
            getItem(position).itemAdapter.onUnbind(holder)
        }
    }

    override fun getItemId(position: Int) = getItem(position).data.id.hashCode().toLong()

    /**
     * The view type is the delegate's index for the item adapter's class, and onCreateViewHolder
     * passes that index back to build the matching holder.
     */
    override fun getItemViewType(position: Int) = adapterDelegate.getItemPosition(getItem(position).itemAdapter.javaClass)
}
