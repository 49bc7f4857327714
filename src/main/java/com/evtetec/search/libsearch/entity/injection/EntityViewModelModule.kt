/*
 * Builds the entity screen's view model and the factories it runs on. The topic flag chooses the
 * list source. That source is wrapped in EntityResultFactory together with the page size, the
 * feature context builder and the courier. The view model is then fetched through a
 * ViewModelProvider scoped to EntityActivity, so while that activity's ViewModelStore lives, the
 * same instance is reused instead of a new one being built.
 */
package com.evtetec.search.libsearch.entity.injection

import androidx.lifecycle.ViewModelProvider
import app.collection.CollectionRepository
import app.entity.SortableEntity
import app.fragment.viewmodel.BreadcrumbListener
import app.fragment.viewmodel.ViewModelFactoryBuilder
import app.search4.EntityListApi
import com.evtetec.courier.SendingCourier
import com.evtetec.model.core.FeatureContext
import com.evtetec.search.libsearch.entity.EntityActivity
import com.evtetec.search.libsearch.entity.viewModel.EntityResultFactory
import com.evtetec.search.libsearch.entity.viewModel.EntitySideEffectFactory
import com.evtetec.search.libsearch.entity.viewModel.EntityViewModel
import com.evtetec.search.libsearch.entity.viewModel.EntityViewState
import com.evtetec.search.libsearch.entity.viewModel.EntityViewStateFactory

class EntityViewModelModule {

    fun provideRepository(isTopic: Boolean,
                          topicRepository: SortableEntity,
                          collectionRepository: CollectionRepository): EntityListApi =
            if (isTopic)
                /**
                 * Example: isTopic true yields the SortableEntity topic source. false, including a
                 * missing argument flag, yields the collection repository.
                 */
                topicRepository
            else
                collectionRepository

    fun provideResultFactory(paginationRequestItemCount: Int,
                             repository: EntityListApi,
                             featureContextBuilder: FeatureContext.FeatureContextBuilder,
                             courier: SendingCourier) =
            EntityResultFactory(paginationRequestItemCount, repository, featureContextBuilder, courier)

    fun provideSideEffectFactory(): EntitySideEffectFactory = EntitySideEffectFactory()

    fun provideViewStateFactory(): EntityViewStateFactory = EntityViewStateFactory()

    /**
     * ViewModelProvider calls the registered factory lambda only when the activity's store has no
     * EntityViewModel yet. Otherwise it returns the existing instance, and the factories and state
     * passed in here are not used.
     */
    fun provideViewModel(
            activity: EntityActivity,
            resultFactory: EntityResultFactory,
            viewStateFactory: EntityViewStateFactory,
            sideEffectFactory: EntitySideEffectFactory,
            defaultViewState: EntityViewState,
            exceptionHandler: (String, Throwable) -> Unit,
            breadCrumber: BreadcrumbListener)
            : EntityViewModel {
        return ViewModelFactoryBuilder()
            .addProvider(
                EntityViewModel::class.java
            ) {
                    // The two-argument exceptionHandler is narrowed to a one-argument callback
                    // that reports under EntityViewModel's class name.
                    EntityViewModel(
                        resultFactory,
                        viewStateFactory,
                        sideEffectFactory,
                        defaultViewState,
                        { throwable -> exceptionHandler(EntityViewModel::class.java.name, throwable) },
                        breadCrumber
                    )
                }
            .build()
            .let { ViewModelProvider(activity, it).get(EntityViewModel::class.java) }
    }
}
