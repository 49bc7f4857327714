/*
 * Base for player controls that report events as PlayerAction values through one lazily created
 * subject, which subscribers see only as a read-only Observable. Because it is a PublishSubject, a
 * subscriber gets only the actions emitted after it subscribes.
 */
package com.evtetec.media.controls

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import player.events2.PlayerAction

abstract class PlayerControlView : PlayerView() {
    protected val controlEventSubject: Subject<PlayerAction> by lazy {
        PublishSubject.create<PlayerAction>()
    }

    open fun observeControlEvents(): Observable<PlayerAction> = controlEventSubject.hide()
}
