/*
 * Provides type-checked casts that return null on a mismatch, with KClass overloads that delegate
 * to the Class versions.
 */
package util

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract
import kotlin.reflect.KClass

inline fun <T, R> T.castOrNull(clazz: Class<R>): R? {
    // isInstance is false for a null receiver, so a null receiver always yields null.
    if (clazz.isInstance(this)) {
        return clazz.cast(this)
    }
    return null
}

inline fun <T, R : Any> T.castOrNullOf(clazz: KClass<R>): R? = castOrNull(
    clazz = clazz.java
)

@OptIn(ExperimentalContracts::class)
inline fun <T, R, U> T.letIfInstance(clazz: Class<R>, crossinline block: (R) -> U): U? {
    // The contract tells the compiler that block runs at most once, so callers may assign vals
    // inside it.
    contract {
        callsInPlace(block, InvocationKind.AT_MOST_ONCE)
    }
    return this.castOrNull(clazz)?.let { block(it) }
}

inline fun <T, R : Any, U> T.letIfInstanceOf(clazz: KClass<R>, crossinline block: (R) -> U): U? =
    letIfInstance(
        clazz = clazz.java,
        block = block
    )
