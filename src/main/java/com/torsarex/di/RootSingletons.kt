/*
 * Getters for the objects RootModule builds for one RootActivity; RootComponent extends this, so
 * its injection targets can reach them.
 */
package com.torsarex.di

import com.torsarex.api.NetworkManager
import com.torsarex.app.NetworkReceiver
import com.torsarex.ui.view.factory.ModelViewFactory
import com.torsarex.ui.view.nav.NavigationPresenter
import com.torsarex.util.Toaster

interface RootSingletons {

  fun viewFactory(): ModelViewFactory

  fun navigationPresenter(): NavigationPresenter

  fun networkManager(): NetworkManager

  fun networkReceiver(): NetworkReceiver

  fun toaster(): Toaster

}
