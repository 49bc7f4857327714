package log.channel

/**
 * This is a hard-coded feature flag for logging.
 */
fun isLoggingEnabled(): Boolean {
    // Always false, so LogChannelRegistry never installs the channel aggregate.
    return false
}
