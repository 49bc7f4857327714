package app.feed

/**
 * A feed endpoint's answer, in one of its two shapes: components (PrinoTiaResponse) or cards
 * (CardFeedResponse). FeedResponseJsonAdapter tells them apart.
 */
interface FeedResponse
