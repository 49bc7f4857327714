/*
 * Supplies a Single that emits one no-argument callback instead of a plain value.
 */
package bootstrap

import io.reactivex.Single

interface LaunchResultSource {
    fun create(): Single<() -> Unit>
}
