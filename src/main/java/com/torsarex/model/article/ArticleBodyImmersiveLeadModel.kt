/*
 * Maps an API immersive-lead body part through three nested levels: the lead, its lead media, and
 * the media's image. Each level has its own companion mapper, and it is called only when the
 * parent value is non-null. A null at any level stays null in the model, and validity depends on
 * the whole chain being present.
 */
package com.torsarex.model.article

import com.torsarex.api.model.article.ArticleBodyImmersiveLeadResponse
import com.torsarex.model.ModelMapper
import com.torsarex.model.image.ImageModel

data class ArticleBodyImmersiveLeadModel(
        val immersiveLead: ImmersiveLeadModel? = null
) : ArticleBodyPartModel(ArticleContentType.immersive_lead) {

    override fun isValidContent(): Boolean {
        // The part is valid only when the lead, its lead media and the image are all non-null. For
        // example, a lead that is present but has a null leadMedia gives false.
        return immersiveLead?.leadMedia?.image != null
    }

    companion object : ModelMapper<ArticleBodyImmersiveLeadModel, ArticleBodyImmersiveLeadResponse> {
        override fun map(from: ArticleBodyImmersiveLeadResponse): ArticleBodyImmersiveLeadModel =
                ArticleBodyImmersiveLeadModel(
                        immersiveLead = from.immersiveLead?.let { ImmersiveLeadModel.map(it) }
                )
    }

    data class ImmersiveLeadModel(val leadMedia: LeadMediaModel? = null) {

        companion object : ModelMapper<ImmersiveLeadModel, ArticleBodyImmersiveLeadResponse.ImmersiveLead> {
            override fun map(from: ArticleBodyImmersiveLeadResponse.ImmersiveLead): ImmersiveLeadModel =
                    ImmersiveLeadModel(leadMedia = from.leadMedia?.let { LeadMediaModel.map(it) })
        }
    }

    data class LeadMediaModel(val image: ImageModel? = null) {

        companion object : ModelMapper<LeadMediaModel, ArticleBodyImmersiveLeadResponse.LeadMedia> {
            override fun map(from: ArticleBodyImmersiveLeadResponse.LeadMedia): LeadMediaModel =
                    LeadMediaModel(image = from.image?.let { ImageModel.map(it) })
        }
    }
}
