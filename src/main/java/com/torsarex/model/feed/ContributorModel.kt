/*
 * Copies a ContributorResponse's name and role into a ContributorModel, which Moshi can also read
 * and write through its generated JSON adapter.
 */
package com.torsarex.model.feed

import com.torsarex.api.model.feed.ContributorResponse
import com.torsarex.model.ModelMapper
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContributorModel(var name: String? = null,
                            var role: String? = null) {
    companion object : ModelMapper<ContributorModel, ContributorResponse> {
        /**
         * Both values pass through unchanged, nulls included.
         */
        override fun map(from: ContributorResponse) =
                ContributorModel(
                        from.name,
                        from.role
                )
    }
}
