package app.feed

/**
 * A behaviour a component carries, picked by its "type" label (behaviourSubtypes).
 */
interface ComponentBehaviour {
    val type: String
}
