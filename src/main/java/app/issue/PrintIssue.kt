package app.issue

import com.evtetec.model.core.Identifiable

/**
 * A print issue with its pages.
 */
data class PrintIssue2 @JvmOverloads constructor(
        override val id: String,
        val pages: List<PrintIssuePage> = emptyList()
) : Identifiable
