package com.evtetec.api.unison.entity.layout

import app.feed.Component
import com.evtetec.api.unison.raw.prinotia.Attributes
import com.squareup.moshi.JsonClass

/**
 * A screen's layout as the layout endpoints send it: an optional header component and the sections
 * below it, each with the source it reads its items from.
 */
@JsonClass(generateAdapter = true)
data class EntityLayout(
    val type: String = "default",
    val id: String,
    val reflection: String,
    val header: Component<*>?,
    val sections: List<Section>
) {

    /**
     * The adapter names the JSON's "source" and "defaultAttributes" as they are; the mapping reads
     * them as dataSource and attributes.
     */
    @JsonClass(generateAdapter = true)
    data class Section(
        val id: String,
        val title: String,
        val source: DataSource,
        val updates: List<Updates> = emptyList(),
        val defaultAttributes: Attributes? = null,
        val actionBar: ActionBar? = null
    ) {
        val dataSource get() = source
        val attributes get() = defaultAttributes

        /**
         * Where a section's items come from, picked by its "type" label (dataSourceFactory).
         */
        sealed class DataSource {
            @JsonClass(generateAdapter = true)
            data class Feed(val url: String) : DataSource()

            @JsonClass(generateAdapter = true)
            data class Components(val components: List<Component<*>>) : DataSource()

            @JsonClass(generateAdapter = true)
            data class Custom(val identifier: String) : DataSource()
        }

        /**
         * How a section learns of new items, picked by its "type" label (updatesFactory); any
         * other label reads as Default.
         */
        sealed class Updates {
            @JsonClass(generateAdapter = true)
            data class Fastcast(val fastcast: Topic) : Updates() {
                @JsonClass(generateAdapter = true)
                data class Topic(val topicId: String)
            }

            object Default : Updates()
        }

        @JsonClass(generateAdapter = true)
        data class ActionBar(val items: List<Item>) {

            /**
             * An action bar entry, picked by its "type" label (actionBarItemFactory).
             */
            sealed class Item {
                abstract val identifier: String?
                abstract val target: String?
                abstract val icon: String?
                abstract val title: String?
                abstract val gravity: String?
                abstract val type: String?

                val id get() = identifier

                @JsonClass(generateAdapter = true)
                data class DirectItem(
                    override val identifier: String?,
                    override val target: String?,
                    override val icon: String?,
                    override val title: String?,
                    override val gravity: String?,
                    override val type: String?
                ) : Item()

                @JsonClass(generateAdapter = true)
                data class DisplayOptionItem(
                    override val identifier: String?,
                    override val target: String?,
                    override val icon: String?,
                    override val title: String?,
                    override val gravity: String?,
                    override val type: String?,
                    val displayOptions: DisplayOption?
                ) : Item() {
                    val displayOption get() = displayOptions
                }

                @JsonClass(generateAdapter = true)
                data class FilterItem(
                    override val identifier: String?,
                    override val target: String?,
                    override val icon: String?,
                    override val title: String?,
                    override val gravity: String?,
                    override val type: String?,
                    val filters: List<Facet>?
                ) : Item() {
                    val filterOptions get() = filters
                }

                @JsonClass(generateAdapter = true)
                data class SortItem(
                    override val identifier: String?,
                    override val target: String?,
                    override val icon: String?,
                    override val title: String?,
                    override val gravity: String?,
                    override val type: String?,
                    val sorts: Sorts?
                ) : Item()

                @JsonClass(generateAdapter = true)
                data class ViewItem(
                    override val identifier: String?,
                    override val target: String?,
                    override val icon: String?,
                    override val title: String?,
                    override val gravity: String?,
                    override val type: String?,
                    val views: List<Views>?
                ) : Item()

                @JsonClass(generateAdapter = true)
                data class ViewOptionItem(
                    override val identifier: String?,
                    override val target: String?,
                    override val icon: String?,
                    override val title: String?,
                    override val gravity: String?,
                    override val type: String?,
                    val viewOptions: List<ViewOption>?
                ) : Item()
            }
        }
    }
}

/**
 * The response of the layout endpoints.
 */
@JsonClass(generateAdapter = true)
data class EntityLayoutResponse(
    val layout: EntityLayout
)
