/*
 * Maps each personalization interface to the concrete class that backs it in this app. Nine
 * providers take no arguments and make a fresh instance on each call. The other five take one or
 * more repositories or services from ServiceSubcomponent. Method names often differ from what they
 * return, so go by the return type: for example, provideStatusRepository yields a TopicCardFilter
 * and provideCardRepository yields a NoOpPersonalizationRepository.
 */
package com.evtetec.torsarex.personalization

import com.evtetec.component.personalization.repository.CardDetailSource
import com.evtetec.component.personalization.repository.CardImageSource
import com.evtetec.component.personalization.repository.CardSource
import com.evtetec.component.personalization.repository.ComponentDataFilter
import com.evtetec.component.personalization.repository.ComponentDetailFilter
import com.evtetec.component.personalization.repository.ComponentPersonalizationRepository
import com.evtetec.component.personalization.repository.ContentMerger
import com.evtetec.component.personalization.repository.ContentStateSource
import com.evtetec.component.personalization.repository.DefaultCardSource
import com.evtetec.component.personalization.repository.DefaultPersonalizationRepository
import com.evtetec.component.personalization.repository.DefaultSavedStateSource
import com.evtetec.component.personalization.repository.DownloadPersonalizationRepository
import com.evtetec.component.personalization.repository.NoOpComponentUriSource
import com.evtetec.component.personalization.repository.NoOpPersonalizationRepository
import com.evtetec.component.personalization.repository.PersonalizationDataSource
import com.evtetec.component.personalization.repository.SavedStateSource
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.prinotia.ComponentDataContentUpdater
import com.evtetec.prism.card.personalization.Personalization
import componentfilter.CardDetailFilter
import componentfilter.TopicCardFilter

class PersonalizationRepositoryModule {

    /**
     * ComponentDataFilter is backed by TopicCardFilter from the componentfilter package.
     */
    fun provideStatusRepository(): ComponentDataFilter {
        return TopicCardFilter()
    }

    fun provideWatchRepository(): CardSource {
        return DefaultCardSource()
    }

    /**
     * ComponentDetailFilter is served by CardDetailFilter, also from componentfilter.
     */
    fun provideSubscriptionRepository(): ComponentDetailFilter {
        return CardDetailFilter()
    }

    fun provideLocalRepository(): ContentStateSource {
        return DefaultPersonalizationRepository()
    }

    fun provideProgressRepository(): SavedStateSource {
        return DefaultSavedStateSource()
    }

    fun provideCardRepository(): ComponentPersonalizationRepository {
        return NoOpPersonalizationRepository()
    }

    /**
     * Permission personalization is built on entitlementRepository, the same property the garrazo
     * PrinoTia module passes to PrinoTiaDependencies.
     */
    fun provideTorsaRexPermissionRepository(serviceSubcomponent: ServiceSubcomponent): CardDetailSource {
        return TorsaRexPermissionPersonalizationRepository(serviceSubcomponent.entitlementRepository)
    }


    /**
     * Bookmark personalization wraps the service subcomponent's bookmarkRepository.
     */
    fun provideBookmarkRepository(serviceSubcomponent: ServiceSubcomponent): PersonalizationDataSource {
        return DefaultBookmarkPersonalizationRepository(serviceSubcomponent.bookmarkRepository)
    }

    /**
     * Despite the name, this supplies the DownloadPersonalizationRepository, built on
     * printIssueRepository.
     */
    fun provideFollowRepository(serviceSubcomponent: ServiceSubcomponent): DownloadPersonalizationRepository {
        return DownloadServicePersonalizationRepository(serviceSubcomponent.printIssueRepository)
    }

    /**
     * Despite the name, this returns a NoOpComponentUriSource for CardImageSource.
     * DefaultPersonalizationRepository comes from provideLocalRepository instead.
     */
    fun provideDefaultPersonalizationRepository(): CardImageSource {
        return NoOpComponentUriSource()
    }

    /**
     * ContentMerger is filled by ComponentDataContentUpdater from the prinotia package.
     */
    fun providePrinoTiaRepository(): ContentMerger {
        return ComponentDataContentUpdater()
    }

    fun provideCardPersonalization(): Personalization.Factory {
        return TorsaRexCardPersonalizationFactory()
    }

    /**
     * Named arguments keep issueRepository in the issueRepository slot. Reordering them cannot
     * swap two repositories by mistake.
     */
    fun provideMagazineDownloadRepository(serviceSubcomponent: ServiceSubcomponent): MagazineDownloadPersonalizationRepository{
        // The print download service comes from contentSource and the digital one from
        // downloadService, two differently named properties on the same subcomponent.
        return MagazineDownloadPersonalizationRepository(
            issueRepository = serviceSubcomponent.issueRepository,
            printIssueDownloadService = serviceSubcomponent.contentSource,
            digitalIssueDownloadService = serviceSubcomponent.downloadService
        )
    }

    /**
     * Reads the same issueRepository property that the magazine download repository above uses.
     */
    fun provideAlmeTroBookmarkRepository(
        serviceSubcomponent: ServiceSubcomponent
    ): AlmeTroEntityBookmarkPersonalizationRepository {
        return AlmeTroEntityBookmarkPersonalizationRepository(serviceSubcomponent.issueRepository)
    }
}
