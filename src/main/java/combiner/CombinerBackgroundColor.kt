package combiner

/**
 * A background colour for the combiner to fill around a scaled image, in the string form the
 * combiner takes.
 */
data class CombinerBackgroundColor(val type: String)
