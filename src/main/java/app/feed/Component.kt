package app.feed

/**
 * A feed component as the API sends it: the "type" label that picks the subtype, and its data.
 */
interface Component<T> {
    val type: String
    val data: T
}
