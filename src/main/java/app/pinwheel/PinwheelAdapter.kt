/*
 * Maps item-type keys to CardPresenters and creates view holders for them, reusing holders
 * inflated ahead of time when there are any. preInflate queues asynchronous inflations for each
 * key, and as each one finishes, its presenter wraps the view in a holder that joins a pending
 * list for that key. createViewHolder first takes the oldest pending holder for the key. Only when
 * none is waiting does it inflate synchronously through the presenter and mark the new holder
 * bound. Integer view types are positions in the key list, which starts in the map's key order and
 * grows as keys are registered.
 */
package app.pinwheel

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.viewholder.BaseViewHolder
import cards.CardPresenter
import com.evtetec.log.Logger2
import inflater.AsyncInflater

open class PinwheelAdapter<K>(itemAdapterDictionary: MutableMap<K, CardPresenter<*>>) {
    private lateinit var asyncInflater: AsyncInflater
    /**
     * The map passed in is kept as is, not copied, so registerItemAdapter also writes into the
     * caller's map.
     */
    private val itemAdapters = itemAdapterDictionary
    private val itemTypes: MutableList<K> = itemAdapterDictionary.keys.toMutableList()
    private val pendingHolders: MutableMap<K, MutableList<BaseViewHolder>> = mutableMapOf()

    fun createViewHolderAt(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        // viewType is an index into itemTypes: with keys [A, B], 1 gives B, and an index outside
        // the list throws.
        return createViewHolder(viewGroup, itemTypes[viewType])
    }

    open fun createViewHolder(viewGroup: ViewGroup, viewType: K): BaseViewHolder {
        val viewHolder: BaseViewHolder? = pollPendingHolder(viewType)

        viewHolder?.run {
            Logger2.debug().log("returning cached view, viewType: $viewType")
            return this
        }

        Logger2.debug().log("onCreateViewHolder: viewType: $viewType")

        // This is reached only when no pending holder is waiting, and an unknown key throws
        // IllegalStateException.
        val itemAdapter = itemAdapters[viewType] ?: throwUnregistered(viewType)
        val holder = itemAdapter.inflateViewHolder(viewGroup.context, viewGroup).apply {
            markBound()
        }

        return holder
    }

    open fun getItemAdapter(itemType: K): CardPresenter<*>? {
        return itemAdapters[itemType]
    }

    open fun preInflate(view: View?, preInflationTask: List<Pair<K, Int>>) {
        view?.context?.let { context ->
            asyncInflater = AsyncInflater(context)
            inflateItems(preInflationTask, view as? ViewGroup)
        }
    }

    /**
     * repeats count number of inflations per item and stores them in the pendingHolders store
     */
    private fun inflateItems(list: List<Pair<K, Int>>, parent: ViewGroup?) {

        for ((key, count) in list) {

            val pinwheelItemAdapter = itemAdapters[key]
            if (pinwheelItemAdapter != null) {
                repeat(count) {

                    asyncInflater.inflate(
                        resid = pinwheelItemAdapter.getLayoutId(),
                        parent = parent
                    ) { view, _, _ ->
                        onViewInflated(key, pinwheelItemAdapter, view)
                    }
                }
            } else {
                // Keys earlier in the list have already been queued when an unknown key throws
                // here.
                throwUnregistered(key)
            }
        }
    }

    private fun onViewInflated(viewType: K, viewHolderFactory: CardPresenter<*>, view: View) {
        addPendingHolder(viewType, viewHolderFactory.createViewHolder(view))
    }

    private fun throwUnregistered(viewType: K): Nothing {
        throw IllegalStateException("viewType: $viewType, is not registered with this adapter")
    }

    private fun pollPendingHolder(viewType: K): BaseViewHolder? {
        // Takes the holder whose inflation finished first, or returns null when none is pending
        // for the key.
        return pendingHolders[viewType]?.removeHolderAt(0)
    }

    // Takes the element at index (if any) out of the list and returns it
    @Suppress("UNCHECKED_CAST")
    private fun <E> List<E>.removeHolderAt(index: Int): E? {
        val item = getOrNull(index)
        (this as MutableCollection<E?>).remove(item)
        return item
    }

    private fun addPendingHolder(viewType: K, holder: BaseViewHolder) {
        pendingHolders.getOrPut(viewType) { mutableListOf() }.add(holder)
    }

    /**
     * Register a ViewHolder factory function to [viewType].
     *
     * @param viewType              Viewtype
     * @param pinwheelItemAdapter  [BaseViewHolder] factory.
     */
    fun registerItemAdapter(
        viewType: K,
        pinwheelItemAdapter: CardPresenter<*>
    ) {
        itemAdapters[viewType] = pinwheelItemAdapter
        itemTypes += viewType
    }

    open fun getItemPosition(itemType: K): Int {
        // Returns -1 for an unregistered type, and the first position for a key that was
        // registered twice.
        return itemTypes.indexOf(itemType)
    }
}
