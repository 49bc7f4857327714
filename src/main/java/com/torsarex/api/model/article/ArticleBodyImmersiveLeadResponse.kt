/*
 * Article body part for an immersive lead, tagged immersive_lead. Its JSON nests lead_media under
 * immersive_lead, and the lead media holds one optional image.
 */
package com.torsarex.api.model.article

import com.torsarex.api.model.image.ImageResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ArticleBodyImmersiveLeadResponse(
  @Json(name = "immersive_lead") val immersiveLead: ImmersiveLead? = null
) : ArticleBodyPartResponse(ArticleBodyPartResponse.ContentType.immersive_lead) {
  public class ImmersiveLead {
    @Json(name = "lead_media")
    public var leadMedia: LeadMedia? = null
      private set
  }

  public class LeadMedia {
    public var image: ImageResponse? = null
      private set
  }
}
