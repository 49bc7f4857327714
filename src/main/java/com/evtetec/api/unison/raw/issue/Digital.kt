/*
 * Groups feature and entity articles; both lists must appear in JSON.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Digital(
  val features: List<IssueArticle>,
  val entities: List<IssueArticle>
)
