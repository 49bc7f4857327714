/*
 * Declares a two-argument callable whose invoke maps T1 and T2 to R.
 */
package app.functions

interface Function2<in T1, in T2, out R> : kotlin.Function<R> {
    fun invoke(arg1: T1, arg2: T2): R
}
