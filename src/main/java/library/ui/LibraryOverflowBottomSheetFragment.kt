/*
 * Renders an item's download, bookmark and share options in a bottom sheet and turns taps into
 * OverflowItemClick values on the actions stream. State arrives either from the arguments read in
 * onCreate or from a later bind call. Either way, the three update methods copy the stored fields
 * into the binding and attach click listeners. Each listener captures the state at render time, so
 * a tap reports the action for the state last shown. bind writes to the binding, so it needs
 * onCreateView to have run.
 */
package library.ui

import android.app.Dialog
import android.os.Bundle
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.injection2.OverflowSheet
import app.ui.binding.LoadingBinding
import com.evtetec.extensions.showOrGone
import com.evtetec.library.enums.BookmarkLoadingState
import com.evtetec.library.enums.BookmarkState
import com.evtetec.library.torsarex.enums.OverflowItemClick
import com.evtetec.model.core.DownloadState
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import library.resources.OverflowIcons
import library.resources.OverflowStrings

class LibraryOverflowBottomSheetFragment: OverflowSheet() {

    private lateinit var binding: LoadingBinding

    /**
     * Single relay for all option taps. Subscribers get only the Observable view through actions.
     */
    private val clickRelay = PublishRelay.create<OverflowItemClick>()

    val actions: Observable<OverflowItemClick>
        get() = clickRelay.hide()

    private lateinit var itemId: String

    private lateinit var bookmarkState: BookmarkState

    private lateinit var bookmarkLoadingState: BookmarkLoadingState

    private var title: String? = null

    private var shareUrl: String? = null

    private var downloadState: DownloadState? = null

    private var downloadable: Boolean = false

    /**
     * The panel is hidden when the item is not downloadable, and the progress bar follows the
     * downloading flag on its own. For example, QUEUED gives downloading true, the downloading
     * text, the icon scaled to 0.6, and a tap that emits STOP_DOWNLOAD.
     */
    private fun updateDownloadSection() {
        binding.apply {
            panelOne.showOrGone(downloadable)
            val downloading = isDownloading()
            progressTop.showOrGone(downloading)
            if (downloadable) {
                setDownloadText(titleText)
                setDownloadIcon(imageOne, downloading)

                val saved = downloadState == DownloadState.COMPLETE_SUCCESS
                panelOne.isSelected = saved
                panelOne.setOnClickListener { onDownloadClicked(saved, downloading, it) }
            }
        }
    }

    /**
     * Saved is checked first, so a completed download always offers removal. A null or
     * COMPLETE_ERROR state emits ADD_DOWNLOAD.
     */
    private fun onDownloadClicked(saved: Boolean, downloading: Boolean, view: View) {
        clickRelay.accept(
            when {
                saved -> OverflowItemClick.REMOVE_DOWNLOAD
                downloading -> OverflowItemClick.STOP_DOWNLOAD
                else -> OverflowItemClick.ADD_DOWNLOAD
            }
        )
    }

    /**
     * Text choices mirror the icon choices in setDownloadIcon. A null state falls through to the
     * plain download text.
     */
    private fun setDownloadText(view: TextView) = view.setText(
        when (downloadState) {
            DownloadState.QUEUED, DownloadState.INCOMPLETE_EXECUTING -> OverflowStrings.downloadingText
            DownloadState.COMPLETE_SUCCESS -> OverflowStrings.downloadedText
            DownloadState.COMPLETE_ERROR -> OverflowStrings.retryText
            else -> OverflowStrings.downloadText
        }
    )

    /**
     * Queued counts as downloading, so it gets both the progress bar and the stop action.
     */
    private fun isDownloading(): Boolean {
        return downloadState == DownloadState.QUEUED || downloadState == DownloadState.INCOMPLETE_EXECUTING
    }

    /**
     * The selected state, the label and the emitted action all come from the bookmarked flag. The
     * spinner shows only while bookmarkLoadingState is LOADING.
     */
    private fun updateBookmarkSection() {
        binding.apply {
            val bookmarked = bookmarkState == BookmarkState.BOOKMARKED

            subtitleText.isSelected = bookmarked
            progressBottom.showOrGone(bookmarkLoadingState == BookmarkLoadingState.LOADING)
            subtitleText.setText(if (bookmarked) OverflowStrings.removeBookmarkText else OverflowStrings.addBookmarkText)
            subtitleText.setOnClickListener { onBookmarkClicked(bookmarked, it) }
        }
    }

    private fun onBookmarkClicked(
        bookmarked: Boolean,
        view: View
    ) {
        clickRelay.accept(if (bookmarked) OverflowItemClick.REMOVE_BOOKMARK else OverflowItemClick.ADD_BOOKMARK)
    }

    private fun updateShareSection() {

        binding.apply {
            // Both values must be non-blank. A null shareUrl makes the safe call yield null, and
            // null == true is false, so the option stays hidden.
            val shareable = itemId.isNotBlank() && shareUrl?.isNotBlank() == true
            footerSubtitle.showOrGone(shareable)

            if (shareable) {
                footerSubtitle.setOnClickListener { onShareClicked(it) }
            }
        }
    }

    private fun onShareClicked(view: View) {
        clickRelay.accept(OverflowItemClick.SHARE)
    }

    private fun setDownloadIcon(view: ImageView, downloading: Boolean) {
        // The icon shrinks while a download is in progress, presumably to fit within the progress
        // indicator.
        val scale = if (downloading) 0.6f else 1.0f
        view.scaleX = scale
        view.scaleY = scale
        view.setImageDrawable(
            ContextCompat.getDrawable(
                view.context,
                when (downloadState) {
                    DownloadState.QUEUED, DownloadState.INCOMPLETE_EXECUTING -> OverflowIcons.downloadingIcon
                    DownloadState.COMPLETE_SUCCESS -> OverflowIcons.downloadedIcon
                    DownloadState.COMPLETE_ERROR -> OverflowIcons.errorIcon
                    else -> OverflowIcons.downloadIcon
                }
            )
        )
    }

    /**
     * Replaces all displayed state and re-renders the title and every section. Any listeners set
     * earlier are overwritten with ones built from the new values.
     */
    fun bind(
        id: String,
        title: String?,
        downloadable: Boolean,
        downloadState: DownloadState?,
        bookmarkState: BookmarkState,
        bookmarkLoadingState: BookmarkLoadingState,
        shareUrl: String?
    ) {
        itemId = id
        this.title = title
        this.downloadable = downloadable
        this.downloadState = downloadState
        this.bookmarkState = bookmarkState
        this.bookmarkLoadingState = bookmarkLoadingState
        this.shareUrl = shareUrl
        binding.footerTitle.text = title

        updateBookmarkSection()
        updateDownloadSection()
        updateShareSection()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keys must match those written by newInstance. Without arguments, the fields keep their
        // defaults, and the lateinit fields stay unset until bind.
        arguments?.let {
            itemId = it.getString("com.evtetec.library.LibraryOverflowBottomSheetFragment.ID", null)
            downloadable = it.getBoolean("com.evtetec.library.LibraryOverflowBottomSheetFragment.DOWNLOADABLE", false)
            title = it.getString("com.evtetec.library.LibraryOverflowBottomSheetFragment.TITLE")

            // API 33 and later use the typed getSerializable. Older versions use the deprecated
            // untyped call with a safe cast, which yields null on a type mismatch.
            downloadState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("com.evtetec.library.LibraryOverflowBottomSheetFragment.DOWNLOAD", DownloadState::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("com.evtetec.library.LibraryOverflowBottomSheetFragment.DOWNLOAD") as? DownloadState
            }

            // A missing or mismatched value falls back to BookmarkState.NONE, and likewise NONE
            // for the loading state below.
            bookmarkState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("com.evtetec.library.LibraryOverflowBottomSheetFragment.BOOKMARK", BookmarkState::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("com.evtetec.library.LibraryOverflowBottomSheetFragment.BOOKMARK") as? BookmarkState
            } ?: BookmarkState.NONE

            bookmarkLoadingState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    "com.evtetec.library.LibraryOverflowBottomSheetFragment.BOOKMARK_LOADING",
                    BookmarkLoadingState::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("com.evtetec.library.LibraryOverflowBottomSheetFragment.BOOKMARK_LOADING") as? BookmarkLoadingState
            } ?: BookmarkLoadingState.NONE

            shareUrl = it.getString("com.evtetec.library.LibraryOverflowBottomSheetFragment.SHARE")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Inside apply this resolves to the fragment's retainInstance, so the fragment
            // instance is kept across configuration changes.
            retainInstance = true
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = LoadingBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Fields read in onCreate had no views to fill then, so they are rendered here in the same
     * order bind uses.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.footerTitle.text = title

        updateBookmarkSection()
        updateDownloadSection()
        updateShareSection()
    }

}
