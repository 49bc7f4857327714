/*
 * Holds everything the delegate's start needs: an Android Context, API credentials, an FCM sender
 * id, the starting identity, data plan id and version, and a OneTrust consent value. It also
 * carries a Scheduler that defaults to Schedulers.io().
 */
package com.evtetec.telx.mparticle

import android.content.Context
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

data class MParticleReceiverInitData(
    val context: Context,
    val apiKey: String,
    val apiSecret: String,
    val fcmSenderId: String,
    val identity: MParticleIdentity,
    val dataPlanId: String,
    val dataPlanVersion: Int,
    val oneTrustConsent: String,
    val ioScheduler: Scheduler = Schedulers.io()
) {
    /**
     * Masks apiKey and apiSecret as *** so logging this object does not print the credentials;
     * every other field is printed as is.
     */
    override fun toString(): String {
        return "MParticleReceiverInitDataProvider(context=$context, apiKey=***, apiSecret=***, fcmSenderId=$fcmSenderId, identity=$identity, dataPlanId=$dataPlanId, dataPlanVersion=$dataPlanVersion, oneTrustConsent=$oneTrustConsent, ioScheduler=$ioScheduler)"
    }
}
