/*
 * Points at content of type T either by class plus id, or directly by instance.
 */
package com.evtetec.model.core

sealed class ContentReference<T : Any> {
     data class IdReference<T : Any>(
        val type: Class<T>,
        val id: String
    ) : ContentReference<T>()

     data class InstanceReference<T : Any>(
        val value: T
    ) : ContentReference<T>()
}
