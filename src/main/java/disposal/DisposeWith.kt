package disposal

import disposables.DisposableBag
import io.reactivex.disposables.Disposable

/**
 * Puts this disposable into [bag].
 */
fun Disposable.disposeWith(bag: DisposableBag) {
    bag.add(this)
}
