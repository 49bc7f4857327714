package com.evtetec.cuento.entity.layout.injection;

import gs.f_2;
import personalization.ActionLifeCycle;
import personalization.PersonalizationAction;

public final class PersonalizationMessageFunctionProvider implements gs.d_2<gt.p_2<PersonalizationAction, ActionLifeCycle, String>> {
    public static gt.p_2<PersonalizationAction, ActionLifeCycle, String> provideMessageFunction(
            EntityLayoutDependencies entityLayoutDependencies) {
        // Static form used by both view components, which already hold the dependencies and need
        // no provider object.
        return f_2.e(entityLayoutDependencies.getPersonalizationMessageFunction());
    }
}
