/*
 * Builds the details layout for one issue. It resolves the issue entity URL, then zips the fetched
 * issue entity with the user's entitlement flag into a single Layout. The issue is mapped with
 * toIssue, and the header becomes a lead card whose kind depends on whether the issue is physical.
 * Only non-physical issues get a section, which feeds from the same endpoint the issue came from.
 * The entitlement flag affects only the header card.
 */
package com.evtetec.torsarex.magazine.repository

import com.evtetec.api.unison.entity.issue.IssueEntityResponse
import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Inline
import com.evtetec.cuento.cfa.mapping.toActions
import com.evtetec.cuento.cfa.mapping.toIssue
import com.evtetec.cuento.entity.layout.viewmodel.LayoutByIdFetcher
import com.evtetec.entitlement.dtci.DtciEntitlement
import com.evtetec.entitlement.userIsEntitled
import com.evtetec.model.core.Image
import com.evtetec.model.core.NavigationTarget
import com.evtetec.model.core.wrapContent
import com.evtetec.model.entity.layout.Layout
import com.evtetec.torsarex.configuration.endpoint.EndpointConfigurationRepository
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.ui.torsarex.magazine.TorsaRexMagazineDigitalLeadComponentDetail
import com.evtetec.prism.ui.torsarex.magazine.TorsaRexMagazineLeadComponentDetail
import com.evtetec.prism.ui.torsarex.magazine.PrintReplicaLeadComponentDetail
import com.natgeomobile.ngmagazine.R
import domain.entitlement.EntitlementSet
import io.reactivex.Single
import app.issue.CoverDate2 as CoverDate
import app.issue.Issue2 as Issue
import issue.network.IssueEntityService
import java.text.DateFormatSymbols
import java.util.Calendar
import app.query.LayoutSection
import app.android.StringResources
import util.toIntOrZero

/**
 * Repository that loads the details layout of a magazine issue, combining the issue entity with the
 * user's entitlement.
 *
 * The identifier is the id of the issue entity.
 */

class TorsaRexAlmeTroEntityLayoutRepository(
        private val endpointConfigurationRepository: EndpointConfigurationRepository,
        private val issueEntityApi: IssueEntityService,
        private val entitlementRepository: EntitlementSet<DtciEntitlement>,
        private val stringHelper: StringResources
    ) : LayoutByIdFetcher() {

    /**
     * Single.zip emits only after both sources succeed. An error fetching the issue fails the
     * whole layout, while entitlement errors have already been turned into false.
     */
    override fun fetchLayoutById(id: String): Single<Layout> = endpointConfigurationRepository.issueEntityUrl(id).flatMap { endPoint ->

        Single.zip(
                issueEntityApi.fetchIssueEntity(endPoint),
                entitlementRepository.userIsEntitled()
                        // on any error, treat the user as not entitled
                        .onErrorReturn { false },
                { response: IssueEntityResponse, isUserEntitled: Boolean ->
                    toIssue(response.issue).let {
                        Layout(
                                it.id,
                                header = createCardModel(it, isUserEntitled),
                                sections = if(it.isPhysical()) emptyList() else createCards(it, endPoint)
                        )
                    }
                }
        )
    }

    private fun CoverDate.formatIssueDate(): String {
        // The month is read as 1-based, and a null or zero month or a null year yields an empty
        // string. For month 3, index 2 picks the third month name of the default locale, which is
        // passed with the year to the magazine_details_date string.
        if (this.month.toIntOrZero() > Calendar.JANUARY && this.year != null) {
            val month = DateFormatSymbols().months[this.month?.minus(1) ?: 0]
            val year = this.year.toString()
            return stringHelper.getFormattedString(R.string.magazine_details_date, month, year)
        }
        return ""
    }

    private fun createCards(issue: Issue, sourceUrl: String): List<LayoutSection> {
        // The section id is derived from the URL's hash, so the same endpoint always yields the
        // same id.
        val transientApi = sourceUrl.hashCode().toString()
        return listOf(LayoutSection(
                id = transientApi,
                title = issue.title,
                dataSource = NavigationTarget.FeedTarget(sourceUrl),
                updates = emptyList(),
                actionBar = LayoutSection.ActionBar(emptyList()),
                prismContentConfiguration = null
        ))
    }

    private fun createCardModel(issue: Issue, isUserEntitled: Boolean): ComponentData.StandardData<TorsaRexMagazineLeadComponentDetail> {
        val entityInstance = issue.wrapContent()
        // A missing thumbnail is replaced by an Image with blank and default arguments, so both
        // card kinds receive a non-null thumbnail.
        val thumbnail = issue.thumbnail ?: Image("", null, false, emptySet(), null)
        // The count is features plus entities, for example 4 + 2 = 6. It is 0 when there
        // is no digital issue.
        val contentTags = issue.digitalIssue?.let { it.features.size + it.entities.size } ?: 0
        val formattedDate = issue.coverDate.formatIssueDate()
        // Both card kinds share one action: a single inline reader target built from the issue id
        // and converted with toActions.
        val actions = Actions(null, listOf(Inline("exampleapp://reader/${issue.id}", null, null))).toActions()
        // Physical issues get a print replica card without a date or a content tag count. All
        // other issues get the digital card, which carries both.
        return ComponentData.StandardData(
                if(issue.isPhysical()) {
                    PrintReplicaLeadComponentDetail(issue.id, thumbnail, issue.title, actions, isUserEntitled, entityInstance)
                } else {
                    TorsaRexMagazineDigitalLeadComponentDetail(
                            id = issue.id,
                            thumbnail = thumbnail,
                            title = issue.title,
                            action = actions,
                            contentTagCount = contentTags,
                            isUserEntitled = isUserEntitled,
                            entityInstance = entityInstance,
                            date = formattedDate
                    )
                }
        )
    }
}
