/*
 * Groups one Article2 with lists of its contributor, container, taxonomy, crop and content-package
 * records, where any list may be empty.
 */
package com.evtetec.model.article.persistence

import article.model.Article2

data class ArticleWithRelationData(
    val article: Article2,
    val contributors: List<ArticleContributor>,

    val containers: List<ArticleContainer>,

    val taxonomies: List<ArticleTaxonomy>,

    val crops: List<ArticleCrop>,

    val contentPackages: List<ArticleContentPackage>
)
