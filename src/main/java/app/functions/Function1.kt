/*
 * Declares a one-argument callable: invoke consumes T1 (in) and produces R (out).
 */
package app.functions

interface Function1<in T1, out R> : kotlin.Function<R> {
    fun invoke(arg1: T1): R
}
