/*
 * Sealed placement type whose one subtype, NamedPlacement, carries a name string.
 */
package com.evtetec.model.core

sealed class Placement {
    class NamedPlacement constructor(val name: String) : Placement()
}
