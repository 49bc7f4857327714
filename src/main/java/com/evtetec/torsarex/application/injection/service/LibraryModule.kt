/*
 * Provides LibraryApi from the injected RetrofitClient, and a DownloadRepository implemented by
 * TorsaRexLibraryRepository on the user endpoint that uses a LibraryMapper. The API and repository
 * are scoped, while the mapper is created anew for each injection.
 */
package com.evtetec.torsarex.application.injection.service

import com.evtetec.torsarex.repository.TorsaRexLibraryRepository
import com.evtetec.net.RetrofitClient

import dagger.Module
import dagger.Provides

import app.api.LibraryApi
import download.DownloadRepository
import library.LibraryMapper

@Module
class LibraryModule {
    @Provides
    @KatmandoScope
    fun provideLibraryApi(retrofitClient: RetrofitClient) = retrofitClient.create(LibraryApi::class.java)

    @Provides
    fun provideLibraryMapper() = LibraryMapper()

    @Provides
    @KatmandoScope
    fun provideLibraryRepository(api: LibraryApi, mapper: LibraryMapper, configurationSubcomponent: ConfigurationSubcomponent): DownloadRepository {
        return TorsaRexLibraryRepository(api, mapper, configurationSubcomponent.userEndpoint())
    }
}
