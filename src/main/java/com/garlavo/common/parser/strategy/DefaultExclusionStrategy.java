package com.garlavo.common.parser.strategy;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Leaves static, transient and compiler-made fields alone.
 */
public class DefaultExclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean skip(Field field) {
        int modifiers = field.getModifiers();
        return Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic();
    }
}
