/*
 * Requires implementers to expose a modelType string.
 */
package accesshistory

interface HasModelType {

    val modelType: String
}
