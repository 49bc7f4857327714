/*
 * Turns Android lifecycle callbacks into LifecycleEvent objects pushed through a private EventBus.
 * Once the relay is added to a Lifecycle as an observer, each callback emits its matching
 * singleton event. emit is public, so callers can also inject events by hand. eventsOf and
 * allEvents both read from the same bus, so every reader sees the same emissions.
 */
package com.evtetec.mvi.relay

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.event.EventBus
import app.event.EventSource
import io.reactivex.Observable

class LifecycleEventRelay : EventSource<LifecycleEvent>, DefaultLifecycleObserver {

    private val events = EventBus<LifecycleEvent>()

    override fun <T : LifecycleEvent> eventsOf(clazz: Class<T>): Observable<T> = events.eventsOf(clazz)
    fun allEvents(): Observable<LifecycleEvent> = events.asObservable()
    fun <T : LifecycleEvent> emit(t: T) = events.emit(t)

    override fun onCreate(owner: LifecycleOwner) = emit(LifecycleEvent.CreateEvent)
    override fun onStart(owner: LifecycleOwner) = emit(LifecycleEvent.StartEvent)
    override fun onResume(owner: LifecycleOwner) = emit(LifecycleEvent.ResumeEvent)
    override fun onPause(owner: LifecycleOwner) = emit(LifecycleEvent.PauseEvent)
    override fun onStop(owner: LifecycleOwner) = emit(LifecycleEvent.StopEvent)
    override fun onDestroy(owner: LifecycleOwner) = emit(LifecycleEvent.DestroyEvent)
}
