package base

import dagger.android.support.DaggerFragment

/**
 * A fragment whose members are injected through its host's injector when it attaches.
 */
abstract class BaseFragment : DaggerFragment()
