/*
 * Names three schedulers, for background, computation and main-thread work, behind one interface.
 */
package com.torsarex.util;

import io.reactivex.Scheduler;

public interface SchedulersProvider {

    Scheduler backgroundThread();

    Scheduler computationThread();

    Scheduler mainThread();
}
