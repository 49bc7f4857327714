/*
 * Summarises one article in an issue: title, subtitle, contributors, content image, thumbnail and
 * optional actions.
 */
package app.issue

import app.image.ImageAttribution
import com.evtetec.model.core.Contributor2
import com.evtetec.model.core.ImageAsset

data class IssueArticleDigest(
    val title: String,
    val subtitle: String,
    val contributors: List<Contributor2>,
    val content: ImageAttribution,
    val thumbnail: ImageAsset,
    val actions: Actions2?
) {
    /**
     * For digests without contributors, this fills in an empty contributor list.
     */
    constructor(
        title: String,
        subtitle: String,
        content: ImageAttribution,
        thumbnail: ImageAsset,
        actions: Actions2?
    ) : this(
        title,
        subtitle,
        listOf(),
        content,
        thumbnail,
        actions
    )
}
