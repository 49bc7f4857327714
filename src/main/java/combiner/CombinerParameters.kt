/*
 * Requested output width and height plus the optional settings used when rewriting combiner URLs.
 */
package combiner

data class CombinerParameters(val width: Int, val height: Int, val optionalCombinerParams: OptionalCombinerParameters)
