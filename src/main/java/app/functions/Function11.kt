package app.functions

/**
 * Unlike lower arities, this declares no invoke and only inherits from kotlin.Function.
 */
interface Function11<in T1, in T2, in T3, in T4, in T5, in T6, in T7, in T8, in T9, in T10, in T11, out R> :
    kotlin.Function<R>
