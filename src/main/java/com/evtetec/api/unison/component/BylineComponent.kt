/*
 * Component whose data is a Byline; Moshi generates its JSON adapter.
 */
package com.evtetec.api.unison.component

import app.feed.Component
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BylineComponent(
  override val type: String,
  override val data: Byline
) : Component<Byline>
