/*
 * Bundles the service layer's cacheHttpClient, imageFileStore and imageStore, in that order, into
 * one ImageDependencies object.
 */
package com.evtetec.torsarex.application.injection

import app.image.ImageDependencies

class FeedFactoryModule {

    fun provideFeedFactory(serviceSubcomponent: ServiceSubcomponent): ImageDependencies {
        return ImageDependencies(
            serviceSubcomponent.cacheHttpClient,
            serviceSubcomponent.imageFileStore,
            serviceSubcomponent.imageStore
        )
    }
}
