/*
 * Builds ImageFileStore from a Room-backed local repository, a Retrofit-backed remote repository,
 * a file encryptor and a width bucketer. The bucketer's centers come from getWidthBuckets through
 * provideBucketWidths, and the store is told to use "w" as the query key for widths. The database
 * is built by copying the name, open helper factory, callbacks and migrations of a
 * RoomPersistence.Builder onto a Room builder. The cypher is added only when one is supplied.
 */
package com.evtetec.torsarex.application.injection.service

import android.app.Application

import androidx.room.Room

import com.evtetec.drm.FileEncryptor
import com.evtetec.net.RetrofitClient
import com.evtetec.persistence.RoomPersistence
import com.evtetec.store.image.DefaultImageFileWebRepository
import com.evtetec.store.image.ImageDownloadApi
import com.evtetec.store.image.ImageFileDaoRepository
import com.evtetec.store.image.ImageFileDatabase
import com.evtetec.store.image.ImageFileStore
import com.evtetec.store.image.LocalImageFileRepository
import com.evtetec.store.image.RemoteImageFileRepository

import dagger.Module
import dagger.Provides

import app.bucket.BucketStrategy
import app.bucket.Bucketer
import app.photo.persistence.CypherProvider

@Module
class ImageStoreModule {

    /**
     * Takes the List<Int> bound by provideBucketWidths. JvmSuppressWildcards keeps the parameter
     * type as List<Integer> rather than List<? extends Integer>, so Dagger can match it to that
     * binding.
     */
    @Provides
    @KatmandoScope
    fun provideBucketingStrategy(centers: List<@JvmSuppressWildcards Int>): Bucketer = BucketStrategy.CenterBucketer(centers)

    @Provides
    @KatmandoScope
    fun provideImageFileApi(retrofitClient: RetrofitClient): ImageDownloadApi {
        return retrofitClient.create(ImageDownloadApi::class.java)
    }

    @Provides
    @KatmandoScope
    fun provideImageFileDatabase(application: Application, databaseCypher: CypherProvider?): ImageFileDatabase {
        // The cypher's open helper factory is set only when a CypherProvider is bound and non-null. Otherwise
        // the database opens without one.
        val builder = RoomPersistence.Builder(application, "image-file.db").apply {
            databaseCypher?.let { this.openHelperFactory = it.cypher }
        }
        // Applies the persistence builder's settings to the Room database builder
        val roomBuilder = Room.databaseBuilder(builder.applicationContext, ImageFileDatabase::class.java, builder.name)
                .openHelperFactory(builder.openHelperFactory)
        // Each callback held by the persistence builder is registered on the Room builder, in the
        // builder's order.
        builder.callbacks.forEach { roomBuilder.addCallback(it) }
        val migrations = builder.migrations
        // Migrations are added only when the array is both non-null and non-empty, since the
        // spread operator needs a non-null array.
        if (!migrations.isNullOrEmpty()) {
            roomBuilder.addMigrations(*migrations)
        }
        return roomBuilder.build()
    }

    @Provides
    @KatmandoScope
    fun provideImageFileLocalRepository(
            database: ImageFileDatabase,
    ): LocalImageFileRepository {
        return ImageFileDaoRepository(database.imageFileDao())
    }

    @Provides
    @KatmandoScope
    fun provideImageFileRemoteRepository(
            imageFileApi: ImageDownloadApi,
    ): RemoteImageFileRepository {
        return DefaultImageFileWebRepository(imageFileApi)
    }

    /**
     * Unscoped, and consumed by provideBucketingStrategy. The list holds ten widths, from 10 up to
     * 3840.
     */
    @Provides
    fun provideBucketWidths() = getWidthBuckets()

    /**
     * Binds a bare, unqualified String, so any unqualified String injected from this graph
     * resolves to "w". provideImageFileStore receives it as widthParameterKey.
     */
    @Provides
    fun provideWidthParameterKey() = "w"

    /**
     * The return type is inferred, so the binding is the concrete ImageFileStore. The Application
     * is passed by position, which Kotlin allows among named arguments because it sits in its
     * declared third slot.
     */
    @Provides
    @KatmandoScope
    fun provideImageFileStore(
            imageFileLocalRepository: LocalImageFileRepository,
            imageFileRemoteRepository: RemoteImageFileRepository,
            application: Application,
            encryptionService: FileEncryptor,
            bucketingStrategy: Bucketer,
            widthParameterKey: String,
    ) = ImageFileStore(
            imageFileLocalRepository = imageFileLocalRepository,
            imageFileRepository = imageFileRemoteRepository,
            application,
            encryptionService = encryptionService,
            bucketingStrategy = bucketingStrategy,
            widthParameterKey = widthParameterKey,
            retainUrlParameters = emptyList(),  // This image cache does not have any exclusions
    )
}
