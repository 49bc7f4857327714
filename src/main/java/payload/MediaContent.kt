/*
 * Describes a media item and, through AuthTypeProvider, its accepted authentication providers; its
 * equality also depends on Rating's identity-based equality.
 */
package payload

import app.feed.source.AuthProvider

data class MediaContent
(
    override val authenticationTypes: List<AuthProvider>,
    val id: String?,
    val title: String?,
    val rating: Rating?,
    val network: String?,
    val resourceId: String?
) : AuthTypeProvider
