/*
 * Declares reading a download preference as a Single and two writes, setDownloadPreference and
 * saveDownloadPreference, as Completables; implementations decide how the two writes differ.
 */
package app.content2

import com.evtetec.settings.data.DownloadPreference
import io.reactivex.Completable
import io.reactivex.Single

interface DownloadPreferenceStore {
    fun getDownloadPreference(): Single<DownloadPreference>
    fun setDownloadPreference(data: DownloadPreference): Completable
    fun saveDownloadPreference(data: DownloadPreference): Completable
}
