/*
 * Exposes app-wide singletons and injects fields into the app and messaging service.
 */
package com.torsarex.di

import com.torsarex.app.TorsaRexApp
import com.torsarex.service.TorsaRexMessagingService

interface ApplicationComponent : ApplicationSingletons {

  fun inject(app: TorsaRexApp)

  fun inject(messagingService: TorsaRexMessagingService)

}
