/*
 * Exposes the dependencies' personalization message function, which takes a personalization action
 * and its life-cycle stage and returns a String, to the view graph.
 */
package com.evtetec.cuento.entity.layout.injection;

import dagger.internal.Preconditions;
import personalization.ActionLifeCycle;
import personalization.PersonalizationAction;

public abstract class PersonalizationMessageFunctionProvider implements dagger.internal.Factory<kotlin.jvm.functions.Function2<PersonalizationAction, ActionLifeCycle, String>> {
    /**
     * A null function from the dependencies raises a NullPointerException.
     */
    public static kotlin.jvm.functions.Function2<PersonalizationAction, ActionLifeCycle, String> provideMessageFunction(
            EntityLayoutDependencies entityLayoutDependencies) {
        return Preconditions.checkNotNullFromProvides(entityLayoutDependencies.getPersonalizationMessageFunction());
    }
}
