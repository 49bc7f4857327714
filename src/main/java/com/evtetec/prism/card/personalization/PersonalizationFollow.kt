/*
 * Helpers for the follow state: an accessor for the generic transitions, a check for an unset
 * value, and a Boolean setter.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.core.Accessor
import com.evtetec.core.accessorOf
import com.evtetec.prism.card.personalization.FollowPersonalization as PersonalizationFollow

/**
 * Lets updatingTransition wrap the follow state in Updating and rollback restore it.
 */
fun followStateAccessor(): Accessor<PersonalizationFollow, Personalization.State<Boolean>> = accessorOf(PersonalizationFollow::followState, PersonalizationFollow::withFollowState)
/**
 * False when the personalization has no follow state at all.
 */
val Personalization.isFollowUnset: Boolean
    get() = this is PersonalizationFollow && followState is Personalization.State.Empty
fun PersonalizationFollow.withFollow(value: Boolean): PersonalizationFollow = withFollowState(Personalization.State.Value(value))
