/*
 * Builds the view-model layer. The result factory combines the courier with SyteToSource and
 * FilterOptionsSource, and the view state factory turns sort options into items. The view model
 * receives these factories and the side-effect factory only through Providers, and it is fetched
 * from the activity's ViewModelProvider store.
 */
package com.evtetec.libissuearchive.injection

import androidx.lifecycle.ViewModelProvider
import app.adapters.AdaptersByClass
import app.di2.DefaultFilterCardFactory
import app.di2.FilterCardFactory
import app.fragment.viewmodel.BreadcrumbListener
import app.fragment.viewmodel.ViewModelFactoryBuilder
import app.syteto.SyteToTextContextBuilder
import syteto.FilterOptionsSource
import syteto.SyteToSource
import com.evtetec.courier.SendingCourier
import com.evtetec.libissuearchive.view.SyteToActivity
import com.evtetec.libissuearchive.viewmodel.SyteToResultFactory
import com.evtetec.libissuearchive.viewmodel.SyteToSideEffectFactory
import com.evtetec.libissuearchive.viewmodel.SyteToViewModel
import com.evtetec.libissuearchive.viewmodel.SyteToViewStateFactory
import sortfilter.SortOptionItemCreator
import sortfilter.SortOptionItemFactory
import javax.inject.Provider

class SyteToViewModelModule {

    /**
     * Wraps the delegate in a DefaultFilterCardFactory, which SyteToViewModule passes to
     * SyteToView as filterCardTransformer.
     */
    fun provideFilterCardTransformer(adapterDelegate: AdaptersByClass): FilterCardFactory = DefaultFilterCardFactory(adapterDelegate)

    fun provideSyteToResultFactory(
        courier: SendingCourier,
        syteToRepository: SyteToSource,
        issueFilterOptionsRepository: FilterOptionsSource
    ): SyteToResultFactory =
        SyteToResultFactory(courier, syteToRepository, issueFilterOptionsRepository)

    fun provideSideEffectFactory(): SyteToSideEffectFactory = SyteToSideEffectFactory()

    /**
     * Its output is the sortCardTransformer that provideViewStateFactory needs.
     */
    fun provideSortCardTransformer(adapterDelegate: AdaptersByClass): SortOptionItemCreator = SortOptionItemFactory(adapterDelegate)

    /**
     * The Provider factories are read inside the provider lambda, so nothing is built unless a new view
     * model is actually created.
     */
    fun provideViewModel(
        activity: SyteToActivity,
        resultFactory: Provider<SyteToResultFactory>,
        viewStateFactory: Provider<SyteToViewStateFactory>,
        sideEffectFactory: Provider<SyteToSideEffectFactory>,
        exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadcrumbListener
    ): SyteToViewModel {
        // ViewModelProvider calls this factory only when the activity's store has no
        // SyteToViewModel yet; after a configuration change the stored instance is returned
        // instead.
        val factory = ViewModelFactoryBuilder()
            .addProvider(SyteToViewModel::class.java) {
                // Each view-model error is tagged with SyteToViewModel's class name before it
                // reaches the shared exceptionHandler, the same way SyteToView tags its own
                // errors.
                SyteToViewModel(resultFactory.get(), viewStateFactory.get(), sideEffectFactory.get(),
                    { exceptionHandler(SyteToViewModel::class.java.name, it) }, breadCrumber) }
            .build()

        // When a stored instance is returned, the Providers passed in this call are never read,
        // and the view model keeps the factories from the earlier call that built it.
        return ViewModelProvider(activity, factory).get(SyteToViewModel::class.java)
    }

    /**
     * Takes the sort item creator from provideSortCardTransformer, along with the courier and the
     * text context builder.
     */
    fun provideViewStateFactory(
        sortCardTransformer: SortOptionItemCreator,
        courier: SendingCourier,
        syteToContextBuilder: SyteToTextContextBuilder
    ): SyteToViewStateFactory =
        SyteToViewStateFactory(sortCardTransformer, courier, syteToContextBuilder)

}
