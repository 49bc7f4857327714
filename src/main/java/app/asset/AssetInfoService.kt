package app.asset

import calladapter.RxCallAdapterFactory
import com.evtetec.media.walkman.exoplayer.helpers.IntAsBooleanAdapter
import com.evtetec.media.walkman.exoplayer.id3frame.api.AssetInfoData
import com.squareup.moshi.Moshi
import converter.MoshiConverters
import http.Get
import http.Path
import io.reactivex.Single
import retrofit2.Retrofit
import schedulers.RxSchedulers

interface AssetInfoService {
    /**
     * The asset id fills the path, so "abc" fetches /player/assetinfo/abc.json from the base URL.
     */
    @Get("/player/assetinfo/{assetId}.json")
    fun fetchAssetInfo(@Path("assetId") assetId: String): Single<AssetInfoData>

    companion object AssetInfoServiceFactory {
        // Calls are scheduled on the io scheduler. IntAsBooleanAdapter is added to Moshi before
        // build, so it applies to every parsed type.
        fun createService(baseUrl: String = "http://content.uplynk.com"): AssetInfoService =
                Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addCallAdapterFactory(RxCallAdapterFactory.createWithScheduler(RxSchedulers.io()))
                        .addConverterFactory(MoshiConverters.create(
                                Moshi.Builder()
                                        .add(IntAsBooleanAdapter())
                                        .build()))
                        .build()
                        .create(AssetInfoService::class.java)
    }
}
