package topic

/**
 * The topic feed source the service subcomponent exposes. No caller reads anything from it yet.
 */
interface TopicFeedSource
