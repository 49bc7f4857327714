/*
 * Builds an empty list for a parameterized list type: a LinkedList raw type yields a LinkedList, a
 * List or ArrayList raw type yields an ArrayList, and any other type, or null, yields null.
 */
package com.garlavo.common.parser.adapter.instance.impl;

import com.garlavo.common.parser.adapter.instance.InstanceAdapter;
import com.garlavo.common.parser.exception.ParserException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ListInstanceAdapter implements InstanceAdapter<List<?>> {
    /**
     * Accepts every type, so the real filtering happens in newInstance, which signals an
     * unsupported type by returning null.
     */
    public boolean match(Type type) {
        return true;
    }

    public List<?> newInstance(Type type, String value) throws ParserException {
        if (type != null) {
            if (type instanceof ParameterizedType) {
                Type rawType = ((ParameterizedType) type).getRawType();
                if (LinkedList.class == rawType) {
                    return new LinkedList();
                }
                if (List.class == rawType || ArrayList.class == rawType) {
                    return new ArrayList();
                }
            }
        }
        return null;
    }
}
