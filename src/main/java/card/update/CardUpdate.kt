/*
 * A closed set of card update messages, each keyed by an id and carrying a replay flag. Component
 * updates carry data of any detail type, removal carries only the id, and a feed carries a
 * navigation target as its data source.
 */
package card.update

import com.evtetec.model.core.NavigationTarget
import com.evtetec.prism.card.ComponentData

sealed class CardUpdate {

    abstract val id: String
    /**
     * AddOrUpdateComponent and Feed must state replay explicitly, while the other two default it
     * to false.
     */
    abstract val replay: Boolean

    data class UpdateComponent(
        override val id: String,
        val data: ComponentData<*>,
        override val replay: Boolean = false
    ) :
        CardUpdate()

    data class AddOrUpdateComponent(
        override val id: String,
        val data: ComponentData<*>,
        override val replay: Boolean
    ) :
        CardUpdate()

    data class RemoveComponent(
        override val id: String,
        override val replay: Boolean = false
    ) :
        CardUpdate()

    data class Feed(
        override val id: String,
        val dataSource: NavigationTarget,
        override val replay: Boolean
    ) :
        CardUpdate()
}
