/*
 * Describes bookmark changes over entity references, either a per-reference flag map or a removal
 * set, and exposes the affected references the same way for both.
 */
package com.evtetec.model.core

sealed class BookmarkUpdate {

    abstract fun references(): Set<EntityRef.EntityReference<*>>

    data class UpdateBookmark(val bookmarkUpdates: Map<EntityRef.EntityReference<*>, Boolean>) : BookmarkUpdate() {

        // Only the map keys count here; the Boolean values are ignored.
        override fun references(): Set<EntityRef.EntityReference<*>> = bookmarkUpdates.keys

    }

    data class RemoveBookmark(private val references: Set<EntityRef.EntityReference<*>>) : BookmarkUpdate() {
        override fun references(): Set<EntityRef.EntityReference<*>> = references

    }
}
