/*
 * Id3FrameSource that writes a debug log for every frame it is handed and republishes only PRIV
 * frames. onPrivFrame wraps each frame's owner and private data in a PrivFrameInfo and pushes it
 * into a private subject. privObservable exposes that subject, and infoObservable maps the same
 * stream to ("PRIV", owner) pairs. Other frame types produce only the log line.
 */
package com.evtetec.media.walkman.exoplayer.id3frame

import data.source.PrivFrameInfo
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import androidx.media3.extractor.metadata.id3.ApicFrame
import androidx.media3.extractor.metadata.id3.BinaryFrame
import androidx.media3.extractor.metadata.id3.ChapterFrame
import androidx.media3.extractor.metadata.id3.ChapterTocFrame
import androidx.media3.extractor.metadata.id3.CommentFrame
import androidx.media3.extractor.metadata.id3.GeobFrame
import androidx.media3.extractor.metadata.id3.PrivFrame
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import player.support.logDebug

class SimpleId3FrameSource : Id3FrameSource() {
    private val privSubject2 = PublishSubject.create<PrivFrameInfo>()
    /**
     * hide() keeps callers from casting back to the subject and calling onNext; share() lets all
     * subscribers use one upstream subscription. A PublishSubject does not replay, so frames
     * arriving before anyone subscribes are lost.
     */
    override val privObservable = privSubject2.hide().share()
    /**
     * Built on the shared stream, so it emits exactly one pair per PRIV frame, at the same moment
     * privObservable emits that frame.
     */
    override val infoObservable: Observable<Pair<String, String>> = privObservable.map { "PRIV" to it.owner }

    override fun onApicFrame(frame: ApicFrame) { logDebug("SimpleId3FrameSource", "ApicFrame $frame") }
    override fun onBinaryFrame(frame: BinaryFrame) { logDebug("SimpleId3FrameSource", "BinaryFrame $frame") }
    override fun onChapterFrame(frame: ChapterFrame) { logDebug("SimpleId3FrameSource", "ChapterFrame $frame") }
    override fun onChapterTocFrame(frame: ChapterTocFrame) { logDebug("SimpleId3FrameSource", "ChapterTocFrame $frame") }
    override fun onCommentFrame(frame: CommentFrame) { logDebug("SimpleId3FrameSource", "CommentFrame $frame") }
    override fun onGeobFrame(frame: GeobFrame) { logDebug("SimpleId3FrameSource", "GeobFrame $frame") }
    override fun onPrivFrame(frame: PrivFrame) {
        logDebug("SimpleId3FrameSource", "PrivFrame $frame")
        val info = PrivFrameInfo(frame.owner, frame.privateData)
        privSubject2.onNext(info)
    }
    override fun onTextInformationFrame(frame: TextInformationFrame) {
        logDebug("SimpleId3FrameSource", "TextInformationFrame $frame")
    }
}
