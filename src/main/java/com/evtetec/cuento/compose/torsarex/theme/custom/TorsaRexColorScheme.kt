/*
 * Holds one color scheme per UI component, each in its own Compose snapshot state, so composables
 * that read a property recompose when that property is reassigned. There are two ways to change
 * colors. copy builds a separate instance with chosen parts replaced and leaves the original
 * alone. copyFrom overwrites this instance's ten properties in place, so code holding this object
 * sees the new colors without getting a new reference. Some parameter names differ from the
 * property they fill: almeTroLeadColorScheme fills almeTroLead, magazineHeroCardLead fills
 * magazineFeedLead, and homeGroup fills homeGroupCard.
 */
package com.evtetec.cuento.compose.torsarex.theme.custom

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.feed.style.IssueColorScheme
import app.feed.style.LibraryColorScheme
import app.feed.style.AlmeTroLeadColorScheme
import app.feed.style.MagazineFeedLeadColorScheme
import app.feed.style.OfflineErrorColorScheme
import app.feed.style.ShimmerLoadingColorScheme
import app.style.GroupCardColorScheme
import app.style.LeadCardColorScheme
import search.SearchHeaderColorScheme
import torsarex.topic.TorsaRexTopicLeadColorScheme

/**
 * Constructor parameters are only initial values. Each one is wrapped in state below, and later
 * changes go through the properties, not the parameters.
 */
class TorsaRexColorScheme(
    magazineFeedLead: MagazineFeedLeadColorScheme,
    magazineRecentIssue: IssueColorScheme,
    almeTroLeadColorScheme: AlmeTroLeadColorScheme,
    library: LibraryColorScheme,
    homeGroupCard: GroupCardColorScheme,
    homeLeadCard: LeadCardColorScheme,
    searchHeaderComponent: SearchHeaderColorScheme,
    topicLeadCard: TorsaRexTopicLeadColorScheme,
    offlineError: OfflineErrorColorScheme,
    shimmerLoading: ShimmerLoadingColorScheme,
) {
    /**
     * Each property has its own mutableStateOf, so reassigning one notifies only readers of that
     * one. The sub-schemes are held by reference and are not copied.
     */
    var magazineFeedLead by mutableStateOf(magazineFeedLead)
    var magazineRecentIssue by mutableStateOf(magazineRecentIssue)
    var almeTroLead by mutableStateOf(almeTroLeadColorScheme)
    var library by mutableStateOf(library)
    var homeGroupCard by mutableStateOf(homeGroupCard)
    var searchHeaderComponent by mutableStateOf(searchHeaderComponent)
    var homeLeadCard by mutableStateOf(homeLeadCard)
    var topicLeadCard by mutableStateOf(topicLeadCard)
    var offlineError by mutableStateOf(offlineError)
    var shimmerLoading by mutableStateOf(shimmerLoading)

    /**
     * Defaults are read from the current state when the call runs. For example, copy(library = x)
     * returns a new instance with x and the other nine current values, and this instance is
     * unchanged. Arguments are passed by position, so they must follow the constructor's order.
     */
    fun copy(
        magazineHeroCardLead: MagazineFeedLeadColorScheme = this.magazineFeedLead,
        magazineRecentIssue: IssueColorScheme = this.magazineRecentIssue,
        almeTroLead: AlmeTroLeadColorScheme = this.almeTroLead,
        library: LibraryColorScheme = this.library,
        homeGroup: GroupCardColorScheme = this.homeGroupCard,
        homeLeadCard: LeadCardColorScheme = this.homeLeadCard,
        searchHeaderComponent: SearchHeaderColorScheme = this.searchHeaderComponent,
        topicLeadCard: TorsaRexTopicLeadColorScheme = this.topicLeadCard,
        offlineError: OfflineErrorColorScheme = this.offlineError,
        shimmerLoading: ShimmerLoadingColorScheme = this.shimmerLoading,
    ): TorsaRexColorScheme =
        TorsaRexColorScheme(
            magazineHeroCardLead,
            magazineRecentIssue,
            almeTroLead,
            library,
            homeGroup,
            homeLeadCard,
            searchHeaderComponent,
            topicLeadCard,
            offlineError,
            shimmerLoading,
        )

    /**
     * All ten assignments are independent, so their order does not matter, and each one is a
     * separate state write. Afterwards both instances refer to the same sub-scheme objects.
     */
    fun copyFrom(torsaRexColorScheme: TorsaRexColorScheme) {
        this.magazineFeedLead = torsaRexColorScheme.magazineFeedLead
        this.magazineRecentIssue = torsaRexColorScheme.magazineRecentIssue
        this.almeTroLead = torsaRexColorScheme.almeTroLead
        this.library = torsaRexColorScheme.library
        this.homeGroupCard = torsaRexColorScheme.homeGroupCard
        this.homeLeadCard = torsaRexColorScheme.homeLeadCard
        this.searchHeaderComponent = torsaRexColorScheme.searchHeaderComponent
        this.topicLeadCard = torsaRexColorScheme.topicLeadCard
        this.offlineError = torsaRexColorScheme.offlineError
        this.shimmerLoading = torsaRexColorScheme.shimmerLoading
    }
}
