/*
 * Lets a payload expose the authentication providers it accepts, as MediaContent does.
 */
package payload

import app.feed.source.AuthProvider

interface AuthTypeProvider
{
    val authenticationTypes: List<AuthProvider>
}
