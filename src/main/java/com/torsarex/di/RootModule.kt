/*
 * Provides the RootScope objects for one RootActivity, each built around the activity the module
 * holds.
 */
package com.torsarex.di

import com.torsarex.R
import com.torsarex.api.EntitlementsHelper
import com.torsarex.api.NetworkManager
import com.torsarex.app.NetworkReceiver
import com.torsarex.ui.activity.RootActivity
import com.torsarex.ui.screen.home.screen.HomeScreen
import com.torsarex.ui.view.factory.ModelViewFactory
import com.torsarex.ui.view.nav.NavigationPresenter
import com.torsarex.util.Toaster

class RootModule(private val activity: RootActivity) {

  @RootScope
  fun modelViewFactory() = ModelViewFactory(activity)

  /**
   * Starts on HomeScreen, with the activity's forced-logout flag read once here. isTablet is set
   * after construction from the isTablet boolean resource.
   */
  @RootScope
  fun navigationPresenter(entitlementsHelper: EntitlementsHelper): NavigationPresenter = NavigationPresenter(activity, HomeScreen(), activity.wasForceLoggedOut(), entitlementsHelper).apply {
    isTablet = activity.resources.getBoolean(R.bool.isTablet)
  }

  @RootScope
  fun networkManager(): NetworkManager = NetworkManager.getInstance()

  @RootScope
  // The checked-in component calls this by its name as compiled in the app's own module.
  @JvmName("networkReceiver\$app_productionRelease")
  internal fun networkReceiver(navigationPresenter: NavigationPresenter): NetworkReceiver {
    return object : NetworkReceiver() {
      override fun onConnectionStatus(connected: Boolean) {
        navigationPresenter.setConnected(connected)
      }
    }
  }

  @RootScope
  fun toaster() = Toaster(activity)

}
