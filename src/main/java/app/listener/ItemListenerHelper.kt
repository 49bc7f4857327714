/*
 * Stateless singleton offering attach, which takes a ViewCallback.
 */
package app.listener

object ItemListenerHelper {
    fun attach(viewCallback: ViewCallback) {}
}
