/*
 * Turns each ID3 tag from the frame source into a MetadataEvent that carries asset info fetched
 * from the asset info service. Tags are handled one at a time in arrival order through concatMap,
 * so a slow fetch delays later tags instead of reordering them. The last successfully fetched
 * asset and its id are cached, so repeated tags for the same asset skip the network. The result is
 * shared among subscribers.
 */
package com.evtetec.media.walkman.exoplayer.metadata

import app.asset.AssetInfoService
import com.evtetec.media.walkman.exoplayer.id3frame.UplynkId3FrameSource
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import media.AssetInfoPayload
import media.MetadataEvent
import io.reactivex.schedulers.Schedulers

internal class AssetInfoMetadataRepository(private val id3FrameSource: UplynkId3FrameSource,
                                           private val assetInfoApi: AssetInfoService = AssetInfoService.FACTORY.createService()) : MetadataRepository {

    /**
     * Holds only one asset; updated only on a non-empty result, so after a failed fetch the next
     * tag with that id fetches again.
     */
    private var cachedAssetId: String? = null
    private var cachedAssetInfo: AssetInfoPayload? = null

    private companion object {
        /**
         * Sentinel for a failed lookup; compared with != (equals), so a server payload equal to it
         * also counts as failure.
         */
        private val emptyAssetInfo = AssetInfoPayload()
    }

    override fun metadataObservable(): Observable<MetadataEvent> =
            id3FrameSource.id3TagFlowable
                    .onBackpressureBuffer()
                    .concatMap<MetadataEvent> { (id, ray, sliceIndex) ->
                        if (id == cachedAssetId) {
                            // Cache hit: emits at once with the cached info and no request.
                            Flowable.just(MetadataEvent.Data(id, ray, sliceIndex, cachedAssetInfo))
                        } else {
                            requestAssetInfo(id)
                                    .map { assetInfo ->
                                        // Ignore returned asset info if it is the empty asset info
                                        if (assetInfo != emptyAssetInfo) {
                                            cachedAssetInfo = assetInfo
                                            cachedAssetId = id
                                            MetadataEvent.Data(id, ray, sliceIndex, assetInfo)
                                        } else {
                                            // A failed lookup still emits an event, with null
                                            // info, so the stream keeps running.
                                            MetadataEvent.Data(id, ray, sliceIndex, null)
                                        }
                                    }
                                    .toFlowable()
                        }
                    }
                    .toObservable()
                    .share()

    /**
     * Never signals an error; every failure becomes emptyAssetInfo. Both the fetch and its timeout
     * run on the io scheduler.
     */
    private fun requestAssetInfo(assetId: String): Single<AssetInfoPayload> {
        return assetInfoApi.fetchAssetInfo(assetId)
                .map { it.toAssetInfo() }
                // Either respond quickly with data from server or time out
                // Timeout after 3 seconds
                .timeout(3, TimeUnit.SECONDS, Schedulers.io())
                // In case of failure or timeout, use the empty asset info
                .onErrorReturn { emptyAssetInfo }
                .subscribeOn(Schedulers.io())
    }

    override fun release() {
        // Cleanup is handed to MetadataReleaseHelper.
        MetadataReleaseHelper.release(this)
    }
}
