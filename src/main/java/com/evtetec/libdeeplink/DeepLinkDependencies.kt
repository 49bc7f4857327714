package com.evtetec.libdeeplink

import com.evtetec.courier.SendingCourier
import com.evtetec.deeplinks.web.repository.WebDeepLinkRepository
import com.evtetec.libdeeplink.execution.DeepLinkFactory

/**
 * What DeepLinkActivity needs: the factory that turns a link into navigation, the repository that
 * resolves web links, where to go when a link can't be used, and the courier for its events.
 */
class DeepLinkDependencies(
    val courier: SendingCourier,
    val deepLinkFactory: DeepLinkFactory,
    val webDeepLinkRepository: WebDeepLinkRepository,
    val defaultNavigation: () -> Unit
)
