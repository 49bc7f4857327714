/*
 * Represents a quote as article-sourced common content, holding optional text and an optional
 * mapped contributor.
 */
package com.torsarex.model.article

import com.torsarex.api.model.article.QuoteResponse
import com.torsarex.api.model.feed.Source
import com.torsarex.model.CommonContentModel
import com.torsarex.model.ModelMapper
import com.torsarex.model.feed.ContributorModel

data class QuoteModel(var text: String? = null, var contributor: ContributorModel? = null) : CommonContentModel(Source.article) {

    companion object : ModelMapper<QuoteModel, QuoteResponse> {

        override fun map(from: QuoteResponse) = with(from) {
            // The common fields are set from the response only after construction, in the same way
            // as the article mapper.
            QuoteModel(text, contributor?.let { ContributorModel.map(it) }).apply { setFieldsFromResponse(from) }
        }
    }
}
