/*
 * Builds one TypeAdapterFactory per supported value kind and exposes each one through its own
 * getter. For the eight boxed/primitive pairs, String and Date, createFactory wraps a single
 * prebuilt adapter that is returned only for an exact match on one of its target types. Enums,
 * lists, sets, maps and arrays get dedicated factory classes instead. The same ParserStrategy is
 * passed to every adapter and factory, and the date pattern and timezone go only to the date
 * adapter.
 */
package com.garlavo.common.parser.factory;

import com.garlavo.common.parser.adapter.parser.TypeAdapter;
import com.garlavo.common.parser.adapter.parser.impl.DateAdapter;
import com.garlavo.common.parser.adapter.parser.impl.StringAdapter;
import com.garlavo.common.parser.adapter.parser.impl.primitivetype.BooleanAdapter;
import com.garlavo.common.parser.adapter.parser.impl.primitivetype.ByteAdapter;
import com.garlavo.common.parser.adapter.parser.impl.primitivetype.CharacterAdapter;
import com.garlavo.common.parser.adapter.parser.impl.primitivetype.DoubleAdapter;
import com.garlavo.common.parser.adapter.parser.impl.primitivetype.FloatAdapter;
import com.garlavo.common.parser.adapter.parser.impl.primitivetype.IntegerAdapter;
import com.garlavo.common.parser.adapter.parser.impl.primitivetype.LongAdapter;
import com.garlavo.common.parser.adapter.parser.impl.primitivetype.ShortAdapter;
import com.garlavo.common.parser.strategy.ParserStrategy;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Package name com.garlavo.common.parser.factory
 */
public class AdapterFactoryHelper
{
    /**
     * Each factory field is assigned once in the constructor and never replaced, so every getter
     * call returns the same instance and its adapter is shared by all callers of this helper.
     */
    private final TypeAdapterFactory byteFactory;

    private final TypeAdapterFactory shortFactory;

    private final TypeAdapterFactory integerFactory;

    private final TypeAdapterFactory longFactory;

    private final TypeAdapterFactory floatFactory;

    private final TypeAdapterFactory doubleFactory;

    private final TypeAdapterFactory booleanFactory;

    private final TypeAdapterFactory characterFactory;

    private final TypeAdapterFactory stringFactory;

    private final TypeAdapterFactory dateFactory;

    /**
     * These five are dedicated factory classes rather than createFactory results, so their
     * type-matching rules are their own and not the identity check below.
     */
    private final TypeAdapterFactory enumFactory;

    private final TypeAdapterFactory listFactory;

    private final TypeAdapterFactory setFactory;

    private final TypeAdapterFactory mapFactory;

    private final TypeAdapterFactory arrayFactory;

    /**
     * The strategy is given to every adapter and factory so they all parse under the same rules.
     * dataPattern and timezone are used only by the DateAdapter.
     */
    public AdapterFactoryHelper(ParserStrategy strategy, String dataPattern, String timezone)
    {
        // Each numeric, boolean and char factory lists both the boxed class and the primitive
        // class, so a field declared as int and one declared as Integer resolve to the same
        // IntegerAdapter.
        byteFactory = createFactory(new ByteAdapter(strategy), Byte.class, byte.class);
        shortFactory = createFactory(new ShortAdapter(strategy), Short.class, short.class);
        integerFactory = createFactory(new IntegerAdapter(strategy), Integer.class, int.class);
        longFactory = createFactory(new LongAdapter(strategy), Long.class, long.class);
        floatFactory = createFactory(new FloatAdapter(strategy), Float.class, float.class);
        doubleFactory = createFactory(new DoubleAdapter(strategy), Double.class, double.class);
        booleanFactory = createFactory(new BooleanAdapter(strategy), Boolean.class, boolean.class);
        characterFactory = createFactory(new CharacterAdapter(strategy), Character.class, char.class);
        // String and Date have no primitive counterpart, so each of these factories matches
        // exactly one class.
        stringFactory = createFactory(new StringAdapter(strategy), String.class);
        dateFactory = createFactory(new DateAdapter(strategy, dataPattern, timezone), Date.class);
        enumFactory = new EnumAdapterFactory(strategy);
        listFactory = new ListAdapterFactory(strategy);
        setFactory = new SetAdapterFactory(strategy);
        mapFactory = new MapAdapterFactory(strategy);
        arrayFactory = new ArrayAdapterFactory(strategy);
    }

    /**
     * Returns an anonymous factory that captures one adapter and a fixed set of types. That single
     * adapter instance is handed out for every matching request, so any state it holds is shared.
     */
    public static TypeAdapterFactory createFactory(final TypeAdapter adapter, final Type... targetTypes)
    {
        return new TypeAdapterFactory()
        {
            @Override
            @SuppressWarnings ("unchecked")
            public TypeAdapter create(Type type)
            {
                // A null type yields no adapter rather than an exception.
                if (type == null)
                    return null;
                boolean isMatch = false;
                for (Type targetType : targetTypes)
                {
                    // Types are compared by identity, which works for Class objects because each
                    // class has one Class instance. For example, the integer factory returns its
                    // adapter for int.class or Integer.class and null for Long.class. A generic or
                    // parameterized Type never matches here.
                    if (type == targetType)
                    {
                        isMatch = true;
                        break;
                    }
                }
                return isMatch ? adapter : null;
            }
        };
    }

    /**
     * Each getter returns the factory built in the constructor; no new factory is created per
     * call.
     */
    public TypeAdapterFactory factoryArray()
    {
        return arrayFactory;
    }

    public TypeAdapterFactory factoryBoolean()
    {
        return booleanFactory;
    }

    public TypeAdapterFactory factoryByte()
    {
        return byteFactory;
    }

    public TypeAdapterFactory factoryCharacter()
    {
        return characterFactory;
    }

    public TypeAdapterFactory factoryDate()
    {
        return dateFactory;
    }

    public TypeAdapterFactory factoryDouble()
    {
        return doubleFactory;
    }

    public TypeAdapterFactory factoryEnum()
    {
        return enumFactory;
    }

    public TypeAdapterFactory factoryFloat()
    {
        return floatFactory;
    }

    public TypeAdapterFactory factoryInteger()
    {
        return integerFactory;
    }

    public TypeAdapterFactory factoryList()
    {
        return listFactory;
    }

    public TypeAdapterFactory factoryLong()
    {
        return longFactory;
    }

    public TypeAdapterFactory factoryMap()
    {
        return mapFactory;
    }

    public TypeAdapterFactory factorySet()
    {
        return setFactory;
    }

    public TypeAdapterFactory factoryShort()
    {
        return shortFactory;
    }

    public TypeAdapterFactory factoryString()
    {
        return stringFactory;
    }
}
