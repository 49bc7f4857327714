/*
 * Declares the set of personalization repositories and the card personalization factory that one
 * component exposes, plus a nested Factory that builds it. The interface names only the types;
 * which implementation backs each property is decided by whatever implements the Factory. Callers
 * should choose a property by its declared type.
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
import com.evtetec.component.personalization.repository.DownloadPersonalizationRepository
import com.evtetec.component.personalization.repository.PersonalizationDataSource
import com.evtetec.component.personalization.repository.SavedStateSource
import com.evtetec.prism.card.personalization.Personalization

interface PersonalizationComponent {
    val bookmarkPersonalizationRepository: CardSource
    /**
     * Declared as the interface, so either download repository in this package can back it.
     */
    val downloadPersonalizationRepository: DownloadPersonalizationRepository
    val personalizationStatusRepository: SavedStateSource
    val personalizationRepository: CardImageSource
    val personalizationRepositoryF: ComponentDataFilter
    val contentPersonalizationRepository: PersonalizationDataSource
    /**
     * Declared as a concrete class rather than an interface, so only that class or a subclass can
     * fill it.
     */
    val almeTroEntityBookmarkPersonalizationRepository: AlmeTroEntityBookmarkPersonalizationRepository
    val collectionPersonalizationRepository: ComponentPersonalizationRepository
    /**
     * TorsaRexCardPersonalizationFactory in this package implements this type.
     */
    val cardPersonalizationFactory: Personalization.Factory
    /**
     * Declared as the concrete class, giving callers its digital-or-print routing rather than any
     * DownloadPersonalizationRepository.
     */
    val magazineDownloadPersonalizationRepository: MagazineDownloadPersonalizationRepository
    val subscriptionPersonalizationRepository: ContentStateSource
    val downloadStatePersonalizationRepository: ComponentDetailFilter
    val cardPersonalizationRepository: ContentMerger
    /**
     * TorsaRexPermissionPersonalizationRepository in this package implements this type.
     */
    val permissionPersonalizationRepository: CardDetailSource

    interface Factory {
        /**
         * Takes no arguments, so any dependencies must be held by the Factory implementation
         * itself.
         */
        fun create(): PersonalizationComponent
    }
}
