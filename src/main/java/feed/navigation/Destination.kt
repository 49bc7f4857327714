package feed.navigation

/**
 * Where a component action leads inside the feed, as DestinationNavigator.DestinationBuilder builds
 * it: Focus moves the feed to the component with that id.
 */
sealed class Destination {
    data class Focus(val componentId: String) : Destination()
}
