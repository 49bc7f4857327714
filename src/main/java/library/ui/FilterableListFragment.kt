/*
 * Shows a vertical list of filter cards with a reset button and an offline notice, and forwards
 * the list adapter's card events to subscribers. Dagger injects the adapter in onAttach, before
 * super.onAttach. onCreate then connects the adapter's events to eventSubject and submits whatever
 * data was assigned earlier. Assigning data pushes the list to the adapter and recomputes whether
 * reset is enabled. The networkConnected and resetEnabled observers write to the binding.
 * onViewCreated re-applies their current values once the views exist.
 */
package library.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AdaptersByClass
import app.content5.ContentItem
import app.injection2.OverflowSheet
import app.library2.LibraryFilterCardData
import app.ui.binding.ListItemBinding
import app.ui.recyclerdecor.DrawableDividerDecoration
import app.ui.recyclerdecor.PreInflation
import com.evtetec.extensions.showOrGone
import com.evtetec.library.enums.OverflowEvent
import com.evtetec.library.torsarex.view.pinwheel.adapter.BackgroundDiffAdapter
import common.resources.DrawableResources
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlin.properties.Delegates
import pinwheel.CardEvent
import pinwheel.PinwheelDataItem

class FilterableListFragment : OverflowSheet(), HasAndroidInjector {

    private lateinit var binding: ListItemBinding

    @Inject
    lateinit var viewModelFactory: AdaptersByClass

    @Inject
    lateinit var contentRepository: PreInflation

    @Inject
    lateinit var pinwheelAdapter: BackgroundDiffAdapter

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Before injection the adapter is skipped, and onCreate submits the stored list later. Reset
     * is enabled when at least one card carries LibraryFilterCardData with selected true. For
     * example, two filter cards with only one selected give true, and an empty list gives false.
     */
    var data: List<PinwheelDataItem<ContentItem>> by Delegates.observable(emptyList()) { _, _, new ->
        if (this::pinwheelAdapter.isInitialized) pinwheelAdapter.submitList(new)
        resetEnabled = data.any { pinwheelCard -> (pinwheelCard.data as? LibraryFilterCardData)?.selected == true }
    }

    /**
     * The offline notice and the reset button are mutually exclusive. Offline shows the notice and
     * hides reset. This writes to binding directly, so it needs the view to be inflated.
     */
    var networkConnected: Boolean by Delegates.observable(false) { _, _, new ->
        binding.filterOffline.showOrGone(!new)
        binding.filterReset.showOrGone(new)
    }

    /**
     * The button is touched only on a real change and only after inflation. Otherwise
     * onViewCreated copies the stored value onto the button.
     */
    private var resetEnabled: Boolean by Delegates.observable(false) { _, old, new ->
        if (old != new && this::binding.isInitialized) binding.filterReset.isEnabled = new
    }

    override fun onAttach(context: Context) {
        // Injection must come before super.onAttach so the injected fields exist before any later
        // callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every card event from the adapter is re-emitted through eventSubject. The list is then
        // submitted, covering data assigned before the adapter was injected.
        pinwheelAdapter.observeCardEvents().subscribe(eventSubject)
        pinwheelAdapter.submitList(data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListItemBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = binding.itemsList

        binding.filterOffline.showOrGone(!networkConnected)
        binding.filterReset.showOrGone(networkConnected)

        // set up the recyclerview
        recyclerView.adapter = pinwheelAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        recyclerView.addItemDecoration(
            DrawableDividerDecoration(
                ContextCompat.getDrawable(recyclerView.context, DrawableResources.divider)
            )
        )

        // Applies reset state that was computed while the view did not yet exist.
        binding.filterReset.isEnabled = resetEnabled
        binding.filterReset.setOnClickListener {
            onResetClicked(it)
        }

    }

    private fun onResetClicked(view: View) {
        // A reset tap is sent only as OverflowEvent.RESET on the events relay inherited from
        // OverflowSheet. This fragment changes no card selection itself.
        events.accept(OverflowEvent.RESET)
    }

    private val eventSubject: PublishSubject<CardEvent> = PublishSubject.create()
    /**
     * hide() exposes the subject only as an Observable, so callers cannot push events into it.
     */
    fun eventStream2(): Observable<CardEvent> = eventSubject.hide()
}
