package system

/**
 * The view module's name for the host's system events; the same relay the view reads.
 */
typealias SystemRelay = relay.SystemRelay
