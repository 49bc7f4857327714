/*
 * Computes the JVM erasure of a Kotlin classifier or type as a KClass. A class is its own erasure,
 * and a type parameter erases to its representative upper bound, resolved recursively. Any other
 * classifier throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reflect.util

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

internal fun KClassifier.jvmErasure(): KClass<*> =
    when (this) {
        is KClass<*> -> this
        is KTypeParameter -> {
            // prefer the first bound that is a class, neither an interface nor an annotation
            val representativeBound = upperBounds.firstOrNull {
                // Example: for T : Comparable<T>, Number, the interface Comparable is skipped and
                // Number is chosen; with only interface bounds, the first bound is used.
                val classDescriptor =
                    (it as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
                classDescriptor != null &&
                    classDescriptor.kind != ClassKind.INTERFACE &&
                    classDescriptor.kind != ClassKind.ANNOTATION_CLASS
            } ?: upperBounds.firstOrNull()

            // Falls back to Any when the parameter has no upper bounds.
            representativeBound?.jvmErasure() ?: Any::class
        }
        else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    }

/**
 * A type whose classifier is null cannot be erased and throws.
 */
internal fun KType.jvmErasure(): KClass<*> =
    classifier?.jvmErasure() ?: throw KotlinReflectionInternalError(
        "Cannot calculate JVM erasure for type: $this"
    )
