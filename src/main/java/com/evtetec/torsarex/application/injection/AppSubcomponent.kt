package com.evtetec.torsarex.application.injection

import com.evtetec.deeplinks.web.repository.WebDeepLinkRepository

/**
 * Application services that the deep link activity reads.
 */
interface AppSubcomponent {

    val deepLinkConfig: WebDeepLinkRepository
}
