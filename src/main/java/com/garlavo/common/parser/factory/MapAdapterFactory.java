package com.garlavo.common.parser.factory;

import com.garlavo.common.parser.adapter.parser.TypeAdapter;
import com.garlavo.common.parser.adapter.parser.impl.MapAdapter;
import com.garlavo.common.parser.strategy.ParserStrategy;
import com.garlavo.common.parser.util.ParserUtil;

import java.lang.reflect.Type;

/**
 * Gives the map adapter to maps with key and value type arguments.
 */
public class MapAdapterFactory implements TypeAdapterFactory {

    private final MapAdapter adapter;

    public MapAdapterFactory(ParserStrategy strategy) {
        adapter = new MapAdapter(strategy);
    }

    @Override
    public TypeAdapter create(Type type) {
        if (type == null) {
            return null;
        }
        return ParserUtil.getMapValueType(type) != null ? adapter : null;
    }
}
