/*
 * Shows an error panel whose title and message can be set from XML attributes, and turns each tap
 * on the retry button into a RetryEvent pushed through a subject that callers observe via
 * getRetryEvents().
 */
package com.evtetec.widget.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ErrorViewBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import widget.R

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * No replay: subscribers see only the taps made after they subscribe.
     */
    private val retrySubject: PublishSubject<RetryEvent> = PublishSubject.create()
    private val binding: ErrorViewBinding =
        ErrorViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        attrs?.let {
            context.theme.obtainStyledAttributes(
                it,
                R.styleable.ErrorView,
                defStyleAttr,
                0
            ).apply {
                // A missing attribute leaves the inflated layout's text unchanged.
                getString(R.styleable.ErrorView_ev_title)?.let {
                    binding.title.text = it
                }

                getString(R.styleable.ErrorView_ev_message)?.let {
                    binding.message.text = it
                }

                recycle()
            }
        }

        binding.retryButton.setOnClickListener(::onRetryClick)
    }

    private fun onRetryClick(view: View) {
        retrySubject.onNext(RetryEvent)
    }
    fun getRetryEvents(): Observable<RetryEvent> {
        // hide() stops callers from casting back to the subject and emitting events themselves.
        return retrySubject.hide()
    }

    object RetryEvent
}
