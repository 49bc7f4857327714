package com.garlavo.common.parser.factory;

import com.garlavo.common.parser.adapter.parser.TypeAdapter;
import com.garlavo.common.parser.adapter.parser.impl.SetAdapter;
import com.garlavo.common.parser.strategy.ParserStrategy;
import com.garlavo.common.parser.util.ParserUtil;

import java.lang.reflect.Type;

/**
 * Gives the set adapter to parameterized sets.
 */
public class SetAdapterFactory implements TypeAdapterFactory {

    private final SetAdapter adapter;

    public SetAdapterFactory(ParserStrategy strategy) {
        adapter = new SetAdapter(strategy);
    }

    @Override
    public TypeAdapter create(Type type) {
        if (type == null) {
            return null;
        }
        return ParserUtil.getSetComponentType(type) != null ? adapter : null;
    }
}
