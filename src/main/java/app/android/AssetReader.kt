/*
 * Reads an entire packaged asset file into one string, closing the reader once its text is read.
 */
package app.android

import android.app.Application

class AssetReader (
    private val application: Application
){
    fun readAsset(fileName: String): String? {
        return application.assets?.open(fileName)?.bufferedReader()?.use { it.readText() }
    }
}
