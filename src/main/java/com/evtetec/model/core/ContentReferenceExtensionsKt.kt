/*
 * Extension helpers wrap Identifiable values in EntityRef and read ids or typed references back
 * out of them.
 */
package com.evtetec.model.core

import util.castOrNullOf

fun <T : Identifiable> T.wrapContent(): EntityRef.EntityInstance<T> = EntityRef.EntityInstance(this)
fun EntityRef<*>.resolveEntity(): Identifiable? = castOrNullOf(Identifiable::class)
fun EntityRef<*>.getEntityId(): String? = resolveEntity()?.id
/**
 * An instance gives back its stored reference, and UnknownEntityRef gives null.
 */
fun EntityRef<*>.asTypedReference(): EntityRef.EntityReference<*>? = when (val ref = this) {
    is EntityRef.EntityInstance -> ref.reference
    is EntityRef.EntityReference -> ref
    EntityRef.UnknownEntityRef -> null
}
