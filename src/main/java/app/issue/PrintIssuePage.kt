package app.issue

import com.evtetec.model.core.Image2

/**
 * A single page of a print issue with its image and panels.
 */
data class PrintIssuePage @JvmOverloads constructor(
        val id: String,
        val issueId: String,
        val pageNumber: Int,
        val size: Size2?,
        val image: Image2,
        val panels: List<Panel> = emptyList()
)
