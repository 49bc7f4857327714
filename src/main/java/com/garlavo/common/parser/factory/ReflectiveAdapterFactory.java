package com.garlavo.common.parser.factory;

import com.garlavo.common.parser.adapter.parser.TypeAdapter;
import com.garlavo.common.parser.adapter.parser.impl.ReflectiveTypeAdapter;
import com.garlavo.common.parser.strategy.ParserStrategy;

import java.lang.reflect.Type;

/**
 * The last resort: fills the fields of any class by reflection.
 */
public class ReflectiveAdapterFactory implements TypeAdapterFactory {

    private final ReflectiveTypeAdapter adapter;

    public ReflectiveAdapterFactory(ParserStrategy strategy) {
        adapter = new ReflectiveTypeAdapter(strategy);
    }

    @Override
    public TypeAdapter create(Type type) {
        if (type == null) {
            return null;
        }
        return type instanceof Class ? adapter : null;
    }
}
