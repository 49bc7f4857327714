package sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.Observable
import pinwheel.CardEvent

/**
 * The library's filter sheet: lists the filter cards and the apply card it is given; off while the network is.
 * Taps come out of [events].
 */
class LibraryFilterBottomSheetFragment : CardListBottomSheetFragment() {

    private var isNetworkConnected = true

    val events: Observable<CardEvent>
        get() = cardEvents.hide()

    fun setNetworkConnected(isConnected: Boolean) {
        isNetworkConnected = isConnected
        list?.isEnabled = isConnected
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        super.onCreateView(inflater, container, savedInstanceState).apply { isEnabled = isNetworkConnected }
}
