/*
 * Supplies the content feed's MVI parts: action, result, side effect and view-state factory
 * instances, plus a ContentFeedViewModel that is built from providers of those parts and scoped to
 * a fragment. Each provide method except provideViewModel creates a new instance on every call.
 */
package com.evtetec.contentfeed.injection

import androidx.lifecycle.ViewModelProviders
import com.evtetec.contentfeed.viewmodel.ContentFeedAction
import com.evtetec.contentfeed.viewmodel.ContentFeedResult
import com.evtetec.contentfeed.viewmodel.ContentFeedSideEffect
import com.evtetec.contentfeed.viewmodel.ContentFeedViewModel
import com.evtetec.contentfeed.viewmodel.ContentFeedViewStateFactory
import com.evtetec.contentfeed.viewmodel.repository.PersonalizationRepository
import com.evtetec.courier.Courier
import com.evtetec.entitlement.EntitlementRepository
import base.BaseFragment
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.model.feed.prism.repository.PrinoTiaRepository
import com.evtetec.mvi.viewmodel.BreadCrumber
import app.fragment.viewmodel.ViewModelFactoryBuilder
import com.evtetec.prism.card.personalization.PersonalizationState
import javax.inject.Provider

class ContentFeedViewModelModule {

    fun provideAction(): ContentFeedAction = ContentFeedAction()

    /**
     * ContentFeedResult takes courier fourth, after oneIdRepository, so the arguments are
     * reordered here instead of being passed in parameter order.
     */
    fun provideResult(
        contentFeedPrismRepository: PrinoTiaRepository,
        courier: Courier,
        entitlementRepository: EntitlementRepository<*>,
        oneIdRepository: OneIdRepository,
        personalizationRepository: PersonalizationRepository,
        defaultPersonalizationFactory: () -> PersonalizationState
    ): ContentFeedResult =
        ContentFeedResult(
            contentFeedPrismRepository,
            entitlementRepository,
            oneIdRepository,
            courier,
            personalizationRepository,
            defaultPersonalizationFactory
        )

    /**
     * ViewModelProviders returns the instance already held for this fragment if there is one. The
     * registered lambda, and with it each Provider.get call, therefore runs only when no
     * ContentFeedViewModel is held yet.
     */
    fun provideViewModel(
        fragment: BaseFragment,
        actionFactory: Provider<ContentFeedAction>,
        resultFactory: Provider<ContentFeedResult>,
        viewStateFactory: Provider<ContentFeedViewStateFactory>,
        sideEffectFactory: Provider<ContentFeedSideEffect>,
        exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadCrumber
    ): ContentFeedViewModel = ViewModelFactoryBuilder()
        .apply {
            add(ContentFeedViewModel::class.java) {
                // Failures reach exceptionHandler together with the view model's fully qualified
                // class name as the first argument.
                ContentFeedViewModel(
                    actionFactory.get(),
                    resultFactory.get(),
                    viewStateFactory.get(),
                    sideEffectFactory.get(),
                    { failure -> exceptionHandler(ContentFeedViewModel::class.java.name, failure) },
                    breadCrumber
                )
            }
        }
        .build()
        .let { viewModelFactory ->
            ViewModelProviders.of(fragment, viewModelFactory).get(ContentFeedViewModel::class.java)
        }

    fun provideSideEffect() = ContentFeedSideEffect()

    fun provideViewStateFactory() = ContentFeedViewStateFactory()
}
