/*
 * Maps each Variance entry to its TypeVariance counterpart; JvmName makes Java callers see it as
 * VarianceMapper.toTypeVariance.
 */
@file:JvmName("VarianceMapper")

package typesystem

import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance

fun Variance.toTypeVariance(): TypeVariance = when (this) {
    Variance.INVARIANT -> TypeVariance.INV
    Variance.IN_VARIANCE -> TypeVariance.IN
    Variance.OUT_VARIANCE -> TypeVariance.OUT
}
