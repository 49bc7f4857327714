package app.feed3

/**
 * A result the feed's binding view subscribes to; Empty marks a feed with nothing to show.
 */
sealed class FeedResult {
    object Empty : FeedResult()
}
