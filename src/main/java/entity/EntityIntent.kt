package entity

/**
 * What an entity's layout fragment is created for: here a search for a query.
 */
sealed class EntityIntent {
    data class Search(val query: String, val autoCorrect: Boolean?) : EntityIntent()
}
