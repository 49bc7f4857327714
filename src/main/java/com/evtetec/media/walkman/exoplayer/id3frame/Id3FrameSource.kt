/*
 * Base for consumers of ID3 metadata frames from media3. handleFrame checks each incoming Id3Frame
 * against eight concrete frame types and passes it, already cast, to the matching abstract hook,
 * which subclasses implement. Subclasses also supply infoObservable and privObservable, the
 * streams through which they publish what they extract from those frames. A frame of any other
 * type reaches no hook and is only logged as an error.
 */
package com.evtetec.media.walkman.exoplayer.id3frame

import android.util.Log
import data.source.PrivFrameInfo
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import media.MetadataEvent
import androidx.media3.extractor.metadata.id3.ApicFrame
import androidx.media3.extractor.metadata.id3.BinaryFrame
import androidx.media3.extractor.metadata.id3.ChapterFrame
import androidx.media3.extractor.metadata.id3.ChapterTocFrame
import androidx.media3.extractor.metadata.id3.CommentFrame
import androidx.media3.extractor.metadata.id3.GeobFrame
import androidx.media3.extractor.metadata.id3.Id3Frame
import androidx.media3.extractor.metadata.id3.PrivFrame
import androidx.media3.extractor.metadata.id3.TextInformationFrame

abstract class Id3FrameSource {

    private val infoSubject = PublishSubject.create<Pair<String, String>>()
    private val privSubject = PublishSubject.create<PrivFrameInfo>()
    private val metadataSubject = PublishSubject.create<MetadataEvent.Data>()

    abstract val infoObservable: Observable<Pair<String, String>>
    abstract val privObservable: Observable<PrivFrameInfo>

    abstract fun onApicFrame(frame: ApicFrame)
    abstract fun onBinaryFrame(frame: BinaryFrame)
    abstract fun onChapterFrame(frame: ChapterFrame)
    abstract fun onChapterTocFrame(frame: ChapterTocFrame)
    abstract fun onCommentFrame(frame: CommentFrame)
    abstract fun onGeobFrame(frame: GeobFrame)
    abstract fun onPrivFrame(frame: PrivFrame)
    abstract fun onTextInformationFrame(frame: TextInformationFrame)

    /**
     * Runs synchronously on the caller's thread, and the first matching type check decides which
     * hook runs, so each frame reaches at most one hook.
     */
    fun handleFrame(frame: Id3Frame) {
        when (frame) {
            is ApicFrame -> onApicFrame(frame)
            is BinaryFrame -> onBinaryFrame(frame)
            is ChapterFrame -> onChapterFrame(frame)
            is ChapterTocFrame -> onChapterTocFrame(frame)
            is CommentFrame -> onCommentFrame(frame)
            is GeobFrame -> onGeobFrame(frame)
            is PrivFrame -> onPrivFrame(frame)
            is TextInformationFrame -> onTextInformationFrame(frame)
            else -> Log.e("Id3FrameSource", "Unhandled frame $frame")
        }
    }
}
