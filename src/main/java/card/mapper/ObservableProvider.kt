package card.mapper

import io.reactivex.Observable

/**
 * Called as provider(); each call returns a Observable of untyped values.
 */
fun interface ObservableProvider {
    operator fun invoke(): Observable<Any>
}
