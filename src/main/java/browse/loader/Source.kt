package browse.loader

import hs.p_2

/**
 * An asynchronous source.
 */
interface Source {

    /**
     * Sole payload type, so a result carries no data value.
     */
    object None

    operator fun invoke(): p_2<None>
}
