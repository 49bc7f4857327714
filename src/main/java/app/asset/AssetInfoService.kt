/*
 * Declares a Retrofit client that fetches asset info as JSON and emits it as an RxJava Single. The
 * companion builds the client: calls are subscribed on the io scheduler, and bodies are parsed by
 * Moshi with IntAsBooleanAdapter added for fields that need it.
 */
package app.asset

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.evtetec.media.walkman.exoplayer.helpers.IntAsBooleanAdapter
import com.evtetec.media.walkman.exoplayer.id3frame.api.AssetInfoData
import com.squareup.moshi.Moshi
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import io.reactivex.Single
import retrofit2.Retrofit
import io.reactivex.schedulers.Schedulers

interface AssetInfoService {
    /**
     * The leading slash makes this an absolute path, so any path part of the base URL is dropped
     * and only its scheme and host are kept.
     */
    @GET("/player/assetinfo/{assetId}.json")
    fun fetchAssetInfo(@Path("assetId") assetId: String): Single<AssetInfoData>

    companion object FACTORY {
        fun createService(baseUrl: String = "https://content.uplynk.com"): AssetInfoService =
                Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                        .addConverterFactory(MoshiConverterFactory.create(
                                Moshi.Builder()
                                        .add(IntAsBooleanAdapter())
                                        .build()))
                        .build()
                        .create(AssetInfoService::class.java)
    }
}
