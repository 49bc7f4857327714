package player.connectivity

/**
 * if connected and allowed return true, if not connected return default value, if connectionAllowed is false return false
 */
fun Connectable?.isAvailable(defaultValue: Boolean = true): Boolean = when {
    // A missing connectable counts as available, whatever defaultValue is.
    this == null -> true
    !isConnected() -> defaultValue
    connectionAllowed == false -> false
    else -> true
}
