/*
 * Records an item's access; accessTime defaults to createdTime when omitted.
 */
package accesshistory

data class AccessHistory(val id: String, val type: String, val createdTime: Long, val accessTime: Long = createdTime)
