package util

/**
 * Returns `true` if this boolean is not `null` and is `true`.
 */
public inline fun Boolean?.isTrue(): Boolean = this == true
