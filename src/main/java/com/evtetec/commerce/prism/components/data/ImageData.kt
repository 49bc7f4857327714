package com.evtetec.commerce.prism.components.data

import android.os.Parcelable
import com.evtetec.commerce.prism.components.BaseComponentDetail
import com.evtetec.commerce.prism.components.ToggleComponent
import kotlinx.parcelize.Parcelize

/**
 * An image of a commerce screen, in the variant its module's style asks for: its crops, an
 * optional badge drawable and the caption read out for it.
 */
sealed class ImageData : BaseComponentDetail(), ToggleComponent {
    abstract val images: List<CropData>?
    abstract val badge: Int?
    abstract val accessibilityText: String?

    /** The urls of every crop, dark ones included, so the screen can fetch them ahead. */
    val imageUrls: Set<String>
        get() = images.orEmpty().flatMap { listOfNotNull(it.imageUrl, it.isDarkImage) }.toSet()

    /**
     * One crop: its url, the url to use in dark mode, if any, and its width over height when the
     * crop's name gives one.
     */
    @Parcelize
    data class CropData(
        val imageUrl: String,
        val isDarkImage: String?,
        val aspectRatio: Float? = null,
    ) : Parcelable {
        /** The crop has a dark variant. */
        val isDark: Boolean
            get() = isDarkImage != null
    }

    @Parcelize
    data class HeaderImageData(
        override val id: String = "",
        override val images: List<CropData>?,
        override val badge: Int?,
        override val toggleOption: String?,
        val topMargin: Float,
        val bottomMargin: Float,
        override val accessibilityText: String?,
        override val tags: List<String> = emptyList(),
    ) : ImageData()

    @Parcelize
    data class DefaultImageData(
        override val id: String = "",
        override val images: List<CropData>?,
        override val badge: Int?,
        override val toggleOption: String?,
        val topMargin: Float,
        val bottomMargin: Float,
        override val accessibilityText: String?,
        override val tags: List<String> = emptyList(),
    ) : ImageData()

    @Parcelize
    data class HeroImageData(
        override val id: String = "",
        override val images: List<CropData>?,
        override val badge: Int?,
        override val toggleOption: String?,
        override val accessibilityText: String?,
        override val tags: List<String> = emptyList(),
    ) : ImageData()

    @Parcelize
    data class PlainImageData(
        override val id: String = "",
        override val images: List<CropData>?,
        override val badge: Int?,
        override val toggleOption: String?,
        val topMargin: Float,
        val bottomMargin: Float,
        val iconSizeDp: Int?,
        override val accessibilityText: String?,
        override val tags: List<String> = emptyList(),
    ) : ImageData()
}
