/*
 * Bundles the services, repositories, navigators, adapter delegate and settings store that an
 * AlmeTroComponent.Builder receives through dependencies(). All values are supplied once through
 * the constructor and held in read-only properties.
 */
package com.evtetec.libmagazinedetails.injection

import app.adapters.AdaptersByClass
import app.content2.DownloadPreferenceStore
import app.fragment.viewmodel.BreadcrumbListener
import app.issue.DownloadService
import app.issue.IssueRepository
import app.issue.PrintIssueRepository
import app.magazine2.MagazineContentFactory
import com.evtetec.courier.SendingCourier
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.navigation.ArticleViewerNavigator
import com.evtetec.navigation.FennoDexNavigator
import com.evtetec.navigation.PaywallActivityNavigator
import com.evtetec.navigation.ShareNavigator
import domain.entitlement.EntitlementSet

/**
 * Every property except shareNavigator is public, so only shareNavigator cannot be read from
 * outside this class. EntitlementSet<*> accepts a set with any type argument.
 */
class AlmeTroDependencies(
    val courier: SendingCourier,
    val breadCrumber: BreadcrumbListener,
    val issueRepository: IssueRepository,
    val digitalIssueDownloadService: DownloadService,
    val printIssueDownloadService: PrintIssueRepository,
    val defaultAdapterDelegate: AdaptersByClass,
    val transformer: MagazineContentFactory,
    val articleViewerNavigator: ArticleViewerNavigator,
    val fennoDexNavigator: FennoDexNavigator,
    private val shareNavigator: ShareNavigator,
    val entitlementRepository: EntitlementSet<*>,
    val paywallNavigator: PaywallActivityNavigator,
    val oneIdRepository: OneIdRepository,
    val downloadSettingsPreferenceRepository: DownloadPreferenceStore
)
