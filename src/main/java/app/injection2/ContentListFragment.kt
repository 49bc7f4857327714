/*
 * A bottom sheet that shows a vertical list of content cards and re-emits the adapter's card
 * events to outside observers. Dagger fills the lateinit fields in onAttach. onCreate links the
 * adapter's event stream to the private subject and submits the current data. onCreateView
 * inflates the list layout, and onViewCreated attaches the adapter, layout manager and divider to
 * the RecyclerView. Assigning data afterwards resubmits the new list to the adapter.
 */
package app.injection2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AdaptersByClass
import app.ui.recyclerdecor.DrawableDividerDecoration
import app.ui.recyclerdecor.PreInflation
import app.ui.cards.CardRecyclerAdapter
import app.viewbinding.LinearListBinding
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import pinwheel.CardEvent
import pinwheel.PinwheelDataItem
import app.content5.ContentItem
import res.DrawableResources
import res.ViewTypes

class ContentListFragment : OverflowSheet(), HasAndroidInjector {

	@Inject
	lateinit var adapterDelegate: AdaptersByClass

	@Inject
	lateinit var preInflation: PreInflation

	@Inject
	lateinit var pinwheelAdapter: CardRecyclerAdapter

	@Inject
	lateinit var androidInjector: DispatchingAndroidInjector<Any>

	/**
	 * Setters go through DataProperty, so assigning a new list pushes it to the adapter once
	 * injection has happened.
	 */
	var data: List<PinwheelDataItem<ContentItem>> by DataProperty(emptyList(), this)
	/**
	 * A PublishSubject replays nothing, so a subscriber to dataStream sees only card events
	 * emitted after it subscribes.
	 */
	private val dataSubject = PublishSubject.create<CardEvent>()

	override fun androidInjector(): AndroidInjector<Any> {
		return androidInjector
	}

	override fun onAttach(context: Context) {
		// Injecting before super.onAttach means every lateinit field is set before onCreate and
		// the view callbacks read them.
		AndroidSupportInjection.inject(this)

		super.onAttach(context)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// The subject subscribes to the adapter stream and forwards its events, so dataStream
		// reflects every card event from this point on.
		pinwheelAdapter
				.observeCardEvents()
				.subscribe(dataSubject)

		// Covers data assigned before injection, which DataProperty stored but could not submit
		// because the adapter did not exist yet.
		pinwheelAdapter.submitList(data)
	}

	override fun onCreateView(inflater: LayoutInflater,
	                          container: ViewGroup?,
	                          savedInstanceState: Bundle?): View? {

		val contentView = inflater.inflate(ViewTypes.linearList, container, false)

		adapterDelegate.preInflate(contentView, preInflation.preInflateViews)

		return contentView
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		with(LinearListBinding.bind(view)) {
			recyclerView.apply {
				adapter = pinwheelAdapter
				layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
				addItemDecoration(DrawableDividerDecoration(ContextCompat.getDrawable(context, DrawableResources.divider)))
			}
		}
	}

	/**
	 * hide() returns a plain Observable, so callers can subscribe but cannot push events into the
	 * subject.
	 */
	val dataStream: Observable<CardEvent>
		get() = dataSubject.hide()

	private class DataProperty internal constructor(value: List<PinwheelDataItem<ContentItem>>, private val owner: ContentListFragment) : ObservableProperty<List<PinwheelDataItem<ContentItem>>>(value) {

		override fun afterChange(property: KProperty<*>, oldValue: List<PinwheelDataItem<ContentItem>>,
		                         newValue: List<PinwheelDataItem<ContentItem>>) {
			// Without this check, setting data before onAttach would throw when reading the
			// uninitialized adapter. The value is still kept and submitted later in onCreate.
			if (owner::pinwheelAdapter.isInitialized) {
				owner.pinwheelAdapter.submitList(newValue)
			}
		}
	}
}
