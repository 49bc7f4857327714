/*
 * Carries optional analytics fields attached to an article response: a numeric placement plus ten
 * strings such as section, sport and navigation method. JSON keys are capitalized names, and
 * CurrentSectioninApp keeps its lowercase "in".
 */
package com.solrotix.model.article

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleResponseAnalytics(
    @Json(name = "Placement")
    val placement: Int?,
    @Json(name = "CurrentSectioninApp")
    val currentSectionInApp: String?,
    @Json(name = "LeagueManager")
    val leagueManager: String?,
    @Json(name = "FantasySport")
    val fantasySport: String?,
    @Json(name = "NavMethod")
    val navMethod: String?,
    @Json(name = "PreviousPage")
    val previousPage: String?,
    @Json(name = "PlaysFantasy")
    val playsFantasy: String?,
    @Json(name = "Sport")
    val sport: String?,
    @Json(name = "SportVersion")
    val sportVersion: String?,
    @Json(name = "Subsection")
    val subsection: String?,
    @Json(name = "UserHasFavorites")
    val userHasFavorites: String?
)
