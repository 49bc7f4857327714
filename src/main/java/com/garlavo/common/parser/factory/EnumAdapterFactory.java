package com.garlavo.common.parser.factory;

import com.garlavo.common.parser.adapter.parser.TypeAdapter;
import com.garlavo.common.parser.adapter.parser.impl.EnumAdapter;
import com.garlavo.common.parser.strategy.ParserStrategy;

import java.lang.reflect.Type;

/**
 * Gives the enum adapter to enum classes.
 */
public class EnumAdapterFactory implements TypeAdapterFactory {

    private final EnumAdapter adapter;

    public EnumAdapterFactory(ParserStrategy strategy) {
        adapter = new EnumAdapter(strategy);
    }

    @Override
    public TypeAdapter create(Type type) {
        if (type == null) {
            return null;
        }
        return type instanceof Class && ((Class<?>) type).isEnum() ? adapter : null;
    }
}
