/*
 * Hands every value to the subject's onNext, emitting to current subscribers.
 */
package com.evtetec.media.walkman.exoplayer.players

import io.reactivex.subjects.PublishSubject

private class ForwardToSubjectNext(
    subject: PublishSubject<Any>,
) : (Any) -> Unit by subject::onNext
