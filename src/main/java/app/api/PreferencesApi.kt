/*
 * Retrofit calls that save, read and remove preferences, each against a URL the caller passes.
 */
package app.api

import com.evtetec.api.unison.raw.preference.Preference
import com.evtetec.api.unison.raw.preference.PreferenceType
import com.evtetec.api.unison.raw.preference.Preferences
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface PreferencesApi {
    /**
     * Sends the whole list as the request body. The Completable only signals success or failure,
     * with no data back.
     */
    @POST
    fun savePreferences(@Url url: String,
                        @Body preferences: List<Preference>): Completable

    @GET
    fun getPreferences(@Url url: String): Single<Preferences>

    /**
     * Removes the preferences of one type, sent as the type query parameter in its string form.
     */
    @DELETE
    fun deletePreference(@Url url: String,
                         @Query("type") contentType: PreferenceType): Completable
}
