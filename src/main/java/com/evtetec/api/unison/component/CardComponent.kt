/*
 * Component carrying card data plus tags, which default to an empty list when not passed.
 */
package com.evtetec.api.unison.component

import app.feed.Component
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardComponent(
  override val type: String,
  override val data: ComponentDataCard,
  val tags: List<String> = emptyList()
) : Component<ComponentDataCard>
