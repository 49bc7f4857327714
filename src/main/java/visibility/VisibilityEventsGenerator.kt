package visibility

/**
 * Reports when composed components become visible on screen; the feed's compose view takes one
 * optionally.
 */
interface VisibilityEventsGenerator
