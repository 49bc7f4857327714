/*
 * Gives every event the same constant context, because the reducer ignores the reactive and
 * builder values.
 */
package com.evtetec.courier

import io.reactivex.Observable

class ConstantContextCourier(
        parent : Courier,
        constantContext: Any
) : DefaultCourier<Unit, Unit, Any>(
        parent,
        Observable.just(Unit),
        { Unit },
        constantContext,
        { _,_,c -> c })
