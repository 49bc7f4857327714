/*
 * A plain holder for fifteen values that Moshi reads and writes through MetadataJsonAdapter. When
 * their keys are absent, contentPackages, flags and access default to an empty list, and
 * shareTitle and origin default to null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Metadata(
    val accessibilityCaption: String?,
    val canonicalUrl: String?,
    val container: List<Container>?,
    val contentPackages: List<ContentPackage> = emptyList(),
    val contributors: List<Contributor>?,
    val created: String?,
    val excerpt: String?,
    val flags: List<String> = emptyList(),
    val layoutUrl: String?,
    val modified: String?,
    val published: String?,
    val taxonomy: List<Taxonomy>?,
    val access: List<String> = emptyList(),
    val shareTitle: String? = null,
    val origin: Origin? = null
)
