/*
 * Holds descriptive and access data for a content item, with most list fields defaulting to empty.
 * Capability booleans are derived lazily from string tokens in flags, so each one scans the list
 * once and then caches the result. Because those booleans are declared in the class body, they
 * take no part in the data class's equals, hashCode or copy.
 */
package com.evtetec.model.core

data class Metadata(
    val canonicalUrl: String?,
    val contributors: List<Contributor2> = listOf(),
    val excerpt: String?,
    val accessibilityCaption: String?,
    val taxonomy: List<Taxonomy2> = listOf(),
    val container: List<Container2> = listOf(),
    val flags: List<String> = listOf(),
    val created: String?,
    val published: String?,
    val modified: String?,
    val access: Access,
    val contentPackages: List<ContentPackage2> = listOf(),
    val shareTitle: String? = null,
    val origin: Origin2? = null
) {

    /**
     * Secondary constructor for callers with no contributors, taxonomy, containers, packages or
     * origin. Those become empty lists and a null origin, and shareTitle must still be passed
     * explicitly.
     */
    constructor(
        canonicalUrl: String?,
        excerpt: String?,
        accessibilityCaption: String?,
        flags: List<String>,
        created: String?,
        published: String?,
        modified: String?,
        access: Access,
        shareTitle: String?,
    ) : this(
        canonicalUrl,
        listOf(),
        excerpt,
        accessibilityCaption,
        listOf(),
        listOf(),
        flags,
        created,
        published,
        modified,
        access,
        listOf(),
        shareTitle,
        null
    )

    /**
     * Matching uses exact, case-sensitive list equality, so a flag of "Downloadable" or
     * "downloadable:true" leaves this false.
     */
    private val downloadable: Boolean by lazy {
        flags.contains("downloadable")
    }

    private val sharable: Boolean by lazy {
        flags.contains("sharable")
    }

    private val bookmarkable: Boolean by lazy {
        flags.contains("bookmarkable")
    }

    val premium: Boolean by lazy {
        flags.contains("premium")
    }

    /**
     * Requires the whole token "orientation:vertical"; a bare "vertical" flag does not count.
     */
    val verticalOrientation: Boolean by lazy {
        flags.contains("orientation:vertical")
    }
}
