/*
 * Rewrites image URLs so they go through the combiner image service with size, quality and
 * transformation query parameters. applyCombiner hands only URIs that have a host to
 * rewriteCombinerUrl, which chooses combiner or stitcher parameters by path. It then normalizes
 * the host through normalizeHost, withImg or withDefaultAuthority, and replaceQuery lays the new
 * parameters over the existing query. Sizes are clamped to 0..2000 and quality to 10..100. A URI
 * whose path matches neither marker comes back unchanged.
 */
package combiner

import android.net.Uri
import com.evtetec.ui.widgets.combiner.CombinerTransformationMode
import kotlin.math.max
import kotlin.math.min

private val cdnHosts = arrayOf("a.images.example", "a3.images.example")
private val assetHosts = arrayOf("assets.media.example", "assets.portal.example", "www.media.example")

fun applyCombiner(url: Uri, combinerParameters: CombinerParameters): Uri {
    // Relative or host-less URIs are returned untouched, with no host rewrite and no query change.
    return if (url.host != null) {
        rewriteCombinerUrl(url, combinerParameters)
    } else url
}

private fun rewriteCombinerUrl(uri: Uri, combinerParams: CombinerParameters): Uri {
    var newUri = uri
    // Both checks test the original path, and the combiner check comes first, so a path containing
    // both markers gets combiner parameters.
    newUri = when {
        uri.path?.contains("combiner/i") == true -> newUri.normalizeHost().replaceQuery(combinerParams.buildCombinerParams())
        uri.path?.contains("stitcher/artwork/collections") == true -> newUri.normalizeHost().replaceQuery(combinerParams.buildStitcherParams())
        else -> newUri
    }
    return newUri
}

private fun Uri.normalizeHost() : Uri {
    // The first matching branch wins. A host in cdnHosts whose path already contains "combiner/i"
    // fails isCdnImageUrl, so it is left as is rather than wrapped a second time.
    return when {
        isCdnImageUrl(this.host, this.path) -> this.withImg(path)
        // The asset host is dropped in favour of the fixed http image host, and the original path
        // becomes the img query value.
        isAssetHost(this.host) -> Uri.parse("http://a.images.example").withImg(path)
        // Same as the asset case, but "/media" is prefixed, so path "/v/1.jpg" becomes
        // img=/media/v/1.jpg.
        isMediaVideoCdnHost(this.host) -> Uri.parse("http://a.images.example").withImg("/media" + path)
        // Only the scheme and authority change here; path, query and fragment are kept.
        isSecureCdnHost(this.host) -> this.withDefaultAuthority()
        else -> this
    }
}

@Suppress("DEPRECATION")
private fun putTransformationParams(mutableMap: MutableMap<String, String>, backgroundColor: CombinerBackgroundColor?, transformationMode: CombinerTransformationMode?, moveX: Int?, moveY: Int?) {
    // Null options add no key, so mode, x and y appear only when set.
    transformationMode?.let { mutableMap.put("mode", it.type) }
    moveX?.let { mutableMap.put("x", it.toString()) }
    moveY?.let { mutableMap.put("y", it.toString()) }
}

private fun CombinerParameters.buildCombinerParams(): Map<String, String> {
    // mutableMapOf keeps insertion order, so the query lists these keys before mode, x and y. For
    // example, width 3000, height -5 and quality 5 give w=2000, h=0 and cquality=10, and
    // transparent is always "true".
    return mutableMapOf(
            "w" to clampSize(width).toString(),
            "h" to clampSize(height).toString(),
            "scale" to optionalCombinerParams.scaleType.type,
            "cquality" to clampQuality(optionalCombinerParams.compressQuality).toString(),
            "transparent" to true.toString(),
            "grayscale" to optionalCombinerParams.grayScale.toString())
            .apply {
                // Mutates the map created above in place, so the function returns it with the
                // transformation keys added.
                putTransformationParams(
                        this,
                        optionalCombinerParams.backgroundColor,
                        optionalCombinerParams.transformationMode,
                        optionalCombinerParams.moveX,
                        optionalCombinerParams.moveY)
            }
}

private fun CombinerParameters.buildStitcherParams(): Map<String, String> {
    // The stitcher uses different key names and gets no scale, grayscale or transformation
    // options.
    return mapOf(
            "width" to clampSize(width).toString(),
            "height" to clampSize(height).toString(),
            "quality" to clampQuality(optionalCombinerParams.compressQuality).toString())
}

private fun isAssetHost(host: String?): Boolean {
    return assetHosts.contains(host)
}

/**
 * Determine whether the host is an image CDN host and the path is not already a combiner path.
 */
private fun isCdnImageUrl(host: String?, path: String?): Boolean {
    // A null host never matches because cdnHosts holds only non-null strings.
    return cdnHosts.contains(host) && path?.contains("combiner/i") != true
}

private fun isSecureCdnHost(host: String?): Boolean {
    // This is a substring match, so any host containing that text qualifies; a null host gives
    // false.
    return host?.contains("secure.images.example") ?: false;
}


private fun isMediaVideoCdnHost(host: String?): Boolean {
    return "media.video.media.example" == host
}

private fun clampQuality(value: Int): Int {
    // Examples: 150 gives 100, 0 gives 10 and 55 stays 55.
    return max(min(value, 100), 10)
}

private fun clampSize(value: Int): Int {
    return value.coerceIn(0, 2000)
}
/**
 * Converts URI to the default scheme and host.
 *
 * Allowed scheme: http
 */
private fun Uri.withDefaultAuthority(): Uri {
    return buildUpon()
            .scheme("http")
            .authority("a.images.example")
            .build()
}

/**
 * Builder a URI pointing to the transformative image service.
 */
private fun Uri.withImg(path: String?): Uri {
    // path("") followed by the two appendPath calls yields "/combiner/i". clearQuery drops the old
    // query, so only img remains before replaceQuery runs.
    return buildUpon()
            .path("")
            .appendPath("combiner")
            .appendPath("i")
            .clearQuery()
            .appendQueryParameter("img", path)
            .build()
}


private fun Uri.replaceQuery(parameterMap: Map<String, String?>): Uri {
    // Clearing first and re-appending the merged map prevents duplicate keys in the result.
    val builder = buildUpon().clearQuery()
    mergeQueryParameters(this, parameterMap).forEach { builder.appendQueryParameter(it.key, it.value) }
    return builder.build()
}

/**
 * Merge the query parameters from the URI and the provided parameter map into a single map.
 * If any parameter is contained in both the URI and the parameter map, the processed version
 * from the provided parameter map is used.
 */
private fun mergeQueryParameters(uri: Uri, parameterMap: Map<String, String?>): Map<String, String?> {
    // distinct keeps the first occurrence, so new parameter keys come first, followed by any old
    // keys not overridden. containsKey lets an explicit null in parameterMap override the URI's
    // value. getQueryParameter returns only the first value, so repeated old keys collapse to one.
    val processedParameterKeys = parameterMap.keys
    val unprocessedParameterKeys = uri.queryParameterNames
    return processedParameterKeys.asSequence().plus(unprocessedParameterKeys).distinct().associateWith { key ->
        if (parameterMap.containsKey(key)) parameterMap[key] else uri.getQueryParameter(key)
    }
}
