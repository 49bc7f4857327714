/*
 * Builds the Garrazo view model and the three factories it uses. provideViewModel registers a
 * creator lambda with ViewModelFactoryBuilder and resolves it through a ViewModelProvider scoped
 * to the fragment, so an existing GarrazoViewModel for that fragment is returned instead of a new
 * one. Errors raised inside the view model reach exceptionHandler tagged with the GarrazoView
 * class name.
 */
package com.evtetec.garrazo.injection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evtetec.courier.SendingCourier
import com.evtetec.garrazo.view.GarrazoView
import com.evtetec.garrazo.viewmodel.GarrazoResultFactory
import com.evtetec.garrazo.viewmodel.GarrazoSideEffectFactory
import com.evtetec.garrazo.viewmodel.GarrazoViewModel
import com.evtetec.garrazo.viewmodel.GarrazoViewStateFactory
import javax.inject.Provider
import repository.RecirculationRepository
import app.fragment.viewmodel.BreadcrumbListener
import app.fragment.viewmodel.ViewModelFactoryBuilder

class GarrazoViewModelModule {

  /**
   * originType and originId may be null and are passed through after the courier in the same
   * order.
   */
  fun createResultFactory(garrazoRepository: RecirculationRepository,
                          courier: SendingCourier,
                          originType: String?,
                          originId: String?): GarrazoResultFactory {
    return GarrazoResultFactory(garrazoRepository, courier, originType, originId)
  }

  fun createViewStateFactory() = GarrazoViewStateFactory()

  fun createSideEffectFactory() = GarrazoSideEffectFactory()

  fun provideViewModel(fragment: Fragment,
                       resultFactory: Provider<GarrazoResultFactory>,
                       viewStateFactory: Provider<GarrazoViewStateFactory>,
                       sideEffectFactory: Provider<GarrazoSideEffectFactory>,
                       breadCrumber: BreadcrumbListener,
                       exceptionHandler: (String, Throwable) -> Unit): GarrazoViewModel {
    // The providers are read only inside this lambda, so new factories are built only when no
    // GarrazoViewModel exists yet for the fragment.
    val viewModelFactory = ViewModelFactoryBuilder()
        .addProvider(GarrazoViewModel::class.java) {
          GarrazoViewModel(
              resultFactory.get(),
              viewStateFactory.get(),
              sideEffectFactory.get(),
              breadCrumber) { throwable ->
            exceptionHandler(GarrazoView::class.java.name, throwable)
          }
        }.build()
    // ViewModelProvider keys the instance by class, so a second call for the same fragment returns
    // the first view model.
    return ViewModelProvider(fragment, viewModelFactory).get(GarrazoViewModel::class.java)
  }
}
