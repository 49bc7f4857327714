package app.rx

import browse.loader.Source
import hs.p_2

/**
 * Keeps no state; each invoke builds a new value.
 */
class EmptyEventSource : Source {

    override fun invoke(): p_2<Source.None> =
        p_2.i0<Source.None>()
}
