package app.content2

import com.evtetec.settings.data.DownloadPreference
import hs.a_2
import hs.w_2

/**
 * Implementations must provide one read and two separate write operations for DownloadPreference.
 */
interface DownloadPreferenceStore {
    fun getDownloadPreference(): w_2<DownloadPreference>
    fun setDownloadPreference(data: DownloadPreference): a_2
    fun saveDownloadPreference(data: DownloadPreference): a_2
}
