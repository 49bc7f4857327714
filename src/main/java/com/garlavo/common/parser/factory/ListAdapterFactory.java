package com.garlavo.common.parser.factory;

import com.garlavo.common.parser.adapter.parser.TypeAdapter;
import com.garlavo.common.parser.adapter.parser.impl.ListAdapter;
import com.garlavo.common.parser.strategy.ParserStrategy;
import com.garlavo.common.parser.util.ParserUtil;

import java.lang.reflect.Type;

/**
 * Gives the list adapter to parameterized lists.
 */
public class ListAdapterFactory implements TypeAdapterFactory {

    private final ListAdapter adapter;

    public ListAdapterFactory(ParserStrategy strategy) {
        adapter = new ListAdapter(strategy);
    }

    @Override
    public TypeAdapter create(Type type) {
        if (type == null) {
            return null;
        }
        return ParserUtil.getListComponentType(type) != null ? adapter : null;
    }
}
