/*
 * Builds a fixed video player configuration with scrubber preview on hover, no quality button and
 * the mobile flag set.
 */
package com.evtetec.torsarex.article

import app.player.config2.VideoPlayerConfiguration

class ArticleConfigProvider {
    fun provideArticleConfig(): VideoPlayerConfiguration {
        return VideoPlayerConfiguration(
            showScrubberPreviewOnHover = true,
            showQualityButton = false,
            isMobile = true
        )
    }
}
