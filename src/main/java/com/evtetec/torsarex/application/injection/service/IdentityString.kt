/*
 * Returns its String argument unchanged, as a reusable function object.
 */
package com.evtetec.torsarex.application.injection.service

object IdentityString : (String) -> String {
    override fun invoke(it: String): String {
        return it
    }
}
