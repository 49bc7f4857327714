/*
 * Supplies the objects an entity layout screen's view model needs, and assembles the view model
 * itself. The default view state starts every layout in Loading with the given identifier and
 * title. The result factory gathers the layout loader together with the telemetry, entitlement,
 * identity, personalization, content, download and connectivity sources. The reducer and
 * side-effect factory complete the three collaborators the view model consumes. provideViewModel
 * receives those three as Providers, so they are built only when the ViewModelProvider actually
 * has to create a new view model.
 */
package com.evtetec.cuento.entity.layout.injection

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.ConnectivityService
import com.evtetec.component.personalization.repository.CardDetailSource
import com.evtetec.component.personalization.repository.CardImageSource
import com.evtetec.component.personalization.repository.CardSource
import com.evtetec.component.personalization.repository.ComponentPersonalizationRepository
import com.evtetec.component.personalization.repository.ContentMerger
import com.evtetec.component.personalization.repository.ContentReferenceSource
import com.evtetec.component.personalization.repository.ContentStateSource
import com.evtetec.component.personalization.repository.DownloadPersonalizationRepository
import com.evtetec.component.personalization.repository.PersonalizationDataSource
import com.evtetec.component.personalization.repository.SavedStateSource
import com.evtetec.courier.SendingCourier
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutContext
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutReferenceResolver
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutReducer
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutResultFactory
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutSideEffectFactory
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewModel
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState
import com.evtetec.cuento.entity.layout.viewmodel.LayoutLoader
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.prism.card.personalization.Personalization
import app.content2.DownloadPreferenceStore
import domain.entitlement.EntitlementSet
import javax.inject.Provider
import ui.layout.LayoutIdentifier
import app.fragment.viewmodel.BreadcrumbListener
import app.fragment.viewmodel.ViewModelFactoryBuilder

class EntityLayoutViewModelModule
{
   // Wraps the Application. The instance returned here has the type provideResultFactory expects
   // for its connectivityService argument.
   fun provideConnectivityService(application: Application) = ConnectivityService(application)

   // Initial state before any load result arrives: it is always Loading and carries the layout
   // identifier. The title may be null and is stored unchanged.
   fun provideDefaultViewState(layoutIdentifier: LayoutIdentifier, title: String?) =
      EntityLayoutViewState (
         layoutIdentifier = layoutIdentifier,
         state = EntityLayoutViewState.LayoutState.Loading,
         title = title
      )

   // Every argument is forwarded positionally in declaration order. Adding or reordering a
   // parameter therefore needs the same change in EntityLayoutResultFactory's constructor.
   // preferences may be null and is passed through as is. doOnRefresh is handed over unchanged for
   // the factory to invoke.
   fun provideResultFactory(
      repository: LayoutLoader,
      courier: SendingCourier,
      entityLayoutContextBuilder: EntityLayoutContext.EntityLayoutContextBuilder,
      entitlementRepository: EntitlementSet<*>,
      oneIdRepository: OneIdRepository,
      bookmarkPersonalizationRepository: PersonalizationDataSource,
      followPersonalizationRepository: ComponentPersonalizationRepository,
      progressPersonalizationRepository: CardSource,
      downloadPersonalizationRepository: DownloadPersonalizationRepository,
      navigationPersonalizationRepository: CardImageSource,
      seriesProgressPersonalizationRepository: SavedStateSource,
      permissionPersonalizationRepository: CardDetailSource,
      playbackPersonalizationRepository: ContentStateSource,
      defaultPersonalizationFactory: Personalization.Factory,
      fetchContentRepository: ContentReferenceSource,
      withContent: ContentMerger,
      downloadSettingsRepository: DownloadPreferenceStore,
      connectivityService: ConnectivityService,
      preferences: SharedPreferences?,
      layoutTelemetryContextContentReferenceSource: EntityLayoutReferenceResolver,
      doOnRefresh: () -> Unit

   ) =
      EntityLayoutResultFactory(
         repository,
         courier,
         entityLayoutContextBuilder,
         entitlementRepository,
         oneIdRepository,
         bookmarkPersonalizationRepository,
         followPersonalizationRepository,
         progressPersonalizationRepository,
         downloadPersonalizationRepository,
         navigationPersonalizationRepository,
         seriesProgressPersonalizationRepository,
         permissionPersonalizationRepository,
         playbackPersonalizationRepository,
         defaultPersonalizationFactory,
         fetchContentRepository,
         withContent,
         downloadSettingsRepository,
         connectivityService,
         preferences,
         layoutTelemetryContextContentReferenceSource,
         doOnRefresh
      )

   fun provideSideEffects() = EntityLayoutSideEffectFactory()


   // ViewModelProvider returns the view model already stored for viewModelStoreOwner when one
   // exists. The factory lambda and the three Provider.get() calls therefore run only on the first
   // request for that owner. Later calls reuse the stored instance and its state, and the
   // defaultViewState passed in is then not used.
   fun provideViewModel(
      viewModelStoreOwner: ViewModelStoreOwner,
      resultFactory: Provider<EntityLayoutResultFactory>,
      viewStateFactory: Provider<EntityLayoutReducer>,
      defaultViewState: EntityLayoutViewState,
      sideEffectFactory: Provider<EntityLayoutSideEffectFactory>,
      exceptionHandler: (String, Throwable) -> Unit,
      breadCrumber: BreadcrumbListener
   ) = ViewModelFactoryBuilder()
      .addProvider(EntityLayoutViewModel::class.java) {

         // The view model reports failures with just a Throwable. This lambda adds the view
         // model's class name as the first argument that exceptionHandler expects.
         EntityLayoutViewModel(resultFactory.get(),
            viewStateFactory.get(),
            defaultViewState,
            sideEffectFactory.get(),
            { throwable: Throwable ->
              exceptionHandler(EntityLayoutViewModel::class.java.name, throwable)
            },
            breadCrumber)
      }
      .build().let {
         // Creating the provider from the owner and the built factory scopes the view model's
         // lifetime to that owner's ViewModelStore.
         ViewModelProvider(viewModelStoreOwner, it)
            .get(EntityLayoutViewModel::class.java)
      }

   // Takes the same context builder and courier types as provideResultFactory. When the graph
   // passes the same instances to both, the reducer and the result factory share one telemetry
   // context and one sending channel.
   fun provideViewStateFactory(
      entityLayoutContextBuilder: EntityLayoutContext.EntityLayoutContextBuilder,
      courier: SendingCourier,
   ) = EntityLayoutReducer(entityLayoutContextBuilder, courier)

}
