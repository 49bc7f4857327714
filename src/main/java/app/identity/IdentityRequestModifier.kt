/*
 * Lets callers adjust an mParticle identity request builder using the current user and the next
 * identity; being sealed, the set of modifiers is fixed here.
 */
package app.identity

import com.evtetec.telx.mparticle.MParticleIdentity
import com.mparticle.identity.IdentityApiRequest
import com.mparticle.identity.MParticleUser

sealed class IdentityRequestModifier {

    /**
     * Returns the builder to continue with, which may be the same instance passed in.
     */
    abstract fun applyIdentity(
        identityRequestBuilder: IdentityApiRequest.Builder,
        currentUser: MParticleUser?,
        nextIdentity: MParticleIdentity
    ): IdentityApiRequest.Builder

    /**
     * Leaves the request untouched by returning the given builder as is.
     */
    object NoOpIdentityModifier : IdentityRequestModifier(){
        override fun applyIdentity(identityRequestBuilder: IdentityApiRequest.Builder, currentUser: MParticleUser?, nextIdentity: MParticleIdentity): IdentityApiRequest.Builder = identityRequestBuilder
    }
}
