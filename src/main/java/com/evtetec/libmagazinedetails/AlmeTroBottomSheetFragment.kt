/*
 * Shows a bottom sheet that lets the user delete one downloaded issue, either its digital copy or
 * its print-replica copy. A caller passes the issue through setIssue and listens on
 * eventsObservable. A tap on the content layout turns the stored id and flag into one delete
 * action and then closes the sheet. The id and flag are written to the saved-state bundle, so a
 * recreated sheet still knows its issue.
 */
package com.evtetec.libmagazinedetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import commerce.CommerceFragmentModule as BottomSheetBase
import com.evtetec.libmagazinedetails.view.AlmeTroAction
import app.almetro.databinding.MagazineItemBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class AlmeTroBottomSheetFragment : BottomSheetBase() {

    /**
     * A PublishSubject gives each subscriber only the actions emitted after it subscribed, so
     * callers must subscribe before the user taps.
     */
    private val events = PublishSubject.create<AlmeTroAction>()
    private var issueId: String? = null
    /**
     * Defaults to true, so a sheet with no flag restored or set deletes the digital download.
     */
    private var digitalIssue = true

    override fun getDimenRes(): Int = R.dimen.magazine_cover_width

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AlmeTroStyle)
        // Only a recreated fragment has a bundle. The keys must match those in
        // onSaveInstanceState, and a null saved id leaves issueId null.
        savedInstanceState?.let {
            issueId = it.getString("com.evtetec.libmagazinedetails.AlmeTroBottomSheetFragment.ID", null)
            digitalIssue = it.getBoolean(
                "com.evtetec.libmagazinedetails.AlmeTroBottomSheetFragment.DIGITAL_ISSUE",
                true
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.magazine_item, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putAll(
            bundleOf(
                "com.evtetec.libmagazinedetails.AlmeTroBottomSheetFragment.ID" to issueId,
                "com.evtetec.libmagazinedetails.AlmeTroBottomSheetFragment.DIGITAL_ISSUE" to digitalIssue
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = MagazineItemBinding.bind(view)
        binding.contentLayout.setOnClickListener {
            // With a null or empty id, the tap is ignored and the sheet stays open.
            if (!issueId.isNullOrEmpty()) {
                if (digitalIssue) {
                    events.onNext(AlmeTroAction.DeleteDigitalDownload(issueId!!))
                } else {
                    events.onNext(AlmeTroAction.DeletePrintReplicaDownload(issueId!!))
                }
                dismiss()
            }
        }
    }

    /**
     * hide() keeps callers from casting the stream back to the subject and emitting into it.
     */
    val eventsObservable: Observable<AlmeTroAction>
        get() = events.hide()

    /**
     * Only stores the values and does not touch the view. It must run before the tap, or the tap
     * does nothing.
     */
    fun setIssue(issueId: String, digitalIssue: Boolean) {
        this.issueId = issueId
        this.digitalIssue = digitalIssue
    }
}
