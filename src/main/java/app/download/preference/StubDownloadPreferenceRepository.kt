/*
 * DownloadPreferenceStore whose methods all ignore their arguments and return stubSingle() or
 * stubCompletable().
 */
package app.download.preference

import app.content2.DownloadPreferenceStore
import com.evtetec.settings.data.DownloadPreference
import io.reactivex.Completable
import io.reactivex.Single
import stubs.stubCompletable
import stubs.stubSingle

class StubDownloadPreferenceRepository : DownloadPreferenceStore {
    override fun getDownloadPreference(): Single<DownloadPreference> = stubSingle()

    override fun saveDownloadPreference(data: DownloadPreference): Completable = stubCompletable()

    /**
     * Behaves the same as saveDownloadPreference here.
     */
    override fun setDownloadPreference(data: DownloadPreference): Completable = stubCompletable()

}
