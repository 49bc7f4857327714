/*
 * Builds an empty set for a parameterized set type: a LinkedHashSet raw type yields an
 * insertion-ordered LinkedHashSet, a Set or HashSet raw type yields a HashSet, and anything else
 * yields null.
 */
package com.garlavo.common.parser.adapter.instance.impl;

import com.garlavo.common.parser.adapter.instance.InstanceAdapter;
import com.garlavo.common.parser.exception.ParserException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class SetInstanceAdapter implements InstanceAdapter<Set<?>> {

    @Override
    public boolean match(Type type) {
        // Matches every type; newInstance rejects unsupported ones later by returning null, and it
        // never reads the value string.
        return true;
    }

    @Override
    public Set<?> newInstance(Type type, String value) throws ParserException {
        if (type != null) {
            if (type instanceof ParameterizedType) {
                Type rawType = ((ParameterizedType) type).getRawType();

                if (LinkedHashSet.class == rawType) {
                    return new LinkedHashSet();
                }
                if (Set.class == rawType || HashSet.class == rawType) {
                    return new HashSet();
                }
            }
        }
        return null;
    }
}
