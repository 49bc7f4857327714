/*
 * Builds the audio data path. AudioFetcher loads an AudioResponse by id through the locale
 * endpoint. An InitialResultDirectFromNetwork store then unwraps it to Audio, maps it to Audio2
 * and uses map-backed storage keyed by id. The same store is exposed as an EntityReader and
 * wrapped as the AudioSource. It is also registered with AssociatedEntityStoreRegistry, so that
 * audios in associated payloads are written into it.
 */
package com.evtetec.torsarex.application.injection.service

import app.api.AudioApi
import app.media.Audio2
import app.media.AudioSource
import com.evtetec.api.unison.raw.Audio
import com.evtetec.api.unison.raw.AudioResponse
import com.evtetec.torsarex.repository.StoreBackedBookmarkRepository
import com.evtetec.torsarex.repository.helper.AssociatedEntityStoreRegistry
import com.evtetec.net.RetrofitClient
import com.evtetec.store.CommonEntityStore
import com.evtetec.store.EntityReader
import com.evtetec.store.EntityStore
import com.evtetec.store.EntityStorage
import com.evtetec.store.MapEntityStorage
import io.reactivex.Single

class AudioServiceModule {

    fun provideEntityReader(
        store: EntityStore<Audio, Audio2, String>
    ): EntityReader<Audio2, String> {
        // The store is returned unchanged, narrowed to its reader type.
        return store
    }

    fun provideAudioSource(
        storeOutput: EntityReader<Audio2, String>
    ): AudioSource {
        return StoreBackedBookmarkRepository(storeOutput)
    }

    fun provideLocalCache(): EntityStorage<Audio2, String> {
        return MapEntityStorage(AudioIdExtractor)
    }

    fun provideAudioApi(retrofitClient: RetrofitClient): AudioApi {
        return retrofitClient.create(AudioApi::class.java)
    }

    fun provideAudioFetcher(
        api: AudioApi,
        configurationSubcomponent: ConfigurationSubcomponent
    ): (String) -> Single<AudioResponse> {
        return AudioFetcher(configurationSubcomponent, api)
    }

    fun provideAudioStore(
        fetcher: (String) -> Single<AudioResponse>,
        storage: EntityStorage<Audio2, String>,
        associatedEntityStoreRegistry: AssociatedEntityStoreRegistry
    ): EntityStore<Audio, Audio2, String> {

        // AlwaysTrueFilter lets every stored entry through. Registration happens inside also, so
        // the registry wraps the same instance that is returned.
        return CommonEntityStore.InitialResultDirectFromNetwork<AudioResponse, Audio, Audio2, String>(
            networkFetch = fetcher,
            apiResponseToApiEntity = AudioResponseToAudio,
            apiEntityToFeature = AudioToAudioModel,
            storage = storage,
            authorizeStorageContent = AlwaysTrueFilter
        ).also { associatedEntityStoreRegistry.addStore(AssociatedToCompletable(it)) }
    }
}
