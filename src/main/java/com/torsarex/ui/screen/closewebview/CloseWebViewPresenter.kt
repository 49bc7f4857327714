/*
 * Drives CloseWebView for one SettingModel. On load, it restores saved state and hands the setting
 * to the view if one is attached. It also records a screen view in analytics, labelled with the
 * setting's title. The view's back button calls onClose, which asks the navigation presenter to go
 * back.
 */
package com.torsarex.ui.screen.closewebview

import android.os.Bundle

import com.torsarex.R
import com.torsarex.analytics.AnalyticsScreen
import com.torsarex.analytics.TorsaRexAnalytics
import com.torsarex.analytics.adobe.AdobeScreenContentBuilder
import com.torsarex.flow.Layout
import com.torsarex.model.setting.SettingModel
import com.torsarex.ui.view.nav.NavigationPresenter

import icepick.Icepick

import mortar.ViewPresenter

import timber.log.Timber

@Layout(R.layout.screen_close_webview) class CloseWebViewPresenter(private val setting: SettingModel,
                                                                   private val navPresenter: NavigationPresenter,
                                                                   private val analytics: TorsaRexAnalytics) : ViewPresenter<CloseWebView>() {


    private fun getAnalyticsData(): Map<String, String> {
        // The title serves both as the level-one variable and as the metadata argument.
        return AdobeScreenContentBuilder().setLevelOneVar(setting.title).buildMetadata(setting.title)
    }

    fun onClose() {
        Timber.d("onClose")
        navPresenter.goBack()
    }

    override fun onLoad(savedInstanceState: Bundle?) {
        // Icepick state is restored before bind, so restored fields are in place when the view is
        // filled.
        Icepick.restoreInstanceState(this, savedInstanceState)
        // With no view attached, bind is skipped, but the screen is still tracked below.
        if (view != null) {
            view.bind(setting)
        }
        // track view
        analytics.trackScreen(AnalyticsScreen.SUPPORT.setLabel(setting.title), getAnalyticsData())
    }

    override fun onSave(outState: Bundle?) {
        // Pairs with the restore in onLoad.
        Icepick.saveInstanceState(this, outState)
    }
}
