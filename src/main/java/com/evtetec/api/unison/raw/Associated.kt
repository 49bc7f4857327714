package com.evtetec.api.unison.raw

import com.evtetec.api.unison.entity.blog.Blog
import com.evtetec.api.unison.entity.blog.BlogEntry
import com.evtetec.api.unison.entity.podcast.PodcastShow
import com.evtetec.api.unison.raw.issue.Issue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Raw Associated content
 *
 * @property photos list of [Photo] associated with this item
 * @property articles list of [Article] associated with this item
 * @property audios list of [Audio]s associated with this item
 * @property videos list of [Video] associated with this item
 * @property galleries list of [GalleryContent] associated with this item
 * @property issues list of [Issue]s associated with this item
 * @property blogs list of [Blog]s associated with this item
 * @property blogEntries list of [BlogEntry]s associated with this item
 * @property podcastShows list of [PodcastShow]s associated with this item
 *
 */
@JsonClass(generateAdapter = true)
data class Associated(
    val photos: List<Photo> = emptyList(),
    val articles: List<Article> = emptyList(),
    val videos: List<Video> = emptyList(),
    val audios: List<Audio> = emptyList(),
    val galleries: List<GalleryContent> = emptyList(),
    val issues: List<Issue> = emptyList(),
    val blogs: List<Blog> = emptyList(),
    val blogEntries: List<BlogEntry> = emptyList(),
    @Json(name = "podcast-shows") val podcastShows: List<PodcastShow> = emptyList()
)
