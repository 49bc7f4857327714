package com.evtetec.pinwheel.visibilityevents

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Reports, once the list has stopped moving for a moment, each registered view that has come at
 * least half on screen. Scrolls are debounced on the computation scheduler; views are measured and
 * listeners called on the main thread scheduler.
 */
class VisibilityEventsGeneratorRecyclerViewOnScrollListener(
    computationScheduler: Scheduler,
    mainThreadScheduler: Scheduler
) : RecyclerView.OnScrollListener(), VisibilityEventsGeneratorRegistry {

    private class Registration(val data: Any, val listener: VisibilityEventListener) {
        var visible = false
    }

    private val registrations = LinkedHashMap<View, Registration>()

    private val scrolls = PublishSubject.create<Unit>()

    init {
        scrolls
            .debounce(SCROLL_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS, computationScheduler)
            .observeOn(mainThreadScheduler)
            .subscribe { generateEvents() }
    }

    fun register(view: View, data: Any, listener: VisibilityEventListener) {
        registrations[view] = Registration(data, listener)
        scrolls.onNext(Unit)
    }

    fun isRegistered(data: Any): Boolean = registrations.values.any { it.data == data }

    override fun unregister(view: View) {
        registrations.remove(view)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        scrolls.onNext(Unit)
    }

    private fun generateEvents() {
        val rect = Rect()
        // A copy, so a listener may register or unregister views while events are sent.
        registrations.toList().forEach { (view, registration) ->
            val visible = view.isShown &&
                view.getGlobalVisibleRect(rect) &&
                rect.height() * 2 >= view.height &&
                rect.width() * 2 >= view.width
            // Only a change to visible is reported; a view reports again after it has left the
            // screen.
            if (visible && !registration.visible) {
                registration.listener.onEvent(VisibilityEvent.Visible(registration.data))
            }
            registration.visible = visible
        }
    }

    private companion object {
        const val SCROLL_DEBOUNCE_MILLIS = 100L
    }
}
