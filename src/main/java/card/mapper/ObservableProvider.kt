package card.mapper

import hs.p_2

/**
 * Called as provider(); each call returns a p_2 of untyped values.
 */
interface ObservableProvider {
    operator fun invoke(): p_2<Any>
}
