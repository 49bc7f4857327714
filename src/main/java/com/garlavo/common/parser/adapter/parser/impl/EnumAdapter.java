package com.garlavo.common.parser.adapter.parser.impl;

import com.garlavo.common.parser.Node;
import com.garlavo.common.parser.adapter.parser.BaseStringAdapter;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.strategy.ParserStrategy;

/**
 * Reads a constant of the node's enum type by its name.
 */
public class EnumAdapter extends BaseStringAdapter<Enum<?>> {

    public EnumAdapter(ParserStrategy strategy) {
        super(strategy);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected Enum<?> parse(String value, Node node) throws ParserException {
        try {
            return Enum.valueOf((Class<? extends Enum>) node.type(), value.trim());
        } catch (IllegalArgumentException e) {
            throw new ParserException("An error occurs during parsing the node \"" + node + "\", \"" + value + "\" is not a constant of this enum", e);
        }
    }
}
