package com.garlavo.common.parser.adapter.parser.impl;

import com.garlavo.common.parser.Node;
import com.garlavo.common.parser.adapter.parser.BaseTypeAdapter;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.reader.Reader;
import com.garlavo.common.parser.strategy.ParserStrategy;
import com.garlavo.common.parser.util.ParserUtil;

import java.util.Set;

/**
 * Reads an array of the content into a Set whose elements have the set's type argument.
 */
public class SetAdapter extends BaseTypeAdapter<Set<?>> {

    public SetAdapter(ParserStrategy strategy) {
        super(strategy);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Set<?> parse(Reader reader, Node node, String key) throws ParserException {
        Set<Object> set = (Set<Object>) getInstance(node.type(), null);
        if (set == null) {
            return null;
        }
        return ListAdapter.fill(this, set, reader, node, key, ParserUtil.getSetComponentType(node.type())) ? set : null;
    }
}
