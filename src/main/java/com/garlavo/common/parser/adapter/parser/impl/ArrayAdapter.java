package com.garlavo.common.parser.adapter.parser.impl;

import com.garlavo.common.parser.Node;
import com.garlavo.common.parser.adapter.parser.BaseTypeAdapter;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.reader.Reader;
import com.garlavo.common.parser.strategy.ParserStrategy;
import com.garlavo.common.parser.util.ParserUtil;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an array of the content into a Java array of the component type.
 */
public class ArrayAdapter extends BaseTypeAdapter<Object> {

    public ArrayAdapter(ParserStrategy strategy) {
        super(strategy);
    }

    @Override
    protected Object parse(Reader reader, Node node, String key) throws ParserException {
        Type componentType = ParserUtil.getArrayComponentType(node.type());
        List<Object> values = new ArrayList<Object>();
        if (!ListAdapter.fill(this, values, reader, node, key, componentType)) {
            return null;
        }
        Object array = Array.newInstance(rawClass(componentType), values.size());
        for (int i = 0; i < values.size(); i++) {
            Object value = values.get(i);
            // A primitive slot keeps its default when its element had no value.
            if (value != null || !rawClass(componentType).isPrimitive()) {
                Array.set(array, i, value);
            }
        }
        return array;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return rawClass(((ParameterizedType) type).getRawType());
        }
        if (type instanceof GenericArrayType) {
            return Array.newInstance(rawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        return Object.class;
    }
}
