package app.media.context

/**
 * The analytics kits switched off for a media session.
 */
class DisabledKits
