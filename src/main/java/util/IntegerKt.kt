/*
 * Treats a null Int as 0 and leaves other values unchanged.
 */
package util

inline fun Int?.toIntOrZero(): Int {
    return this ?: 0
}
