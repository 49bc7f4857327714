package share

import android.content.Intent

/**
 * Builds the system share sheet for a piece of text, such as a link.
 */
object ShareIntentFactory {

    /**
     * The subject goes with the text to the receiving app; the title heads the chooser.
     */
    fun createIntent(subject: String?, title: String?, text: String?): Intent {
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        return Intent.createChooser(sendIntent, title)
    }

    /**
     * Shares a page's URL, with the page title as subject and chooser title.
     */
    fun create(title: String?, url: String?): Intent = createIntent(title, title, url)
}
