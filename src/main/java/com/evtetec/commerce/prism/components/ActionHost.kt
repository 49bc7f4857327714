package com.evtetec.commerce.prism.components

import android.net.Uri
import app.card2.ComponentAction
import com.evtetec.commerce.screen.view.ScreenNavigation
import com.evtetec.prism.card.ComponentData
import io.reactivex.Observable

/**
 * Emits component actions for the screen it belongs to
 *
 * @property screen the current screen, if known
 */
interface ActionHost {
    /**
     * When null, every action from toComponentActionObservable falls back to Observable.never().
     */
    val screen: ScreenNavigation?

    /**
     * Connect this action host to a given [data] payload
     *
     * @param eventDetail optional detail passed along with the action
     *
     * @return current screen uri along with the [data] payload as an observable action,
     * or an observable that never emits when no screen is known
     */
    fun toComponentActionObservable(data: ComponentData<*>, eventDetail: String? = null): Observable<ComponentAction> {
        return screen?.let {
            // Uri.parse does not validate originalUri; eventDetail is passed through unchanged,
            // null included.
            Observable.just(ComponentAction(Uri.parse(it.originalUri), data, eventDetail))
        } ?: Observable.never()
    }
}
