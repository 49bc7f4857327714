package com.garlavo.common.parser.factory;

import com.garlavo.common.parser.adapter.parser.TypeAdapter;
import com.garlavo.common.parser.adapter.parser.impl.ArrayAdapter;
import com.garlavo.common.parser.strategy.ParserStrategy;
import com.garlavo.common.parser.util.ParserUtil;

import java.lang.reflect.Type;

/**
 * Gives the array adapter to array types.
 */
public class ArrayAdapterFactory implements TypeAdapterFactory {

    private final ArrayAdapter adapter;

    public ArrayAdapterFactory(ParserStrategy strategy) {
        adapter = new ArrayAdapter(strategy);
    }

    @Override
    public TypeAdapter create(Type type) {
        if (type == null) {
            return null;
        }
        return ParserUtil.getArrayComponentType(type) != null ? adapter : null;
    }
}
