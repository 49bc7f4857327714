/*
 * Holds writer and photographer names as an article body part of author type. The mapper copies
 * both names straight from the response; setContributors can instead fill them from a contributor
 * list, overwriting both fields, with null wherever no match exists.
 */
package com.torsarex.model.article

import com.torsarex.api.model.article.ArticleBodyContributorsResponse
import com.torsarex.model.ModelMapper
import com.torsarex.model.feed.ContributorModel

data class ArticleBodyContributorsModel(
        var writer: String? = null,
        var photographer: String? = null
) : ArticleBodyPartModel(ArticleBodyPartModel.ArticleContentType.author) {

    /**
     * True when at least one of the two names is set.
     */
    fun hasContributors(): Boolean {
        return hasWriter() || hasPhotographer()
    }

    fun setContributors(contributors: List<ContributorModel>) {
        writer = getWriterFromContributors(contributors)
        photographer = getPhotographerFromContributors(contributors)
    }

    private fun hasWriter(): Boolean {
        return writer != null
    }

    private fun hasPhotographer(): Boolean {
        return photographer != null
    }

    private fun getWriterFromContributors(contributors: List<ContributorModel>): String? {
        // Role matching is exact and case-sensitive; with duplicates the first match in list order
        // wins, e.g. roles [photographer, writer A, writer B] yield A.
        return contributors.firstOrNull { contributor -> contributor.role == WRITER }?.name
    }

    private fun getPhotographerFromContributors(contributors: List<ContributorModel>): String? {
        return contributors.firstOrNull { contributor -> contributor.role == PHOTOGRAPHER }?.name
    }

    companion object : ModelMapper<ArticleBodyContributorsModel, ArticleBodyContributorsResponse> {
        private const val WRITER = "writer"
        private const val PHOTOGRAPHER = "photographer"

        override fun map(from: ArticleBodyContributorsResponse): ArticleBodyContributorsModel {
            return ArticleBodyContributorsModel(from.writer, from.photographer)
        }
    }
}
