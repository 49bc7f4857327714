/*
 * Describes the reader screen for telemetry: five nullable fields come from the nested Builder,
 * while pageName and contentType are fixed inside build. Callers chain the setters in any order
 * and then call build, and each call returns a new immutable snapshot of the builder's current
 * values.
 */
package app.fennodex.telemetry

import androidx.lifecycle.ViewModel
import com.evtetec.fennodex.viewmodel.ReaderMode
import com.evtetec.model.issue.FennoDexOrientation

data class FennoDexContext(
    val issueOrientation: FennoDexOrientation?,
    val readingMode: ReaderMode?,
    val pageName: String,
    val contentId: String?,
    val contentType: String,
    val originType: String?,
    val originId: String?
) {
    /**
     * As a ViewModel, an instance obtained through a ViewModelProvider keeps its set values across
     * configuration changes; any field never set stays null.
     */
    class Builder : ViewModel() {
        private var issueOrientation: FennoDexOrientation? = null
        private var readingMode: ReaderMode? = null
        private var contentId: String? = null
        private var originType: String? = null
        private var originId: String? = null

        fun setContentId(contentId: String): Builder {
            this.contentId = contentId
            return this
        }

        fun setIssueOrientation(issueOrientation: FennoDexOrientation?): Builder {
            this.issueOrientation = issueOrientation
            return this
        }

        fun setOriginId(originId: String?): Builder {
            this.originId = originId
            return this
        }

        fun setOriginType(originType: String?): Builder {
            this.originType = originType
            return this
        }

        fun setReadingMode(readingMode: ReaderMode?): Builder {
            this.readingMode = readingMode
            return this
        }

        /**
         * The builder is not reset here, so later builds repeat earlier settings unless a setter
         * overwrites them.
         */
        fun build(): FennoDexContext {
            return FennoDexContext(
                issueOrientation = issueOrientation,
                readingMode = readingMode,
                pageName = "reader",
                contentId = contentId,
                contentType = "issue",
                originType = originType,
                originId = originId
            )
        }
    }
}
