package app.search4

import app.content5.Share

interface EntityResultProvider {
    /**
     * Returns the entity as a Share rather than as an Entity.
     */
    fun getEntity(): Share
}
