package app.content5

/**
 * This uses the implementer's equals; without an override it means reference identity.
 */
fun ContentItem.isSame(other: ContentItem): Boolean {
    return this == other
}
