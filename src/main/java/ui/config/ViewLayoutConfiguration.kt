/*
 * Layout settings for a view, defaulting to a fit content size and default padding.
 */
package ui.config

import app.ui.style.ContentSize
import app.ui.style.Padding

data class ViewLayoutConfiguration(
    val contentSize: ContentSize = ContentSize.Fit(),
    val padding: Padding = Padding())
