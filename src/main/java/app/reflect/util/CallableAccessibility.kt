/*
 * Reports whether every JVM member behind a Kotlin callable has its accessible flag set, reaching
 * kotlin-reflect's internal types through the suppressed visibility checks. It branches on the
 * kind of callable and checks each backing field, getter, setter, method or constructor that
 * exists. It returns false at the first one that is not accessible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reflect.util

import java.lang.reflect.AccessibleObject
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.asKCallableImpl

internal fun KCallable<*>.isAccessible(): Boolean {
    // KMutableProperty must come before KProperty, because every mutable property is also a
    // KProperty and would otherwise skip the setter check.
    when (this) {
        is KMutableProperty<*> -> {
            javaField?.let { if (!it.isAccessible) return false }
            javaGetter?.let { if (!it.isAccessible) return false }
            javaSetter?.let { if (!it.isAccessible) return false }
        }
        is KProperty<*> -> {
            javaField?.let { if (!it.isAccessible) return false }
            javaGetter?.let { if (!it.isAccessible) return false }
        }
        is KProperty.Getter<*> -> {
            property.javaField?.let { if (!it.isAccessible) return false }
            javaMethod?.let { if (!it.isAccessible) return false }
        }
        is KMutableProperty.Setter<*> -> {
            property.javaField?.let { if (!it.isAccessible) return false }
            javaMethod?.let { if (!it.isAccessible) return false }
        }
        is KFunction<*> -> {
            javaMethod?.let { if (!it.isAccessible) return false }
            // The default caller's member is also checked when present; a member that is not an
            // AccessibleObject is ignored.
            asKCallableImpl()?.defaultCaller?.member?.let {
                if ((it as? AccessibleObject)?.isAccessible == false) return false
            }
            javaConstructor?.let { if (!it.isAccessible) return false }
        }
        else ->
            throw UnsupportedOperationException("Unknown callable: $this (${this::class.java})")
    }

    // Reached when no present member is inaccessible, including when none exists.
    return true
}
