/*
 * Turns each token emitted by the token store into a set of entitlements through the decoder, and
 * sends decoding problems to the courier. Only the stream is supported; reset, replace and
 * loaded-state calls throw NotImplementedError.
 */
package com.evtetec.entitlement.dtci

import app.token.TokenStore
import com.evtetec.courier.SendingCourier
import domain.entitlement.MutableEntitlementSet
import galteno.ProblemEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class DtciTokenEntitlementRepository(private val tokenRepository: TokenStore,
                                     private val tokenParser: TokenDecoder,
                                     private val courier: SendingCourier) : MutableEntitlementSet<DtciEntitlement> {

  private fun extractEntitlements(token: String): Set<DtciEntitlement> {
    // A blank or whitespace-only token yields an empty set without calling the decoder.
    val jwtEntitlements = if (token.isNotBlank()) {
      val jwt = token.trim()
      // The second segment, or empty when the trimmed token has no '.'; it is used only in the
      // error message.
      val payloadEncrypted = jwt.split('.').getOrElse(1) { "" }
      val payload = tokenParser.decode(token,
              { courier.send(ProblemEvent("Entitlement Base64.decode: $payloadEncrypted", it)) },
              { courier.send(ProblemEvent("Json entitlement error", it)) })

      // A null payload gives an empty set, so a failed decode yields no entitlements rather than a
      // stream error; toSet drops duplicate entries.
      payload?.entitlements?.toSet() ?: emptySet()
    } else {
      setOf<DtciEntitlement>()
    }

    return jwtEntitlements
  }

  /**
   * The generic return type lets each unsupported override return it as its own Completable or
   * Single, although it always throws.
   */
  private fun <R> unsupported(): R {
    throw NotImplementedError("See ${DtciAllEntitlementRepository::class.simpleName}.")
  }

  override fun reset(): Completable {
    return unsupported()
  }

  override fun replaceEntitlements(entitlements: Set<DtciEntitlement>): Completable {
    return unsupported()
  }

  override fun entitlementsFlow(): Observable<Set<DtciEntitlement>> {
    return tokenRepository.refreshTokenFlow().map{ extractEntitlements(it) }
  }

  override fun loadedState(): Single<Boolean> {
    return unsupported()
  }

}
