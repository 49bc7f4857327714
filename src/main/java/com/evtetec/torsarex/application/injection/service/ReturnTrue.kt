package com.evtetec.torsarex.application.injection.service

/**
 * Access checker that allows every id; the argument is ignored.
 */
object ReturnTrue : (String) -> hs.w_2<Boolean> {
    override fun invoke(it: String): hs.w_2<Boolean> {
        return hs.w_2.z(true)
    }
}
