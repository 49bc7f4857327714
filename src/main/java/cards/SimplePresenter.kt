/*
 * Presenter base that adds nothing to CardPresenter and passes no visibility registry, so the
 * inherited onUnbind unregisters nothing.
 */
package cards

abstract class SimplePresenter<T> : CardPresenter<T>()
