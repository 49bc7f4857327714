/*
 * Declares a Dagger Android injector for TopicLayoutActivity, with a nested Builder factory that
 * creates an injector for a given activity instance.
 */
package com.evtetec.torsarex.topic.injection;

import com.evtetec.cuento.entity.topic.TopicLayoutActivity;

import dagger.android.AndroidInjector;

public interface TopicLayoutActivitySubcomponent extends AndroidInjector<TopicLayoutActivity> {

    public interface Builder extends AndroidInjector.Factory<TopicLayoutActivity> {}
}
