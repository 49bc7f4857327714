/*
 * Rebuilds an Issue2 from a stored issue row and its related rows. toIssue copies the issue and
 * sets the thumbnail and cover crops by crop type, the metadata taxonomy and content packages, and
 * a DigitalIssue from splitByFeatureType. That split puts FEATURE digests in one list and every
 * other type in the other. Each list is sorted by position through ArticleDigestComparator before
 * its entries are turned into IssueArticleDigest.
 */
package com.evtetec.model.issue.persistence

import app.issue.DigitalIssue
import app.issue.Issue2
import app.issue.IssueArticleDigest
import kotlin.comparisons.compareValues

data class IssueWithRelationData(
    val issue: Issue2,
    val issueArticleDigestEntries: List<IssueArticleDigestDatabaseEntity>,
    val taxonomies: List<IssueTaxonomy>,
    val crops: List<IssueCrop>,
    val contentPackages: List<IssueContentPackage>
) {
    private fun splitByFeatureType(): DigitalIssue {
        val features = mutableListOf<IssueArticleDigestDatabaseEntity>()
        val others = mutableListOf<IssueArticleDigestDatabaseEntity>()

        for (entry: IssueArticleDigestDatabaseEntity in issueArticleDigestEntries) {
            if (entry.type === IssueArticleType.FEATURE) {
                features += entry
            } else {
                others += entry
            }
        }

        return (features to others).let {
            DigitalIssue(features = it.first.sortAndMapIssueArticleDigests(), entities = it.second.sortAndMapIssueArticleDigests())
        }
    }

    private fun List<IssueArticleDigestDatabaseEntity>.sortAndMapIssueArticleDigests(): List<IssueArticleDigest> {
        // sortedWith is stable, so digests that share a position keep the order they had in
        // issueArticleDigestEntries.
        return asSequence().sortedWith(ArticleDigestComparator()).map { it.issueArticleDigest }.toList()
    }

    fun toIssue(): Issue2 {
        // A null thumbnail stays null. Otherwise its crops are replaced by the THUMBNAIL-typed
        // crops, collected into a set so duplicates collapse.
        val newThumbnail = issue.thumbnail?.copy(
            crops = crops.asSequence()
                .filter { it.type === IssueCropType.THUMBNAIL }
                .map { it.crop }
                .toSet()
        )

        val newCoverThumbnail = issue.coverThumbnail?.copy(
            crops = crops.asSequence()
                .filter { it.type === IssueCropType.COVER_IMAGE }
                .map { it.crop }
                .toSet()
        )

        return issue.copy(
            coverThumbnail = newCoverThumbnail,
            thumbnail = newThumbnail,
            metadata = issue.metadata.copy(
                taxonomy = taxonomies.map { it.taxonomy },
                contentPackages = contentPackages.map { it.contentPackage }
            ),
            digitalIssue = splitByFeatureType()
        )
    }

    private class ArticleDigestComparator : Comparator<IssueArticleDigestDatabaseEntity> {
        /**
         * Orders entries by position, ascending. For example, positions 3, 1, 2 come out as 1, 2,
         * 3.
         */
        override fun compare(o1: IssueArticleDigestDatabaseEntity, o2: IssueArticleDigestDatabaseEntity): Int = compareValues(o1.position, o2.position)
    }
}
