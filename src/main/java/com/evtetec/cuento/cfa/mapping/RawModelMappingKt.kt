/*
 * Converts raw API models such as metadata, contributors, taxonomy, containers, origin and
 * packages into core model types, and derives the prism layout configuration from section
 * attributes. toMetadata is the hub: it calls the per-type mappers for each nested value, so a
 * change to one of those mappers affects every metadata mapping. Layout attributes go through
 * toPrismContentConfiguration, which combines the group style from layout and orientation with an
 * optional item width.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.raw.Container
import com.evtetec.api.unison.raw.ContentPackage
import com.evtetec.api.unison.raw.Contributor
import com.evtetec.api.unison.raw.Origin
import com.evtetec.api.unison.raw.Taxonomy
import com.evtetec.api.unison.raw.prinotia.Attributes
import com.evtetec.model.core.Contribution
import com.evtetec.model.core.ContentPackage2
import com.evtetec.model.core.Container2
import com.evtetec.model.core.Contributor2
import com.evtetec.model.core.Metadata
import com.evtetec.model.core.Origin2
import com.evtetec.model.core.Taxonomy2
import com.evtetec.model.prism.GroupStyle
import com.evtetec.model.prism.ItemWidth
import prism.PrismContentConfiguration
import com.evtetec.api.unison.raw.Metadata as RawMetadata
import com.evtetec.api.unison.raw.prinotia.ItemWidth as RawItemWidth

/**
 * Maps the 'horizontal' orientation and the 'grid' layout to a [GroupStyle].
 */
public fun toGroupStyle(layout: String?, orientation: String?): GroupStyle {
    // Matching is exact and case-sensitive: only "horizontal" gives HORIZONTAL, and any other
    // value, including null, gives VERTICAL.
    val groupOrientation = if (orientation == "horizontal") GroupStyle.Orientation.HORIZONTAL else GroupStyle.Orientation.VERTICAL
    // Example: layout "grid" with orientation "horizontal" gives Grid(HORIZONTAL), while null with
    // null gives Linear(VERTICAL).
    return if (layout == "grid") GroupStyle.Grid(groupOrientation) else GroupStyle.Linear(groupOrientation)
}
internal fun RawItemWidth.toItemWidth(): ItemWidth? {
    // A null width yields no ItemWidth; otherwise the number is taken as a count of columns.
    return value?.let { width -> ItemWidth(width, ItemWidth.ItemWidthUnit.COLUMNS) }
}

internal fun Origin.toOrigin(): Origin2 {
    return Origin2(name = name, logo = logo)
}

public fun Container.toContainer(): Container2 {
    return Container2(id = id, type = type)
}

public fun ContentPackage.toContentPackage(): ContentPackage2 {
    return ContentPackage2(identifier = identifier, name = name)
}

public fun Contributor.toContributor(): Contributor2 {
    // A contribution that toContribution maps to null falls back to Contribution.OTHER, and
    // content stays null when there is no creator.
    val params = toContribution(contribution).let { contrib ->
        Contributor2(
            contribution = contrib ?: Contribution.OTHER,
            name = name,
            affiliation = affiliation,
            image = image,
            url = url,
            content = creator?.toContentRef(),
        )
    }
    return params
}

public fun Taxonomy.toTaxonomy(): Taxonomy2 {
    return Taxonomy2(id, type, title)
}

public fun RawMetadata.toMetadata(): Metadata {
    // Null contributor, taxonomy and container lists become empty lists rather than null, and the
    // raw access value goes through parseMetadataAccess.
    val params = Metadata(
        canonicalUrl = canonicalUrl,
        contributors = contributors?.map { it.toContributor() } ?: listOf(),
        excerpt = excerpt,
        accessibilityCaption = accessibilityCaption,
        taxonomy = taxonomy?.map { it.toTaxonomy() } ?: listOf(),
        container = container?.map { it.toContainer() } ?: listOf(),
        flags = flags,
        created = created,
        published = published,
        modified = modified,
        access = parseMetadataAccess(access),
        contentPackages = contentPackages.map { it.toContentPackage() },
        shareTitle = shareTitle,
        origin = origin?.toOrigin(),
    )

    return params
}

internal fun toPrismContentConfiguration(attributes: Attributes?): PrismContentConfiguration {
    // With null attributes this still returns a configuration, made of Linear(VERTICAL) and a null
    // item width.
    val groupStyle = toGroupStyle(attributes?.layout, attributes?.orientation)
    val itemWidth = attributes?.itemWidth?.toItemWidth()
    return PrismContentConfiguration(groupStyle, itemWidth)
}
