/*
 * Builds an empty map for a parameterized map type: a LinkedHashMap raw type yields a
 * LinkedHashMap, a Map or HashMap raw type yields a HashMap, and anything else yields null.
 */
package com.garlavo.common.parser.adapter.instance.impl;

import com.garlavo.common.parser.adapter.instance.InstanceAdapter;
import com.garlavo.common.parser.exception.ParserException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MapInstanceAdapter implements InstanceAdapter<Map> {

    public boolean match(Type type) {
        return true;
    }

    public Map newInstance(Type type, String value) throws ParserException {
        if (type != null) {
            if (type instanceof ParameterizedType) {
                Type rawType = ((ParameterizedType) type).getRawType();
                if (LinkedHashMap.class == rawType) {
                    return new LinkedHashMap();
                }
                if (Map.class == rawType || HashMap.class == rawType) {
                    return new HashMap();
                }
            }
        }
        // Reached for null, for a bare Class such as Map.class that has no type arguments, and for
        // any other raw type.
        return null;
    }
}
