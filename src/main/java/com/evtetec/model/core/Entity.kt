/*
 * Extension helpers that branch on whether a ContentReference holds only an id or a resolved
 * instance. withInstance and instanceOrNull both route through withReferenceOrInstance, turning
 * the id-only case into null.
 */
package com.evtetec.model.core

fun <T : Any, R> ContentReference<T>.withInstance(withInstance: (T) -> R): R? =
    withReferenceOrInstance({ null }, withInstance)

fun <T : Any> ContentReference<T>.instanceOrNull(): T? = withInstance { it }

fun <T : Any, R> ContentReference<T>.withReferenceOrInstance(
    withReference: (ContentReference.IdReference<T>) -> R,
    withInstance: (T) -> R
): R = when (this) {
    is ContentReference.IdReference -> withReference(this)
    is ContentReference.InstanceReference -> withInstance(this.value)
}
