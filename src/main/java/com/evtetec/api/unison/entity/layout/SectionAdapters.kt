/*
 * Builds Moshi factories that pick a concrete subtype from the value of each JSON object's "type"
 * key, for action bar items, updates and data sources. A factory has effect only after it is added
 * to a Moshi builder, and each call returns a new factory.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

// Polymorphic factories that pick the subtype from the "type" label
object SectionAdapters {

/**
 * Labels must match exactly. Because no default is set, an unregistered label such as "search"
 * throws instead of decoding.
 */
internal fun actionBarItemFactory() = PolymorphicJsonAdapterFactory.of(
    EntityLayout.Section.ActionBar.Item::class.java,
    "type"
).withSubtype(EntityLayout.Section.ActionBar.Item.DirectItem::class.java, "direct")
    .withSubtype(EntityLayout.Section.ActionBar.Item.FilterItem::class.java, "filter")
    .withSubtype(EntityLayout.Section.ActionBar.Item.SortItem::class.java, "sort")
    .withSubtype(EntityLayout.Section.ActionBar.Item.ViewOptionItem::class.java, "viewOption")
    .withSubtype(EntityLayout.Section.ActionBar.Item.DisplayOptionItem::class.java, "displayOption")

/**
 * Any unrecognized label decodes to the Updates.Default object instead of failing.
 */
internal fun updatesFactory() = PolymorphicJsonAdapterFactory.of(
    EntityLayout.Section.Updates::class.java,
    "type"
).withSubtype(EntityLayout.Section.Updates.Fastcast::class.java, "fastcast")
    .withDefaultValue(EntityLayout.Section.Updates.Default)

/**
 * There is no fallback here, so a data source with a label other than these three fails to parse.
 */
internal fun dataSourceFactory() = PolymorphicJsonAdapterFactory.of(
    EntityLayout.Section.DataSource::class.java,
    "type"
).withSubtype(EntityLayout.Section.DataSource.Feed::class.java, "feed")
    .withSubtype(EntityLayout.Section.DataSource.Components::class.java, "components")
    .withSubtype(EntityLayout.Section.DataSource.Custom::class.java, "custom")
}
