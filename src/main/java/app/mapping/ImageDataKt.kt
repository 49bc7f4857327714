/*
 * Builds image data for image modules, with imageForStyle choosing header, hero or plain data from
 * the module's style string. Each builder takes the first compatible toggle identifier, a badge
 * drawable resolved from the badge icon name and the image's accessibility caption. The hero and
 * plain builders keep only crops with a known aspect ratio name, while the header builder keeps
 * every crop and sets no aspect ratio.
 */
package app.mapping

import app.designsystem.R as DesignSystemR
import com.evtetec.api.commerce.model.module.Crop
import com.evtetec.api.commerce.model.module.Module
import com.evtetec.commerce.prism.components.data.ImageData

internal fun headerImageData(module: Module): ImageData {
    val image = module.image
    val cropDataList = image?.crops?.map {
        ImageData.CropData(
            imageUrl = it.url,
            isDarkImage = it.darkUrl,
        )
    }
    // Darkness is read from the first crop only. With no image or no crops it is false, and
    // default image data is built.
    val isDarkImage = cropDataList?.firstOrNull()?.isDark ?: false

    val toggleId = module.compatibleToggleIdentifiers.firstOrNull()
    val badgeResId = badgeIconResource(module)
    val caption = image?.accessibilityCaption

    return if (isDarkImage) {
        ImageData.HeaderImageData(
            images = cropDataList,
            badge = badgeResId,
            toggleOption = toggleId,
            topMargin = 24f,
            bottomMargin = 8f,
            accessibilityText = caption,
        )
    } else {
        ImageData.DefaultImageData(
            images = cropDataList,
            badge = badgeResId,
            toggleOption = toggleId,
            topMargin = 24f,
            bottomMargin = 8f,
            accessibilityText = caption,
        )
    }
}

internal fun heroImageData(module: Module): ImageData.HeroImageData {
    val toggleId = module.compatibleToggleIdentifiers.firstOrNull()
    val cropDataList = cropDataList(module)
    val badgeResId = badgeIconResource(module)
    val caption = module.image?.accessibilityCaption

    return ImageData.HeroImageData(
        images = cropDataList,
        badge = badgeResId,
        toggleOption = toggleId,
        accessibilityText = caption,
    )
}

internal fun plainImageData(
    module: Module,
    topMargin: Float = 24f,
    imageResource: Int? = null,
    iconSize: Int? = null,
): ImageData.PlainImageData {
    val toggleId = module.compatibleToggleIdentifiers.firstOrNull()
    val cropDataList = cropDataList(module)
    // An explicit imageResource overrides the badge looked up from the module.
    val badgeResId = imageResource ?: badgeIconResource(module)
    val caption = module.image?.accessibilityCaption

    return ImageData.PlainImageData(
        images = cropDataList,
        badge = badgeResId,
        toggleOption = toggleId,
        topMargin = topMargin,
        bottomMargin = 8f,
        iconSizeDp = iconSize,
        accessibilityText = caption,
    )
}

/**
 * The style must be exactly one of the three strings; any other value, including a different
 * letter case, throws instead of falling back.
 */
internal fun imageForStyle(module: Module): ImageData {
    return when (module.style) {
        "header" -> headerImageData(module)
        "hero" -> heroImageData(module)
        "default" -> plainImageData(module)
        else -> throw UnsupportedOperationException(
            "Image style [${module.style}] is not supported in libCommerce"
        )
    }
}

/**
 * The aspect ratio is width over height, so "4x3" gives about 1.33 and "16x9" about 1.78; any
 * other name yields null.
 */
private fun cropToAspectData(crop: Crop): ImageData.CropData? {
    val aspect = when (crop.name) {
        "2x1" -> 2.0f
        "4x3" -> 4.0f / 3.0f
        "16x9" -> 16.0f / 9.0f
        "4x1" -> 4.0f
        else -> null
    }
    return aspect?.let {
        ImageData.CropData(
            imageUrl = crop.url,
            isDarkImage = crop.darkUrl,
            aspectRatio = it,
        )
    }
}

// Crops with an unknown aspect ratio name are skipped.
private fun cropDataList(module: Module): List<ImageData.CropData>? {
    // A module without an image yields null rather than an empty list, while an image whose crops
    // all have unknown names yields an empty list.
    val image = module.image ?: return null
    return image.crops.mapNotNull { cropToAspectData(it) }
}

/**
 * Unknown or missing badge icon names map to no badge.
 */
private fun badgeIconResource(module: Module): Int? = when (module.badge?.icon) {
    "checkMark" -> DesignSystemR.drawable.commerce_icon_checkmark
    "exclamation" -> DesignSystemR.drawable.commerce_icon_error
    "logo" -> DesignSystemR.drawable.commerce_icon_logo
    else -> null
}
