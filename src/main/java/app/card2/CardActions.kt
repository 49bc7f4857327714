/*
 * Declares a top-level bind function taking a CardPresenter of any detail type.
 */
package app.card2

fun bind(presenter: CardPresenter<*>) {

}
