/*
 * Id3FrameSource that republishes PRIV frames as owner-tagged streams and also turns
 * text-information frames into asset metadata. onTextInformationFrame splits the frame's first
 * value on underscores and, when that yields at least three parts, feeds them to
 * frameElementsProcessor. metadataObservable parses those parts into MetadataEvent.Data, attaches
 * the cached assetInfo when the id repeats, and otherwise looks the id up through assetInfoApi,
 * caching any non-empty result. Lookups run one at a time, so events leave in the order their
 * frames arrived.
 */
package com.evtetec.media.walkman.exoplayer.id3frame

import android.util.Log
import app.asset.AssetInfoService
import data.source.PrivFrameInfo
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import media.AssetInfoPayload
import media.MetadataEvent
import androidx.media3.extractor.metadata.id3.ApicFrame
import androidx.media3.extractor.metadata.id3.BinaryFrame
import androidx.media3.extractor.metadata.id3.ChapterFrame
import androidx.media3.extractor.metadata.id3.ChapterTocFrame
import androidx.media3.extractor.metadata.id3.CommentFrame
import androidx.media3.extractor.metadata.id3.GeobFrame
import androidx.media3.extractor.metadata.id3.PrivFrame
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import player.support.logDebug

class UplynkId3FrameSource(
    private val assetInfoApi: AssetInfoService = AssetInfoService.FACTORY.createService()
): Id3FrameSource() {
    /**
     * Last non-empty asset info fetched. It is written inside concatMap and read inside scan, so
     * it is state shared between two stages of the pipeline.
     */
    private var assetInfo: AssetInfoPayload? = null
    /**
     * Carries the underscore-split parts of text frames; a PublishProcessor does not replay, so
     * parts sent with no subscriber are lost.
     */
    private val frameElementsProcessor = PublishProcessor.create<List<String>>()
    private val privSubject3 = PublishSubject.create<PrivFrameInfo>()

    override val privObservable = privSubject3.hide().share()
    override val infoObservable: Observable<Pair<String, String>> = privObservable.map { "PRIV" to it.owner }

    private val metadataObservable = frameElementsProcessor
        .map { frameElements ->
            val id = frameElements[0]
            val ray = frameElements[1]
            val sliceIndex = try {
                // The third part is read as hexadecimal: "1a" gives 26, while "zz" fails, logs a
                // warning and gives -1.
                frameElements[2].toInt(16)
            } catch (e: NumberFormatException) {
                Log.w("UplynkId3FrameSource", "Error parsing asset slice index: $e", e)
                -1
            }
            MetadataEvent.Data(id, ray, sliceIndex)
        }
        .scan { (previousId), item ->
            if (previousId == item.contentId) {
                item.assetInfo = assetInfo
            }
            item
        }
        .onBackpressureBuffer()
        .concatMap { m ->
            if (m.assetInfo == null) {
                fetchAssetInfo(m.contentId)
                    .map { ai ->
                        if (ai != emptyAssetInfo) {
                            assetInfo = ai
                            m.assetInfo = ai
                        }
                        m
                    }
                    .toFlowable()
            } else Flowable.just(m)
        }
        .toObservable()
        .share()

        /**
         * Same parsing of the split parts, but into Id3Tag and with no asset info lookup.
         */
        val id3TagFlowable = frameElementsProcessor.map { frameElements ->
            val id = frameElements[0]
            val ray = frameElements[1]
            val sliceIndex = try {
                frameElements[2].toInt(16)
            } catch (e: NumberFormatException) {
                Log.w("UplynkId3FrameSource", "Error parsing asset slice index: $e", e)
                -1
            }
            Id3Tag(id, ray, sliceIndex)
        }

    // Fetches asset info for the given ID, falling back to emptyAssetInfo on error
    private fun fetchAssetInfo(assetId: String): Single<AssetInfoPayload> {
        return assetInfoApi.fetchAssetInfo(assetId)
            .map { it.toAssetInfo() }
            .timeout(3L, TimeUnit.SECONDS, Schedulers.io())
            .onErrorReturn { emptyAssetInfo }
            .subscribeOn(Schedulers.io())
    }

    override fun onApicFrame(frame: ApicFrame) { logDebug("UplynkId3FrameSource", "ApicFrame $frame") }
    override fun onBinaryFrame(frame: BinaryFrame) { logDebug("UplynkId3FrameSource", "BinaryFrame $frame") }
    override fun onChapterFrame(frame: ChapterFrame) { logDebug("UplynkId3FrameSource", "ChapterFrame $frame") }
    override fun onChapterTocFrame(frame: ChapterTocFrame) { logDebug("UplynkId3FrameSource", "ChapterTocFrame $frame") }
    override fun onCommentFrame(frame: CommentFrame) { logDebug("UplynkId3FrameSource", "CommentFrame $frame") }
    override fun onGeobFrame(frame: GeobFrame) { logDebug("UplynkId3FrameSource", "GeobFrame $frame") }
    override fun onPrivFrame(frame: PrivFrame) {
        logDebug("UplynkId3FrameSource", "PrivFrame $frame")
        val info = PrivFrameInfo(frame.owner, frame.privateData)
        privSubject3.onNext(info)
    }
    override fun onTextInformationFrame(frame: TextInformationFrame) {
        logDebug("UplynkId3FrameSource", "TextInformationFrame $frame")
        // For a value "abc_def_1a" this gives ["abc", "def", "1a"]; a value with fewer than two
        // underscores yields under three parts and is dropped.
        val id = frame.values.first().split("_")
        if (id.size >= 3) {
            frameElementsProcessor.onNext(id)
        }
    }

    private companion object {
        /**
         * One shared default payload used as the "no info" result and compared against every fetch
         * result.
         */
        private val emptyAssetInfo = AssetInfoPayload()
    }
}
