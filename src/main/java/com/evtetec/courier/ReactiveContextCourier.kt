/*
 * Attaches the reactive observable's value as each event's context and ignores the builder and
 * constant parts.
 */
package com.evtetec.courier

import io.reactivex.Observable

class ReactiveContextCourier(
        parent: Courier,
        reactiveContext: Observable<out Any>
        ): DefaultCourier<Any, Unit, Unit>(
        parent,
        reactiveContext,
        {},
        Unit,
        { r, _, _ -> r }){

}
