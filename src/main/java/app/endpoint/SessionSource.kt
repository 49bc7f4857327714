/*
 * Declares session calls for migrating preferences and for creating or registering an auth
 * session, each emitting one string.
 */
package app.endpoint

import io.reactivex.Single

interface SessionSource {
    fun fetchMigratePreferences(): Single<String>

    fun createAuthSession(): Single<String>

    fun registerAuthSession(): Single<String>
}
