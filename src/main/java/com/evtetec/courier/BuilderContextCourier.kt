package com.evtetec.courier

import io.reactivex.Observable

/**
 * A Courier that uses the builder defined context
 */
class BuilderContextCourier(
        parent : Courier,
        builderContext: () -> Any)
    : DefaultCourier<Unit, Any, Unit>(
        parent,
        Observable.just(Unit),
        builderContext,
        Unit,
        { _,b,_ -> b })
