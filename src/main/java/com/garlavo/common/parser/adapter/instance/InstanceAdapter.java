package com.garlavo.common.parser.adapter.instance;

import com.garlavo.common.parser.exception.ParserException;

import java.lang.reflect.Type;

/**
 * Creates the empty instance that an adapter then fills.
 */
public interface InstanceAdapter<T> {

    boolean match(Type type);

    /**
     * @return the instance, or null when this adapter can not build the type.
     */
    T newInstance(Type type, String value) throws ParserException;
}
