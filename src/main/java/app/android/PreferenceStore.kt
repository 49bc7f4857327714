/*
 * Wraps one named, private SharedPreferences file in RxJava types. Reads come back as Maybe or
 * Single, and writes come back as Completable. Each one does its preference work when subscribed,
 * not when the method is called. Writes go through the androidx edit extension, where the commit
 * flag picks a blocking commit over an asynchronous apply.
 */
package app.android

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class PreferenceStore(
    application: Application,
    sharedPreferencesName: String
) {
    /**
     * Opened once at construction; every method here reads or writes this same file.
     */
    private val sharedPreferences = application.getSharedPreferences(
        sharedPreferencesName,
        Context.MODE_PRIVATE
    )

    /**
     * Completes empty when both the stored value and defaultValue are null; otherwise emits the
     * stored string, or the default when the key is absent.
     */
    fun getString(sharedPreferencesKey: String, defaultValue: String?): Maybe<String> {
        return Maybe.create { emitter ->
            sharedPreferences.getString(sharedPreferencesKey, defaultValue)?.let { emitter.onSuccess(it) }
                ?: emitter.onComplete()
        }
    }

    /**
     * Emits defaultValue when the key is absent.
     */
    fun getBoolean(sharedPreferencesKey: String, defaultValue: Boolean): Single<Boolean> {
        return Single.create { emitter ->
            emitter.onSuccess(sharedPreferences.getBoolean(sharedPreferencesKey, defaultValue))
        }
    }

    /**
     * With commit false the Completable can finish before the value reaches disk, though reads
     * through SharedPreferences see the new value at once.
     */
    fun putString(sharedPreferencesKey: String, value: String?, commit: Boolean = false): Completable {
        return Completable.fromCallable { putStringSync(commit, sharedPreferencesKey, value) }
    }

    private fun putStringSync(commit: Boolean, slug: String, value: String?) {
        sharedPreferences.edit(commit) {
            // Passing a null value removes the key, as SharedPreferences.Editor.putString defines.
            putString(slug, value)
        }
    }

    @Suppress("SameParameterValue")
    fun putBoolean(sharedPreferencesKey: String, value: Boolean, commit: Boolean = false): Completable {
        return Completable.fromCallable { putBooleanSync(commit, sharedPreferencesKey, value) }
    }

    private fun putBooleanSync(commit: Boolean, slug: String, value: Boolean) {
        sharedPreferences.edit(commit) {
            putBoolean(slug, value)
        }
    }

    /**
     * @param commit - Whether to use commit or apply for the edit.
     *
     * @see SharedPreferences.Editor.commit
     * @see SharedPreferences.Editor.apply
     */
    fun clearAll(commit: Boolean): Completable {
        // Removes every key in this one file; other preference files are untouched.
        return Completable.fromCallable {
            sharedPreferences.edit(commit) {
                clear()
            }
        }
    }
}
