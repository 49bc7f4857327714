package pinwheel

import cards.CardPresenter

/**
 * This class groups the model data to create a view with the adapter interface [CardPresenter].
 * The adapter will be responsible to bind (backed with a ViewHolder) to its own view.
 *
 * @param data model data.
 * @param itemAdapter adapter used to map the model data to a view. An item of a subtype may stand
 * where an item of its supertype is expected, its adapter still taking the subtype's data.
 */
data class PinwheelDataItem<out T>(
        val data: T,
        val itemAdapter: CardPresenter<in @UnsafeVariance T>
)
