package bralevo

import com.evtetec.courier.SendingCourier
import com.evtetec.media.datasource.cfa.source.CfaService
import okhttp3.OkHttpClient
import playback.shield.ShieldService

/**
 * What the media player's components take from the application: the courier, the media data
 * source, the shield (playback session) service and the HTTP client.
 */
class CoreComponent(
    private val courier: SendingCourier,
    private val mediaDataSource: CfaService,
    private val favoriteStore: ShieldService,
    private val httpClient: OkHttpClient,
) {
    fun provideSendingCourier(): SendingCourier = courier

    fun provideCfaService(): CfaService = mediaDataSource

    fun provideShieldService(): ShieldService = favoriteStore

    fun provideHttpClient(): OkHttpClient = httpClient
}
