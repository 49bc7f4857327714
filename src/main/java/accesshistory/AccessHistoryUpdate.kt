/*
 * Holds id, type and accessTime only, with no creation time.
 */
package accesshistory

data class AccessHistoryUpdate(val id: String, val type: String, val accessTime: Long)
