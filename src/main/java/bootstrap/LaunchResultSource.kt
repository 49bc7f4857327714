package bootstrap

import hs.w_2

interface LaunchResultSource {
    /**
     * The result carries a () -> Unit function rather than data.
     */
    fun getResult(): w_2<() -> Unit>
}
