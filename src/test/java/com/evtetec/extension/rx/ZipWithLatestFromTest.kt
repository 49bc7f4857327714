package com.evtetec.extension.rx

import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import org.junit.Test

class ZipWithLatestFromTest {
    @Test
    fun anItemThatCompletesBeforeTheSourcesFirstValueStillEmits() {
        val source = PublishSubject.create<String>()
        val result = Flowable.just(1).zipWithLatestFrom(source).test()

        source.onNext("a")

        result.assertValue(1 to "a").assertComplete()
    }
}
