/*
 * Converts the sections of an entity layout into LayoutSection values, dropping any section or
 * action-bar item that cannot be represented. Each section is routed by its data source: a feed
 * becomes a FeedTarget on its url, a custom source is resolved through toDataSourceType, and a
 * components source is logged and skipped. createSection then fills the remaining fields from the
 * raw section, keeping only Fastcast updates, converting each action-bar item by its kind and
 * deriving the prism configuration from the attributes. The downloads action bar passed in by the
 * caller is used only by the custom downloads section.
 */
package com.evtetec.cuento.cfa.mapping

import app.query.LayoutSection
import app.query.LayoutSection.ActionBar
import app.query.LayoutSection.ActionBar.ActionBarItem
import app.query.LayoutSection.SectionUpdate
import app.query.SortQuery
import com.evtetec.api.unison.entity.layout.DisplayOption
import com.evtetec.api.unison.entity.layout.EntityLayout
import com.evtetec.api.unison.entity.layout.EntityLayout.Section
import com.evtetec.log.Logger2
import com.evtetec.model.core.DisplayOptionItem2
import com.evtetec.model.core.DisplayOptionType
import com.evtetec.model.core.NavigationTarget
import prism.PrismContentConfiguration

/**
 * Defaults are evaluated from the receiver on every call, so callers pass only what differs; a
 * missing action bar becomes an empty one, and missing attributes give a null prism configuration.
 */
public fun Section.createSection(
    id: String = this.id,
    title: String = this.title,
    dataSource: NavigationTarget,
    updates: List<SectionUpdate> = this.updates.mapNotNull { it.toUpdate() },
    actionBar: ActionBar = this.actionBar?.toActionBar() ?: ActionBar(emptyList()),
    prismContentConfiguration: PrismContentConfiguration? = this.attributes?.let { toPrismContentConfiguration(it) },
): LayoutSection = LayoutSection(id, title, dataSource, updates, actionBar, prismContentConfiguration)

/**
 * Convert an Unison `Section` to a `LayoutSection`.
 */
public fun Section.toSection(downloadActionBar: ActionBar?): LayoutSection? {
    // Copying the property into a local lets the when branches smart-cast it to each data source
    // type.
    val dataSource = dataSource
    return when (dataSource) {
        is Section.DataSource.Feed -> createSection(dataSource = NavigationTarget.FeedTarget(dataSource.url))
        is Section.DataSource.Custom -> toCustomSection(dataSource, downloadActionBar)
        is Section.DataSource.Components -> {
            Logger2.warning().log("EntityLayout Section DataSource of Components is NOT supported")
            null
        }
    }
}

/**
 * Convert an Unison `EntityLayout` to a List<LayoutSection>.
 */
public fun EntityLayout.toSections(downloadActionBar: ActionBar? = null): List<LayoutSection> {
    // Sections that toSection maps to null are left out, so the result can be shorter than
    // sections.
    return sections.mapNotNull { it.toSection(downloadActionBar) }
}

private fun DisplayOption?.toDisplayOption(target: String?): DisplayOptionItem2? {
    // A null display option or an unrecognised selected value gives a null type, which makes the
    // function return null below.
    val type = this?.selectedValue?.parseDisplayTypeOrNull()

    // Example: a selected value of "List" picks secondIconId, while "grid" or any other value
    // picks firstIconId.
    val icon = if (type == DisplayOptionType.LIST) {
        CfaMappingResources.secondIconId
    } else {
        CfaMappingResources.firstIconId
    }
    return this?.verticals?.toVerticalOptions()?.let {
        // The result is null unless the type, at least one valid vertical and the target are all
        // present; the URL is the target followed by "?displayOption=".
        if (type == null || it.isNullOrEmpty() || target == null) null else DisplayOptionItem2("$target?displayOption=", type, it, icon)
    }
}
private fun Section.toCustomSection(
    localSource: Section.DataSource.Custom,
    downloadActionBar: ActionBar?,
): LayoutSection? {
    // Unsupported custom identifiers return null here, so toSections drops the section.
    val type = toDataSourceType(localSource.identifier) ?: return null

    return when (type) {
        is NavigationTarget.EmptyTarget -> {
            // The downloads section takes the caller's action bar instead of its own, and gets an
            // empty one when none is given.
            val actionBar = downloadActionBar ?: ActionBar(emptyList())
            this.createSection(dataSource = type, actionBar = actionBar)
        }

        else -> this.createSection(dataSource = type)
    }
}

@Suppress("CyclomaticComplexMethod")
public fun toDataSourceType(identifier: String): NavigationTarget? {
    return when {
        // Only the exact, case-sensitive identifier "downloads" is recognised; every other
        // identifier is logged and yields null.
        identifier == "downloads" -> {
            NavigationTarget.EmptyTarget
        }

        else -> {
            Logger2.warning().log("EntityLayout Section DataSource of Custom:$identifier is NOT supported")
            null
        }
    }
}

private fun Section.ActionBar.toActionBar(): ActionBar {
    // Items whose mapper returns null, and every ViewItem, are filtered out, so the bar may end up
    // empty.
    return ActionBar(items = items.mapNotNull { it.toActionBarItem() })
}

/**
 * Only Fastcast updates carry over, as their topic id; other update kinds return null and are
 * skipped by createSection.
 */
private fun Section.Updates.toUpdate(): SectionUpdate? = when (this) {
    is Section.Updates.Fastcast -> {
        SectionUpdate.Fastcast(fastcast.topicId)
    }

    else -> {
        null
    }
}

private fun String.parseDisplayTypeOrNull(): DisplayOptionType? {
    return when {
        this.equals("list", ignoreCase = true) -> DisplayOptionType.LIST
        this.equals("grid", ignoreCase = true) -> DisplayOptionType.GRID
        else -> null
    }
}

private fun Section.ActionBar.Item.DirectItem.toDirectItem(): ActionBarItem {
    // When id is null, the item's hash code as text is used instead, so such ids are only as
    // stable as that hash; every item mapper below uses the same fallback.
    return ActionBarItem.DirectItem(
        id ?: hashCode().toString(),
        target,
        gravity,
        type,
        icon,
        title,
        this.toAction(),
    )
}

private fun Section.ActionBar.Item.DisplayOptionItem.toDisplayOptionItem(): ActionBarItem? {
    // The item is dropped whenever toDisplayOption returns null, for example when target is null
    // or no vertical is valid.
    return displayOption.toDisplayOption(target)?.let {
        ActionBarItem.DisplayOptionItem(
            id ?: hashCode().toString(),
            target,
            gravity,
            type,
            icon,
            title,
            it,
        )
    }
}

private fun Section.ActionBar.Item.FilterItem.toFilterItem(): ActionBarItem? {
    // Missing or empty filter options drop the item.
    return filterOptions?.toFilters()?.let {
        if (it.isNullOrEmpty()) {
            null
        } else {
            ActionBarItem.FilterItem(
                id ?: hashCode().toString(),
                target,
                gravity,
                type,
                icon,
                title,
                it,
            )
        }
    }
}

private fun Section.ActionBar.Item.SortItem.toSortItem(): ActionBarItem? {
    val sortOptions = sorts?.verticals
    val queryName = sorts?.queryName

    // A sort item needs both a query name and at least one vertical; otherwise it is dropped.
    return if (queryName == null || sortOptions.isNullOrEmpty()) {
        null
    } else {
        ActionBarItem.SortItem(
            id ?: hashCode().toString(),
            target,
            gravity,
            type,
            icon,
            title,
            SortQuery(queryName, toSortOptions(sortOptions)),
        )
    }
}

private fun Section.ActionBar.Item.ViewOptionItem.toViewOptionItem(): ActionBarItem? {
    val viewOptions = viewOptions?.toViewOptions()
    // Null or empty view options drop the item.
    return if (viewOptions.isNullOrEmpty()) {
        null
    } else {
        ActionBarItem.ViewOptionItem(
            id ?: hashCode().toString(),
            target,
            gravity,
            type,
            icon,
            title,
            viewOptions,
        )
    }
}

/**
 * Convert an Unison `Section.ActionBar.Item` to an `ActionBarItem`.
 */
@Suppress("ReturnCount")
private fun Section.ActionBar.Item.toActionBarItem(): ActionBarItem? = when (this) {
    is Section.ActionBar.Item.FilterItem -> this.toFilterItem()
    is Section.ActionBar.Item.SortItem -> this.toSortItem()
    is Section.ActionBar.Item.ViewOptionItem -> this.toViewOptionItem()
    is Section.ActionBar.Item.DirectItem -> this.toDirectItem()
    is Section.ActionBar.Item.DisplayOptionItem -> this.toDisplayOptionItem()
    is Section.ActionBar.Item.ViewItem -> null
}
