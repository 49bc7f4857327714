package darkmode

/**
 * How a page is asked for in dark mode. By default the page's own URL is kept, so the page
 * follows the system theme by itself.
 */
open class DarkModeConfiguration {

    open fun resolveUrl(url: String?): String? = url
}
