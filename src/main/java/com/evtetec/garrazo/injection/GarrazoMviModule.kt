/*
 * Supplies the MVI pieces for the Garrazo bottom sheet from fragment arguments and shared
 * services. The title, uuid and header style are required and throw IllegalArgumentException when
 * missing from the Bundle, while origin id and type stay nullable. A feature context is built from
 * the uid and wrapped with the parent courier in a ConstantContextCourier. Every Start event on
 * the event bus is turned into a Dismiss intent.
 */
package com.evtetec.garrazo.injection

import android.os.Build
import android.os.Bundle
import com.evtetec.courier.ConstantContextCourier
import com.evtetec.courier.SendingCourier
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.ViewModelIntentSourceProvider
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.model.core.FeatureContext
import com.evtetec.mvi.MviRenderer
import com.evtetec.navigation.FragmentArguments
import com.evtetec.garrazo.view.GarrazoIntent
import com.evtetec.garrazo.view.GarrazoView
import com.evtetec.garrazo.viewmodel.GarrazoViewModel
import com.evtetec.garrazo.viewmodel.GarrazoViewState
import app.event.EventBusSource
import app.event.Start
import io.reactivex.Observable
import app.garrazo.sideeffect.GarrazoSideEffectHandler

class GarrazoMviModule : AndroidMviModule<GarrazoIntent, GarrazoViewState, GarrazoView, GarrazoViewModel>(), ViewModelIntentSourceProvider {
    /**
     * Only the uid varies here; the other three fields are constants, with the second one fixed to
     * Garrazo.
     */
    fun createFeatureContext(uid: String): FeatureContext = FeatureContext("", "Garrazo", uid, "")

    fun createCourier(parentCourier: SendingCourier, featureContext: FeatureContext): SendingCourier {
        return ConstantContextCourier(parentCourier, featureContext)
    }

    fun createDismissHandler(deepLinkFactory: DeepLinkFactory, onGarrazoHide: () -> Unit): MviRenderer = GarrazoSideEffectHandler(deepLinkFactory, onGarrazoHide)

    fun getTitle(arguments: Bundle): String = arguments.getString("arg_title")
        ?: throw IllegalArgumentException("Missing required argument: arg_title")

    fun getGarrazoUuid(arguments: Bundle): String = arguments.getString("arg_garrazo_uuid")
        ?: throw IllegalArgumentException("Missing required argument: arg_garrazo_uuid")

    /**
     * Each Start event, whatever it carries, maps to the same GarrazoIntent.Dismiss value, so one
     * Dismiss is emitted per Start.
     */
    fun provideDismissRelayObservable(relay: EventBusSource): Observable<GarrazoIntent> = relay.eventsOf(Start::class.java)
        .map { GarrazoIntent.Dismiss }

    fun getHeaderStyle(arguments: Bundle): FragmentArguments.Garrazo.GarrazoHeaderStyle {
        // The typed getSerializable overload is only available from API 33 on.
        val headerStyle = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getSerializable("arg_header_style", FragmentArguments.Garrazo.GarrazoHeaderStyle::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getSerializable("arg_header_style") as? FragmentArguments.Garrazo.GarrazoHeaderStyle
        }
        // Null on both paths when the key is absent; below API 33 it is also null when the stored
        // value has another type, because of the safe cast.
        return headerStyle ?: throw IllegalArgumentException("Missing required argument: arg_header_style")
    }

    fun provideCourier(courier: SendingCourier): SendingCourier = courier

    fun createUidAction(uid: String): GarrazoIntent = GarrazoIntent.Initialize(uid)

    /**
     * Origin id and type are optional and stay null when absent. They end up in
     * GarrazoResultFactory.
     */
    fun getOriginId(arguments: Bundle): String? = arguments.getString("arg_garrazo_origin_id")

    fun getOriginType(arguments: Bundle): String? = arguments.getString("arg_garrazo_origin_type")
}
