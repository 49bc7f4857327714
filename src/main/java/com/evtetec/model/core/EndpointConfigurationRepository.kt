/*
 * Holds a container id with an optional type, and prints it labelled as Container.
 */
package com.evtetec.model.core

data class Container2(val id: String, val type: String?) {
    override fun toString(): String = "Container(id=$id, type=$type)"
}
