package app.feed.source

/**
 * A way a viewer is authenticated for media (none, direct, ISP, MVPD, open); each provider is a
 * singleton object.
 */
interface AuthProvider
