/*
 * Creates the home view model and the factories it uses for results, view states and side effects.
 * provideViewModel goes through ViewModelProvider keyed on the activity. The activity's
 * ViewModelStore therefore keeps one HomeViewModel and returns it on later calls, such as after a
 * configuration change, instead of building a new one.
 */
package com.evtetec.activity.home.injection

import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evtetec.activity.home.viewmodel.HomeResultFactory
import com.evtetec.activity.home.viewmodel.HomeSideEffectFactory
import com.evtetec.activity.home.viewmodel.HomeViewModel
import com.evtetec.activity.home.viewmodel.HomeViewState
import com.evtetec.activity.home.viewmodel.HomeViewStateFactory
import com.evtetec.courier.SendingCourier
import app.belvivia.BelviVia
import javax.inject.Provider
import app.fragment.viewmodel.BreadcrumbListener
import app.fragment.viewmodel.ViewModelFactoryBuilder
import telemetry.HomeContextBuilder

class HomeViewModelModule {

    fun provideHomeResultFactory(
        configurationService: BelviVia,
        courier: SendingCourier,
        sharedPreferences: SharedPreferences
    ): HomeResultFactory {
        return HomeResultFactory(configurationService, courier, sharedPreferences)
    }

    fun provideViewStateFactory(builder: HomeContextBuilder): HomeViewStateFactory {
        return HomeViewStateFactory(builder)
    }

    fun provideSideEffectFactory(): HomeSideEffectFactory {
        return HomeSideEffectFactory()
    }

    @JvmSuppressWildcards
    fun provideViewModel(
        activity: FragmentActivity,
        resultFactory: Provider<HomeResultFactory>,
        viewStateFactory: Provider<HomeViewStateFactory>,
        sideEffectFactory: Provider<HomeSideEffectFactory>,
        defaultViewState: Provider<HomeViewState>,
        exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadcrumbListener
    ): HomeViewModel {
        // The Provider.get calls sit inside this lambda. The three factories and the default state
        // are therefore obtained only when the lambda runs to build a new view model, not when
        // this method is called.
        val viewModelProvider = { ->
            HomeViewModel(
                resultFactory.get(),
                viewStateFactory.get(),
                sideEffectFactory.get(),
                defaultViewState.get(),
                { exceptionHandler(HomeViewModel::class.java.name, it) },
                breadCrumber
            )
        }

        val viewModelFactory = ViewModelFactoryBuilder()
            .addProvider(HomeViewModel::class.java, viewModelProvider)
            .build()

        return ViewModelProvider(activity, viewModelFactory).get(HomeViewModel::class.java)
    }
}
