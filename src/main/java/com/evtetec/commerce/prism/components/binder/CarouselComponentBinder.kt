/*
 * Binds a horizontal carousel card that emits no actions. loadCard refreshes the line
 * page-indicator decoration, submits the items to the endless CarouselAdapter, jumps to the middle
 * of the range, starts auto-scrolling and attaches pager snapping once. The scroll listener and
 * the auto-scroll stream share userScrolling and scrollSubject, so the end of a user drag restarts
 * the pause before the next advance. clear disposes the auto-scroll subscription and detaches the
 * listener.
 */
package com.evtetec.commerce.prism.components.binder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.commerce.screen.view.items.screencarousel.PageIndicator
import com.evtetec.extensions.submitListSafely
import com.evtetec.prism.card.ComponentData
import databinding.CarouselBinding
import app.carousel.decoration.CarouselDecoration
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.prism.data.CarouselData

class CarouselComponentBinder(
    view: View,
    private val mainScheduler: Scheduler = AndroidSchedulers.mainThread()
) : CardPresenter<CarouselData> {
    private val binding = CarouselBinding.bind(view)
    private val disposables = CompositeDisposable()
    private val scrollSubject = PublishSubject.create<Unit>()
    private val adapter = CarouselAdapter()
    /**
     * Set true when a drag starts; the auto-scroll filter reads it so that a tick arriving during
     * a drag is dropped.
     */
    private var userScrolling = false

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Any state after a drag, whether settling or idle, ends the user scroll once and
            // signals scrollSubject; programmatic scrolls never set the flag, so they emit
            // nothing.
            when {
                newState == RecyclerView.SCROLL_STATE_DRAGGING -> userScrolling = true
                userScrolling -> {
                    userScrolling = false
                    scrollSubject.onNext(Unit)
                }
            }
        }
    }

    init {
        binding.carousel.adapter = adapter
    }

    /**
     * clear, unlike dispose, leaves the CompositeDisposable usable for the next loadCard.
     */
    override fun clear() {
        disposables.clear()
        binding.carousel.removeOnScrollListener(scrollListener)
    }

    override fun loadCard(cardData: ComponentData<CarouselData>): Observable<ComponentAction> {
        val items = cardData.detail.getItems()

        // Walks the indices backwards so that removing one does not shift the indices still to
        // visit; decorations of other types are kept.
        for (i in binding.carousel.itemDecorationCount - 1 downTo 0) {
            if (binding.carousel.getItemDecorationAt(i) is CarouselDecoration) {
                binding.carousel.removeItemDecorationAt(i)
            }
        }

        if (cardData.detail.getPageIndicator() == PageIndicator.LINE) {
            binding.carousel.addItemDecoration(
                CarouselDecoration(context = binding.root.context, carouselSize = items.size)
            )
        }

        adapter.submitListSafely(items) {
            // Start near the middle of the endless list, aligned to the first item.
            if (items.isNotEmpty()) {
                // With 4 items, Int.MAX_VALUE / 2 is 1073741823 and the remainder is 3, so the
                // start is 1073741820, which wraps to index 0.
                binding.carousel.scrollToPosition(
                    Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % items.size
                )
            }
        }

        startAutoScroll()

        // The fling listener stays null until a snap helper attaches, so this keeps repeated loads
        // from attaching a second PagerSnapHelper, which attachToRecyclerView rejects.
        if (binding.carousel.onFlingListener == null) {
            PagerSnapHelper().attachToRecyclerView(binding.carousel)
        }

        return Observable.never()
    }

    /**
     * Subscribes a debounced tick stream that smooth-scrolls one item past the last visible one,
     * and adds the subscription to disposables.
     */
    private fun startAutoScroll() {
        // Without a LinearLayoutManager there is no last visible position to advance from, so
        // auto-scroll is skipped.
        val manager = binding.carousel.layoutManager as? LinearLayoutManager ?: return

        // Removing before adding keeps exactly one copy of the listener across repeated loads.
        binding.carousel.removeOnScrollListener(scrollListener)
        binding.carousel.addOnScrollListener(scrollListener)

        // Advance one item after a pause, unless the user is dragging.
        Observable.merge(
            Observable.timer(5000L, TimeUnit.MILLISECONDS),
            scrollSubject,
            Observable.just(Unit)
        )
            .debounce(4900L, TimeUnit.MILLISECONDS)
            .filter { !userScrolling }
            .observeOn(mainScheduler)
            .subscribe {
                // Observable.just emits at 0 ms and the timer at 5000 ms. Because they are more
                // than 4900 ms apart, each passes the debounce, at about 4900 ms and 9900 ms.
                // After that, an advance comes 4900 ms after each drag ends, and a newer emission
                // inside that window replaces an older one.
                binding.carousel.smoothScrollToPosition(manager.findLastVisibleItemPosition() + 1)
            }
            .addTo(disposables)
    }
}
