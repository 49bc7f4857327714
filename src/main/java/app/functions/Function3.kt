/*
 * Declares a three-argument callable whose invoke maps T1 to T3 onto R.
 */
package app.functions

interface Function3<in T1, in T2, in T3, out R> : kotlin.Function<R> {
    fun invoke(arg1: T1, arg2: T2, arg3: T3): R
}
