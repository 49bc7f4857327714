package com.torsarex.ui.screen.settings

import com.torsarex.R
import com.torsarex.analytics.AnalyticsEvent
import com.torsarex.analytics.TorsaRexAnalytics
import com.torsarex.api.AuthenticationHelper
import com.torsarex.api.EntitlementsHelper
import com.torsarex.api.NetworkManager
import com.torsarex.api.NotificationsHelper
import com.torsarex.api.SubscriptionHelper
import com.torsarex.api.TorsaRexCallback
import com.torsarex.app.AppPreferences
import com.torsarex.flow.Layout
import com.torsarex.model.user.AuthorizationModel
import com.torsarex.model.user.UserEntitlementsModel
import com.torsarex.repo.AuthenticationRepository
import com.torsarex.ui.screen.loginwebview.LoginWebViewPresenter
import com.torsarex.ui.view.nav.NavigationPresenter
import com.torsarex.util.RemoteConfig
import com.torsarex.util.SetupUtil
import mortar.ViewPresenter
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber

/**
 * Settings: shows what fits the user's state (signed in or not, subscribed or not) and runs sign
 * out and purchase restore. With shouldRestoreOnLoad, purchases are restored once when the screen
 * first opens.
 */
@Layout(R.layout.screen_settings)
class SettingsPresenter(
    private val shouldRestoreOnLoad: Boolean,
    private val appPreferences: AppPreferences,
    private val authenticationRepository: AuthenticationRepository,
    private val navigationPresenter: NavigationPresenter,
    private val analytics: TorsaRexAnalytics,
    private val authenticationHelper: AuthenticationHelper,
    private val subscriptionHelper: SubscriptionHelper,
    private val notificationsHelper: NotificationsHelper,
    private val entitlementsHelper: EntitlementsHelper,
    private val remoteConfig: RemoteConfig) : ViewPresenter<Settings>() {

    /**
     * A token refresh may change the user, so the screen is redrawn after it either way.
     */
    private val refreshListener = object : NetworkManager.RefreshListener {
        override fun onRefreshSuccess() {
            updateView()
        }

        override fun onRefreshFailure() {
            updateView()
        }
    }

    val loginCallback = object : LoginWebViewPresenter.LoginCallback {
        override fun onLoginSuccess() {
            updateView()
        }

        override fun onLoginFailure() {
            view?.showGeneralError()
        }
    }

    private val restoreListener = object : SubscriptionHelper.RestorePurchaseListener {
        override fun onRestorePurchaseFailure() {
            analytics.trackEvent(AnalyticsEvent.RESTORE_PURCHASE_ERROR, null)
            navigationPresenter.hideLoading()
            view?.showRestoreError()
        }

        override fun onRestorePurchaseSuccess() {
            analytics.trackEvent(AnalyticsEvent.RESTORE_PURCHASE_COMPLETE, null)
            navigationPresenter.hideLoading()
            updateView()
            view?.showRestoreSuccess()
        }
    }

    fun addRefreshListener() {
        navigationPresenter.addRefreshListener(refreshListener)
    }

    fun removeRefreshListener() {
        navigationPresenter.removeRefreshListener(refreshListener)
    }

    /**
     * hasRestored tells whether the view already restored once, before a configuration change.
     */
    fun init(hasRestored: Boolean) {
        updateView()
        view?.setSupportList(remoteConfig.getSettingsList())
        if (shouldRestoreOnLoad && !hasRestored) {
            view?.hasRestored = true
            restorePurchases()
        }
    }

    fun restorePurchases() {
        analytics.trackEvent(AnalyticsEvent.RESTORE_PURCHASE_START, null)
        navigationPresenter.showLoading()
        subscriptionHelper.restoreAllPurchasesWithSkuCheck(restoreListener)
    }

    /**
     * Sends the device's push token to the API again, so notifications reach this user.
     */
    fun shareNotificationToken() {
        notificationsHelper.setUpNotificationToken()
    }

    /**
     * Ends the session on the server, then continues as a guest with the guest's entitlements.
     */
    fun logout() {
        navigationPresenter.showLoading()
        authenticationRepository.postUserLogoff(appPreferences.authToken ?: "", object : TorsaRexCallback<Void>() {
            override fun onComplete(response: Response<*>, model: Void?) {
                if (response.isSuccessful) {
                    continueAsGuest()
                } else {
                    navigationPresenter.hideLoading()
                    view?.showGeneralError()
                }
            }

            override fun onError(call: Call<*>?, throwable: Throwable) {
                Timber.e(throwable)
                navigationPresenter.hideLoading()
                view?.showGeneralError()
            }
        })
    }

    private fun continueAsGuest() {
        appPreferences.setLoggedIn(false)
        appPreferences.isSubscriptionLogin = false
        navigationPresenter.logout()
        authenticationHelper.guestAuthorization(object : AuthenticationHelper.AuthenticationListener {
            override fun onAuthSuccess(authModel: AuthorizationModel) {
                SetupUtil.setupAppPreferences(authModel, appPreferences)
                entitlementsHelper.refreshEntitlements(object : TorsaRexCallback<UserEntitlementsModel>() {
                    override fun onComplete(response: Response<*>, model: UserEntitlementsModel?) {
                        navigationPresenter.hideLoading()
                        updateView()
                    }

                    override fun onError(call: Call<*>?, throwable: Throwable) {
                        navigationPresenter.hideLoading()
                        updateView()
                    }
                })
            }

            override fun onAuthRetry() {
                navigationPresenter.hideLoading()
                updateView()
            }

            override fun onAuthFailure(throwable: Throwable) {
                Timber.e(throwable)
                navigationPresenter.hideLoading()
                updateView()
            }
        })
    }

    private fun updateView() {
        val settings = view ?: return
        val loggedIn = appPreferences.isLoggedIn
        val subscribed = appPreferences.isSubscriptionLogin
        settings.showSignInStatusButton(!loggedIn)
        settings.setSignInText(R.string.account_sign_in)
        settings.showSignedInContainer(loggedIn)
        settings.showRestorePurchase(!subscribed)
        settings.showSubscribeButton(!subscribed)
    }
}
