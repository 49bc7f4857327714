package events

/**
 * Sent when the boot sequence starts on a launch without a link: the direct launch that the launch
 * interaction adapters read as [launch.DirectLaunchEvent] (Telx binds adapters by the event's class, so
 * this is that event, not a class of its own).
 */
typealias BootstrapStarted = launch.DirectLaunchEvent
