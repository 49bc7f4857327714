package com.evtetec.torsarex.application.injection.service

import hs.w_2

/**
 * Answers true for every id it is given.
 */
internal object AlwaysTrueFilter : (String) -> w_2<Boolean> {

    override fun invoke(it: String): w_2<Boolean> = w_2.z(true)
}
