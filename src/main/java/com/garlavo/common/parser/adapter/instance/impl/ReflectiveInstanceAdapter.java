/*
 * Creates an object of a concrete class by calling its no-argument constructor through reflection,
 * and returns null for any type it cannot build this way.
 */
package com.garlavo.common.parser.adapter.instance.impl;

import com.garlavo.common.parser.adapter.instance.InstanceAdapter;
import com.garlavo.common.parser.exception.ParserException;

import java.lang.reflect.Type;

public class ReflectiveInstanceAdapter implements InstanceAdapter<Object> {

    @Override
    public boolean match(Type type) {
        return true;
    }

    @Override
    public Object newInstance(Type type, String value) throws ParserException {
        if (type == null || !(type instanceof Class)) {
            return null;
        }
        // Rejects primitive classes, for which the Object assignability test is false, along with
        // arrays, enums, interfaces and annotations, none of which Class.newInstance can build.
        if (!Object.class.isAssignableFrom((Class) type) || ((Class) type).isArray() || ((Class) type).isEnum() || ((Class) type).isInterface() || ((Class) type).isAnnotation()) {
            return null;
        }
        Object instance = null;
        try {
            // Throws InstantiationException for an abstract class or one without a no-argument
            // constructor, and IllegalAccessException when that constructor is not accessible;
            // both are rethrown as ParserException.
            instance = ((Class) type).newInstance();
        } catch (InstantiationException e) {
            throw new ParserException("there are some errors occurred, while creating the instance of type \"" + type + "\", maybe you should add a InstanceCreator for this type.", e);
        } catch (IllegalAccessException e) {
            throw new ParserException("there are some errors occurred, while creating the instance of type \"" + type + "\", maybe you should add a InstanceCreator for this type.", e);
        }
        return instance;
    }
}
