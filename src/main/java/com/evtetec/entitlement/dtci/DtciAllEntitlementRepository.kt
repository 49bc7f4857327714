/*
 * Keeps a set of DTCI entitlements in an AuthorizationDatabase and answers whether a usable one is
 * present, judged against both the wall clock and the elapsed-realtime clock. replaceEntitlements
 * stores a snapshot with sync metadata taken from both clocks. loadedState later loads that
 * snapshot into an in-memory Cache, charging the time that has passed against the metadata's
 * remaining allotment. It then checks the latest-expiring entitlement against a window around the
 * sync time. Cache and database writes run under one lock on the class object, which every
 * instance shares, and each write clears the cache so the next check reloads.
 */
package com.evtetec.entitlement.dtci

import android.os.SystemClock
import com.evtetec.entitlement.dtci.persistence.AuthorizationDatabase
import com.evtetec.model.core.DateBound
import domain.entitlement.MutableEntitlementSet
import entitlement.Entitlement as EntitlementRecord
import entitlement.EntitlementsSynchronizationMetadata as EntitlementSyncMetadata
import entitlement.EntitlementSynchronizer
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.min

internal class DtciAllEntitlementRepository(
    database: AuthorizationDatabase,
    private val notBeforeGracePeriodDurationMillis: Long,
    private val persistedEntitlementValidityDurationMillis: Long,
    private val currentTimeInMillisProvider: TimeProvider,
    private val elapsedRealtimeMillisProvider: Clock,
    private val backgroundScheduler: Scheduler,
) : MutableEntitlementSet<DtciEntitlement> {
    /**
     * Default wiring: one day of grace before the sync time, three days of validity after it,
     * System.currentTimeMillis as the wall clock and SystemClock.elapsedRealtime as the uptime
     * clock.
     */
    constructor(
        database: AuthorizationDatabase,
        notBeforeGracePeriodDurationMillis: Long =
            TimeUnit.DAYS.toMillis(1),
        persistedEntitlementValidityDurationMillis: Long =
            TimeUnit.DAYS.toMillis(3),
        backgroundScheduler: Scheduler = Schedulers.io(),
    ) : this(
        database,
        notBeforeGracePeriodDurationMillis,
        persistedEntitlementValidityDurationMillis,
        System::currentTimeMillis,
        SystemClock::elapsedRealtime,
        backgroundScheduler,
    )

    private val database: EntitlementSynchronizer = database.authorizationDao()

    /**
     * Null means the cache is not loaded or has been cleared; isCacheValid rebuilds it from the
     * database.
     */
    private var cache: Cache? = null

    /**
     * True only while the metadata still has elapsed time remaining and the entitlement with the
     * greatest expires bound is active; an empty set yields false.
     */
    private fun hasActiveEntitlement(
        entitlements: Iterable<DtciEntitlement>,
        atTimeInMillis: Long,
        synchronizationMetadata: EntitlementSyncMetadata,
    ): Boolean =
        0L < synchronizationMetadata.elapsedTimeRemaining &&
            entitlements.maxByOrNull { it.expires }
                ?.let { entitlement ->
                    isActiveAt(
                        entitlement,
                        atTimeInMillis,
                        synchronizationMetadata,
                    )
                }
                ?: false

    private fun isCacheValid(): Boolean =
        synchronized(DtciAllEntitlementRepository::class) {
            val isValid = cache?.isValid()
            // The cache is rebuilt only when it is missing or expired (isValid() returned null); a
            // cache that reports false is kept.
            if (isValid == null) {
                val synchronizationMetadata = loadSyncMetadata()
                cache =
                    Cache(
                        entitlements = toEntitlements(this@DtciAllEntitlementRepository.database.entitlements),
                        synchronizationMetadata = synchronizationMetadata,
                    )
            }
            // If loadSyncMetadata returned null, the freshly built cache reports false.
            isValid == true || requireNotNull(cache).isValid() == true
        }

    private fun isActiveAt(
        entitlement: DtciEntitlement,
        atTimeInMillis: Long,
        synchronizationMetadata: EntitlementSyncMetadata,
    ): Boolean =
        when (val expires = entitlement.expires) {
            DateBound.Unbounded -> false

            is DateBound.FixedDate -> {
                // Example with sync time S and the defaults: expires at S+10d gives an active
                // window of S-1d <= now < S+3d, while expires at S+1h caps the upper end at S+1h.
                val usableFrom = synchronizationMetadata.systemTime -
                    notBeforeGracePeriodDurationMillis
                val usableUntil =
                    min(
                        expires.date.time,
                        synchronizationMetadata.systemTime +
                            persistedEntitlementValidityDurationMillis,
                    )

                usableFrom <= atTimeInMillis && atTimeInMillis < usableUntil
            }
        }

    private fun toEntitlement(entitlement: EntitlementRecord): DtciEntitlement =
        DtciEntitlement(
            expires = entitlement.expires,
            code = entitlement.code,
            issuer = entitlement.issuer,
            paymentState = entitlement.paymentState,
        )

    private fun toEntitlements(entitlements: List<EntitlementRecord>): Set<DtciEntitlement> =
        entitlements.map { toEntitlement(it) }.toSet()

    private fun toRecord(entitlement: DtciEntitlement): EntitlementRecord =
        EntitlementRecord(
            code = entitlement.code,
            issuer = entitlement.issuer,
            expires = entitlement.expires,
            paymentState = entitlement.paymentState,
        )

    private fun loadSyncMetadata(): EntitlementSyncMetadata? {
        val metadata = database.metadata ?: return null
        val currentSystemTime = elapsedRealtimeMillisProvider()
        // A current elapsed time not above the stored one means the clock restarted.
        val wasReset = currentSystemTime <= metadata.elapsedTime
        // Charges the time elapsed since the stored reading: an allotment of 259,200,000, a stored
        // reading of 1,000,000 and a current reading of 4,600,000 leave 255,600,000. After a clock
        // reset, only the current uptime is charged.
        val syncRemaining =
            metadata.elapsedTimeRemainingAllotment -
                currentSystemTime +
                if (wasReset) 0 else metadata.elapsedTime

        // Once the allotment is spent, the database is synchronized and null is returned, so no
        // entitlement counts as active.
        return if (syncRemaining <= 0) {
            database.synchronize()
            null
        } else {
            // Storing the new baseline means the next call charges only the time elapsed since
            // this one.
            metadata.copy(
                elapsedTime = currentSystemTime,
                elapsedTimeRemainingAllotment = syncRemaining,
            )
                .also {
                    database.metadata = it
                }
        }
    }

    override fun reset(): Completable =
        Completable.fromAction {
            synchronized(DtciAllEntitlementRepository::class) {
                database.synchronize()
                // The cache is cleared under the same lock that isCacheValid holds, so a rebuild
                // cannot interleave with synchronize.
                cache = null
            }
        }.subscribeOn(backgroundScheduler)

    override fun replaceEntitlements(entitlements: Set<DtciEntitlement>): Completable =
        Completable.fromAction {
            synchronized(DtciAllEntitlementRepository::class) {
                // The new metadata starts a fresh allotment equal to the validity duration,
                // anchored on both clocks at write time.
                database.applySnapshot(
                    entitlements = entitlements.map { toRecord(it) },
                    synchronizationMetadata =
                        EntitlementSyncMetadata(
                            systemTime = currentTimeInMillisProvider(),
                            elapsedTime = elapsedRealtimeMillisProvider(),
                            elapsedTimeRemainingAllotment = persistedEntitlementValidityDurationMillis,
                        ),
                )

                cache = null
            }
        }.subscribeOn(backgroundScheduler)

    /**
     * Each emitted record list becomes a set, so records that map to equal entitlements collapse
     * into one.
     */
    override fun entitlementsFlow(): Observable<Set<DtciEntitlement>> =
        database.observeEntitlements()
            .map { toEntitlements(it) }
            .subscribeOn(backgroundScheduler)

    override fun loadedState(): Single<Boolean> =
        Single.fromCallable {
            // A live cache answers directly; only a missing or expired cache goes through the
            // locked reload.
            cache?.isValid() ?: isCacheValid()
        }.subscribeOn(backgroundScheduler)

    private inner class Cache(
        private val entitlements: Set<DtciEntitlement>,
        private val synchronizationMetadata: EntitlementSyncMetadata?,
        private val expirationMillis: Long = defaultCacheExpirationMillis(),
    ) {
        private val createdAtMillis: Long = elapsedRealtimeMillisProvider()

        fun isValid(): Boolean? {
            // The cache expires after more than expirationMillis of uptime since creation; exactly
            // expirationMillis still counts as fresh. Expiry returns null, and missing metadata
            // returns false.
            val isValid =
                !(expirationMillis < elapsedRealtimeMillisProvider() - createdAtMillis)

            return if (!isValid) {
                null
            } else {
                synchronizationMetadata?.let { sync ->
                    hasActiveEntitlement(
                        entitlements = entitlements,
                        atTimeInMillis = currentTimeInMillisProvider(),
                        synchronizationMetadata = (sync),
                    )
                } ?: false
            }
        }
    }
}
