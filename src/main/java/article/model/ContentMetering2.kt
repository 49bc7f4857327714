/*
 * Models content access as metered with a remaining count, or unlimited.
 */
package article.model

sealed class ContentMetering2 {
    data class Metered(val remaining: Int = -1) : ContentMetering2()
    object Unlimited : ContentMetering2()
}
