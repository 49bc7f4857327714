/*
 * Single-method contract that hands back a Share through getEntity.
 */
package app.search4

import share.Share

interface EntityResultProvider {
    fun getEntity(): Share
}
