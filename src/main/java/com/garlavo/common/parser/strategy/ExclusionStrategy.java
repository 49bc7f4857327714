package com.garlavo.common.parser.strategy;

import java.lang.reflect.Field;

public interface ExclusionStrategy {

    /**
     * @return true when the field must not be filled.
     */
    boolean skip(Field field);
}
