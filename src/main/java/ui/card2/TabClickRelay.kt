/*
 * Relays tab-click indices as TabClicked events to whoever subscribes to getEvents.
 */
package ui.card2

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class TabClickRelay {
    /**
     * The subject is serialized, so concurrent onNext calls are delivered in sequence. Subscribers
     * that join late miss earlier clicks.
     */
    private val subject : Subject<TabEvent> = PublishSubject.create<TabEvent>().toSerialized()

    fun selectTab(tabIndex: Int) {
        subject.onNext(TabEvent.TabClicked(tabIndex))
    }

    fun getEvents() : Observable<TabEvent> {
        return subject
    }
}
