package app.mapping

import com.evtetec.api.commerce.model.module.Module
import com.evtetec.commerce.prism.components.BaseComponentDetail
import com.evtetec.commerce.webview.WebViewComponentData

/**
 * Maps a WEBVIEW module to a [WebViewComponentData].
 *
 * Modules missing an action url, or with a blank one, return null.
 */
fun webViewComponent(module: Module): BaseComponentDetail? {
    val url = module.action?.url ?: return null
    // A url of only whitespace also counts as blank and yields no component.
    if (url.isBlank()) return null
    return WebViewComponentData(url = url)
}
