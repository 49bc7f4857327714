/*
 * Hands every throwable to the subject's onError, which terminates that subject.
 */
package com.evtetec.media.walkman.exoplayer.players

import io.reactivex.subjects.PublishSubject

private class ForwardToSubjectError(
    subject: PublishSubject<Any>,
) : (Throwable) -> Unit by subject::onError
