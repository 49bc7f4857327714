package inappreview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager

/**
 * Launch an in-app review
 *
 * @param reviewManager The ReviewManager to use.
 * @param url of the store page opened by [openStore]
 */
class InAppReviewLauncher constructor(private val reviewManager: ReviewManager, private val url: String) {

    /**
     * Request an in-app review
     *
     * @param activity to use when launching the review
     * @param onCompletionListener to use when the review is completed, may be empty
     * @param onErrorListener to use when an error occurs, may be empty
     */
    fun requestReview(
        activity: Activity,
        onCompletionListener: () -> Unit,
        onErrorListener: (message: String) -> Unit,
    ) {
        // Reviewing takes two steps: request a ReviewInfo, then launch the flow with it.
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // The result is read only on success, because a failed task carries an exception
                // instead of a result.
                val reviewInfo: ReviewInfo = request.result
                launchReview(
                    activity,
                    reviewInfo,
                    onCompletionListener,
                    onErrorListener
                )
            } else {
                // request.exception may be null, so the message can read "null".
                onErrorListener("Flow request failed: ${request.exception}")
            }
        }
    }

    /**
     * @param activity to use when opening the store
     */
    fun openStore(activity: Activity) {
        // Only open the store when the url is a non-blank market link
        if (url.isNotBlank() && url.startsWith("market://")) {
            val marketIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
            activity.startActivity(marketIntent)
        }
    }

    /**
     * Called only after requestReviewFlow succeeded, with the ReviewInfo it returned.
     */
    private fun launchReview(
        activity: Activity,
        reviewInfo: ReviewInfo,
        onCompletionListener: () -> Unit,
        onErrorListener: (message: String) -> Unit,
    ) {
        val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
        // Success means the flow finished. It does not show whether a review was submitted.
        flow.addOnCompleteListener {
            if (it.isSuccessful) {
                // The toast is only shown when the fake review manager is in use
                if (reviewManager is FakeReviewManager) {
                    Toast.makeText(activity, "Successful request for in-app review", Toast.LENGTH_SHORT).show()
                }
                onCompletionListener()
            } else {
                // it.exception may be null, so the message can end in "null".
                onErrorListener("Launch activity request failed: ${it.exception}")
            }
        }
    }
}
