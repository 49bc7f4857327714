/*
 * Holds fixed lookup tables for styled views: int arrays of attribute ids named STYLEABLE_n, int
 * constants that each name one position inside one of those arrays, and one id copied from the
 * Material Components library. A caller picks an array and reads one entry through the matching
 * index constant, so STYLEABLE_26[STYLEABLE_26_INDEX_9] yields 2130968749. Arrays and index
 * constants are tied together only by their names and by position, so the same id can sit at
 * different positions in different arrays. Nothing is computed at run time apart from class
 * initialization, which builds the arrays and reads the library id.
 */
package app.resources2;

/**
 * Arrays of attribute ids for styled views, and the positions of single attributes
 * within those arrays ({@code STYLEABLE_n_INDEX_i} is position i in {@code STYLEABLE_n}).
 */
public final class ResourceIds {

    /**
     * The index constants are static final int fields set from literals, so Java treats them as
     * compile-time constants and copies their values into each class that uses them. A changed
     * value here only reaches those callers once they are recompiled too. STYLEABLE_26 has 42
     * entries (positions 0 to 41), so this 9 is in range and selects 2130968749.
     */
    public static final int STYLEABLE_26_INDEX_9 = 9;
    /**
     * Blank lines split the constants into blocks that mix positions from unrelated arrays; the
     * grouping changes no value, so a constant can move between blocks freely. STYLEABLE_31 has 20
     * entries, and this class defines an index constant for each position from 0 to 19, so this 0
     * reads 2130968794.
     */
    public static final int STYLEABLE_31_INDEX_0 = 0;
    /**
     * Position 16 is the last valid one, because STYLEABLE_45 holds 17 ids (positions 0 to 16);
     * this constant reads 2130969606. Inserting an id anywhere in that array before its end would
     * leave this index pointing at what had been position 15.
     */
    public static final int STYLEABLE_45_INDEX_16 = 16;
    /**
     * STYLEABLE_68 has 21 entries; position 15 holds 2130969045, and position 14 holds 2130969044.
     * Neighbouring positions give neighbouring ids only where an array's ids happen to run in
     * steps of one, so a position can't be derived from an id.
     */
    public static final int STYLEABLE_68_INDEX_15 = 15;
    public static final int STYLEABLE_77_INDEX_0 = 0;
    public static final int STYLEABLE_104_INDEX_6 = 6;
    /**
     * Positions 0 to 22 of STYLEABLE_117 hold 2130969470 to 2130969492 in steps of one, so
     * position 17 gives 2130969470 + 17 = 2130969487. That step pattern stops after position 22,
     * which is why every position has to be read from the array itself.
     */
    public static final int STYLEABLE_117_INDEX_17 = 17;
    public static final int STYLEABLE_120_INDEX_26 = 26;

    public static final int STYLEABLE_26_INDEX_10 = 10;
    public static final int STYLEABLE_31_INDEX_1 = 1;
    public static final int STYLEABLE_68_INDEX_16 = 16;
    public static final int STYLEABLE_77_INDEX_1 = 1;
    public static final int STYLEABLE_104_INDEX_7 = 7;
    public static final int STYLEABLE_117_INDEX_18 = 18;
    public static final int STYLEABLE_120_INDEX_27 = 27;

    public static final int STYLEABLE_26_INDEX_11 = 11;
    public static final int STYLEABLE_31_INDEX_2 = 2;
    public static final int STYLEABLE_46_INDEX_0 = 0;
    public static final int STYLEABLE_68_INDEX_19 = 19;
    public static final int STYLEABLE_77_INDEX_2 = 2;
    public static final int STYLEABLE_104_INDEX_8 = 8;
    public static final int STYLEABLE_117_INDEX_19 = 19;
    public static final int STYLEABLE_120_INDEX_28 = 28;

    /**
     * STYLEABLE_19 has 7 entries, and this constant together with those for positions 1 to 6
     * covers each of them. Index 0 reads 2130968654; an index of 7 or more on this array would
     * throw ArrayIndexOutOfBoundsException.
     */
    public static final int STYLEABLE_19_INDEX_0 = 0;
    public static final int STYLEABLE_26_INDEX_12 = 12;
    public static final int STYLEABLE_31_INDEX_3 = 3;
    public static final int STYLEABLE_68_INDEX_20 = 20;
    public static final int STYLEABLE_104_INDEX_9 = 9;
    public static final int STYLEABLE_117_INDEX_20 = 20;
    public static final int STYLEABLE_120_INDEX_29 = 29;

    public static final int STYLEABLE_19_INDEX_1 = 1;
    public static final int STYLEABLE_26_INDEX_13 = 13;
    public static final int STYLEABLE_31_INDEX_4 = 4;
    public static final int STYLEABLE_47_INDEX_0 = 0;
    public static final int STYLEABLE_117_INDEX_21 = 21;
    public static final int STYLEABLE_120_INDEX_30 = 30;

    public static final int STYLEABLE_19_INDEX_2 = 2;
    public static final int STYLEABLE_26_INDEX_14 = 14;
    public static final int STYLEABLE_31_INDEX_5 = 5;
    public static final int STYLEABLE_47_INDEX_1 = 1;
    public static final int STYLEABLE_69_INDEX_0 = 0;
    public static final int STYLEABLE_79_INDEX_0 = 0;
    public static final int STYLEABLE_105_INDEX_0 = 0;
    public static final int STYLEABLE_117_INDEX_22 = 22;
    public static final int STYLEABLE_120_INDEX_31 = 31;

    public static final int STYLEABLE_19_INDEX_3 = 3;
    public static final int STYLEABLE_26_INDEX_15 = 15;
    public static final int STYLEABLE_31_INDEX_6 = 6;
    public static final int STYLEABLE_69_INDEX_1 = 1;
    public static final int STYLEABLE_79_INDEX_1 = 1;
    public static final int STYLEABLE_105_INDEX_1 = 1;
    /**
     * Position 23 of STYLEABLE_117 holds 2130969494: the list goes from 2130969492 at position 22
     * straight to 2130969494, so from here the id is one higher than the step pattern of the
     * earlier positions would predict (2130969470 + 23 = 2130969493).
     */
    public static final int STYLEABLE_117_INDEX_23 = 23;
    public static final int STYLEABLE_120_INDEX_32 = 32;

    public static final int STYLEABLE_19_INDEX_4 = 4;
    public static final int STYLEABLE_26_INDEX_16 = 16;
    public static final int STYLEABLE_31_INDEX_7 = 7;
    public static final int STYLEABLE_69_INDEX_2 = 2;
    public static final int STYLEABLE_79_INDEX_2 = 2;
    public static final int STYLEABLE_105_INDEX_2 = 2;
    public static final int STYLEABLE_117_INDEX_24 = 24;
    public static final int STYLEABLE_120_INDEX_33 = 33;

    public static final int STYLEABLE_19_INDEX_5 = 5;
    public static final int STYLEABLE_26_INDEX_17 = 17;
    public static final int STYLEABLE_31_INDEX_8 = 8;
    public static final int STYLEABLE_105_INDEX_3 = 3;
    public static final int STYLEABLE_117_INDEX_25 = 25;
    public static final int STYLEABLE_120_INDEX_34 = 34;

    public static final int STYLEABLE_19_INDEX_6 = 6;
    public static final int STYLEABLE_26_INDEX_18 = 18;
    public static final int STYLEABLE_31_INDEX_9 = 9;
    public static final int STYLEABLE_50_INDEX_0 = 0;
    public static final int STYLEABLE_70_INDEX_1 = 1;
    public static final int STYLEABLE_105_INDEX_4 = 4;
    public static final int STYLEABLE_120_INDEX_35 = 35;

    public static final int STYLEABLE_26_INDEX_19 = 19;
    public static final int STYLEABLE_31_INDEX_10 = 10;
    public static final int STYLEABLE_50_INDEX_1 = 1;
    public static final int STYLEABLE_70_INDEX_2 = 2;
    public static final int STYLEABLE_105_INDEX_5 = 5;
    public static final int STYLEABLE_118_INDEX_0 = 0;
    public static final int STYLEABLE_120_INDEX_36 = 36;

    /**
     * STYLEABLE_20 holds 9 ids, so its valid positions run from 0 to 8. Position 1 reads
     * 2130969022, the entry that follows 16843065.
     */
    public static final int STYLEABLE_20_INDEX_1 = 1;
    public static final int STYLEABLE_26_INDEX_20 = 20;
    public static final int STYLEABLE_31_INDEX_11 = 11;
    public static final int STYLEABLE_50_INDEX_2 = 2;
    public static final int STYLEABLE_70_INDEX_3 = 3;
    public static final int STYLEABLE_105_INDEX_6 = 6;
    public static final int STYLEABLE_118_INDEX_1 = 1;
    public static final int STYLEABLE_120_INDEX_37 = 37;

    public static final int STYLEABLE_20_INDEX_2 = 2;
    public static final int STYLEABLE_26_INDEX_21 = 21;
    public static final int STYLEABLE_31_INDEX_12 = 12;
    public static final int STYLEABLE_70_INDEX_4 = 4;
    public static final int STYLEABLE_105_INDEX_9 = 9;
    public static final int STYLEABLE_118_INDEX_2 = 2;
    public static final int STYLEABLE_120_INDEX_38 = 38;

    public static final int STYLEABLE_20_INDEX_3 = 3;
    public static final int STYLEABLE_26_INDEX_22 = 22;
    public static final int STYLEABLE_31_INDEX_13 = 13;
    public static final int STYLEABLE_70_INDEX_6 = 6;
    public static final int STYLEABLE_105_INDEX_10 = 10;
    public static final int STYLEABLE_118_INDEX_3 = 3;
    public static final int STYLEABLE_120_INDEX_39 = 39;

    public static final int STYLEABLE_20_INDEX_4 = 4;
    public static final int STYLEABLE_26_INDEX_23 = 23;
    public static final int STYLEABLE_31_INDEX_14 = 14;
    public static final int STYLEABLE_70_INDEX_7 = 7;
    public static final int STYLEABLE_118_INDEX_4 = 4;
    public static final int STYLEABLE_120_INDEX_40 = 40;

    public static final int STYLEABLE_20_INDEX_5 = 5;
    public static final int STYLEABLE_26_INDEX_24 = 24;
    public static final int STYLEABLE_31_INDEX_15 = 15;
    public static final int STYLEABLE_70_INDEX_8 = 8;
    public static final int STYLEABLE_118_INDEX_5 = 5;
    public static final int STYLEABLE_120_INDEX_41 = 41;

    public static final int STYLEABLE_20_INDEX_6 = 6;
    public static final int STYLEABLE_26_INDEX_25 = 25;
    public static final int STYLEABLE_31_INDEX_16 = 16;
    public static final int STYLEABLE_70_INDEX_9 = 9;
    public static final int STYLEABLE_118_INDEX_6 = 6;
    public static final int STYLEABLE_120_INDEX_42 = 42;

    public static final int STYLEABLE_20_INDEX_7 = 7;
    public static final int STYLEABLE_26_INDEX_26 = 26;
    public static final int STYLEABLE_31_INDEX_17 = 17;
    public static final int STYLEABLE_108_INDEX_0 = 0;
    public static final int STYLEABLE_118_INDEX_7 = 7;
    public static final int STYLEABLE_120_INDEX_43 = 43;

    public static final int STYLEABLE_20_INDEX_8 = 8;
    public static final int STYLEABLE_26_INDEX_27 = 27;
    public static final int STYLEABLE_31_INDEX_18 = 18;
    /**
     * STYLEABLE_71 has 10 entries, and positions 0 to 9 each have an index constant in this class.
     * Its first four ids, 16843191 to 16843194, also occupy positions 1 to 4 of STYLEABLE_68, so
     * the same id is read with index 0 here and index 1 there.
     */
    public static final int STYLEABLE_71_INDEX_0 = 0;
    public static final int STYLEABLE_89_INDEX_0 = 0;
    public static final int STYLEABLE_108_INDEX_1 = 1;
    public static final int STYLEABLE_118_INDEX_8 = 8;
    public static final int STYLEABLE_120_INDEX_44 = 44;

    public static final int STYLEABLE_26_INDEX_28 = 28;
    public static final int STYLEABLE_31_INDEX_19 = 19;
    public static final int STYLEABLE_71_INDEX_1 = 1;
    public static final int STYLEABLE_89_INDEX_1 = 1;
    public static final int STYLEABLE_108_INDEX_2 = 2;
    public static final int STYLEABLE_118_INDEX_9 = 9;
    public static final int STYLEABLE_120_INDEX_45 = 45;

    public static final int STYLEABLE_26_INDEX_29 = 29;
    public static final int STYLEABLE_71_INDEX_2 = 2;
    public static final int STYLEABLE_89_INDEX_2 = 2;
    public static final int STYLEABLE_108_INDEX_3 = 3;
    public static final int STYLEABLE_118_INDEX_10 = 10;
    public static final int STYLEABLE_120_INDEX_46 = 46;

    /**
     * STYLEABLE_22 has a single entry, so 0 is its only valid position; any other index used on
     * that array would throw ArrayIndexOutOfBoundsException.
     */
    public static final int STYLEABLE_22_INDEX_0 = 0;
    public static final int STYLEABLE_26_INDEX_30 = 30;
    public static final int STYLEABLE_32_INDEX_0 = 0;
    public static final int STYLEABLE_71_INDEX_3 = 3;
    public static final int STYLEABLE_89_INDEX_3 = 3;
    public static final int STYLEABLE_108_INDEX_4 = 4;
    public static final int STYLEABLE_118_INDEX_12 = 12;
    public static final int STYLEABLE_120_INDEX_47 = 47;

    public static final int STYLEABLE_26_INDEX_31 = 31;
    public static final int STYLEABLE_32_INDEX_1 = 1;
    public static final int STYLEABLE_71_INDEX_4 = 4;
    public static final int STYLEABLE_89_INDEX_4 = 4;
    public static final int STYLEABLE_108_INDEX_5 = 5;
    public static final int STYLEABLE_118_INDEX_14 = 14;
    public static final int STYLEABLE_120_INDEX_48 = 48;

    /**
     * STYLEABLE_23 has 18 entries (positions 0 to 17) and position 0 holds 16843039. The same id
     * sits at position 4 of STYLEABLE_26, position 2 of STYLEABLE_120 and position 0 of
     * STYLEABLE_108, which is why an index constant only works with the array named in its prefix.
     */
    public static final int STYLEABLE_23_INDEX_0 = 0;
    public static final int STYLEABLE_26_INDEX_32 = 32;
    public static final int STYLEABLE_71_INDEX_5 = 5;
    public static final int STYLEABLE_89_INDEX_5 = 5;
    public static final int STYLEABLE_108_INDEX_6 = 6;
    public static final int STYLEABLE_120_INDEX_49 = 49;

    public static final int STYLEABLE_23_INDEX_1 = 1;
    public static final int STYLEABLE_26_INDEX_33 = 33;
    public static final int STYLEABLE_71_INDEX_6 = 6;
    public static final int STYLEABLE_89_INDEX_6 = 6;
    public static final int STYLEABLE_108_INDEX_7 = 7;
    public static final int STYLEABLE_119_INDEX_0 = 0;
    public static final int STYLEABLE_120_INDEX_50 = 50;

    public static final int STYLEABLE_23_INDEX_2 = 2;
    public static final int STYLEABLE_26_INDEX_34 = 34;
    public static final int STYLEABLE_63_INDEX_0 = 0;
    public static final int STYLEABLE_71_INDEX_7 = 7;
    public static final int STYLEABLE_89_INDEX_7 = 7;
    public static final int STYLEABLE_120_INDEX_51 = 51;

    public static final int STYLEABLE_23_INDEX_3 = 3;
    public static final int STYLEABLE_26_INDEX_35 = 35;
    public static final int STYLEABLE_63_INDEX_1 = 1;
    public static final int STYLEABLE_71_INDEX_8 = 8;
    public static final int STYLEABLE_89_INDEX_8 = 8;
    /**
     * STYLEABLE_120 is the largest array with index constants here: 65 entries, positions 0 to 64.
     * Position 0 holds 16842766, which also opens STYLEABLE_45, STYLEABLE_80 and STYLEABLE_106 but
     * sits at position 1 of STYLEABLE_81.
     */
    public static final int STYLEABLE_120_INDEX_0 = 0;
    public static final int STYLEABLE_120_INDEX_52 = 52;

    public static final int STYLEABLE_23_INDEX_4 = 4;
    public static final int STYLEABLE_26_INDEX_36 = 36;
    public static final int STYLEABLE_71_INDEX_9 = 9;
    public static final int STYLEABLE_89_INDEX_9 = 9;
    public static final int STYLEABLE_120_INDEX_1 = 1;
    public static final int STYLEABLE_120_INDEX_53 = 53;

    public static final int STYLEABLE_23_INDEX_5 = 5;
    public static final int STYLEABLE_26_INDEX_37 = 37;
    public static final int STYLEABLE_89_INDEX_10 = 10;
    public static final int STYLEABLE_120_INDEX_2 = 2;
    public static final int STYLEABLE_120_INDEX_54 = 54;

    public static final int STYLEABLE_23_INDEX_6 = 6;
    public static final int STYLEABLE_26_INDEX_39 = 39;
    public static final int STYLEABLE_65_INDEX_0 = 0;
    public static final int STYLEABLE_72_INDEX_0 = 0;
    public static final int STYLEABLE_120_INDEX_3 = 3;
    /**
     * Position 57 of STYLEABLE_120 holds 2130969435. The two positions just before it, 55 and 56,
     * hold 2130969388 and 2130969391, the same pair that STYLEABLE_75 stores at positions 0 and 1.
     */
    public static final int STYLEABLE_120_INDEX_57 = 57;

    public static final int STYLEABLE_23_INDEX_7 = 7;
    public static final int STYLEABLE_26_INDEX_40 = 40;
    public static final int STYLEABLE_65_INDEX_1 = 1;
    public static final int STYLEABLE_72_INDEX_1 = 1;
    public static final int STYLEABLE_120_INDEX_4 = 4;
    public static final int STYLEABLE_120_INDEX_58 = 58;

    public static final int STYLEABLE_23_INDEX_8 = 8;
    public static final int STYLEABLE_26_INDEX_41 = 41;
    public static final int STYLEABLE_65_INDEX_2 = 2;
    public static final int STYLEABLE_72_INDEX_2 = 2;
    public static final int STYLEABLE_120_INDEX_5 = 5;
    public static final int STYLEABLE_120_INDEX_59 = 59;

    public static final int STYLEABLE_23_INDEX_9 = 9;
    public static final int STYLEABLE_65_INDEX_3 = 3;
    public static final int STYLEABLE_72_INDEX_3 = 3;
    public static final int STYLEABLE_115_INDEX_0 = 0;
    public static final int STYLEABLE_120_INDEX_6 = 6;
    public static final int STYLEABLE_120_INDEX_60 = 60;

    public static final int STYLEABLE_23_INDEX_10 = 10;
    public static final int STYLEABLE_27_INDEX_0 = 0;
    public static final int STYLEABLE_72_INDEX_4 = 4;
    public static final int STYLEABLE_120_INDEX_7 = 7;
    public static final int STYLEABLE_120_INDEX_61 = 61;

    public static final int STYLEABLE_23_INDEX_11 = 11;
    public static final int STYLEABLE_27_INDEX_1 = 1;
    public static final int STYLEABLE_72_INDEX_5 = 5;
    public static final int STYLEABLE_120_INDEX_8 = 8;
    public static final int STYLEABLE_120_INDEX_62 = 62;

    public static final int STYLEABLE_23_INDEX_12 = 12;
    public static final int STYLEABLE_27_INDEX_2 = 2;
    public static final int STYLEABLE_44_INDEX_0 = 0;
    public static final int STYLEABLE_67_INDEX_0 = 0;
    public static final int STYLEABLE_72_INDEX_6 = 6;
    public static final int STYLEABLE_117_INDEX_0 = 0;
    public static final int STYLEABLE_120_INDEX_9 = 9;
    public static final int STYLEABLE_120_INDEX_63 = 63;

    public static final int STYLEABLE_23_INDEX_13 = 13;
    public static final int STYLEABLE_27_INDEX_3 = 3;
    public static final int STYLEABLE_44_INDEX_1 = 1;
    public static final int STYLEABLE_72_INDEX_10 = 10;
    public static final int STYLEABLE_117_INDEX_1 = 1;
    public static final int STYLEABLE_120_INDEX_10 = 10;
    /**
     * Position 64 is the last valid position of STYLEABLE_120 (65 entries), and it reads
     * 2130969462. Appending to that array leaves this index unchanged, but inserting anywhere
     * earlier moves the entry it reads.
     */
    public static final int STYLEABLE_120_INDEX_64 = 64;

    /**
     * STYLEABLE_11 has 8 entries, and this class covers each of positions 0 to 7 with an index
     * constant. Index 0 reads 16842964; index 3 reads 2130968921, an id that STYLEABLE_45 holds at
     * position 4 and STYLEABLE_68 at position 9.
     */
    public static final int STYLEABLE_11_INDEX_0 = 0;
    public static final int STYLEABLE_23_INDEX_14 = 14;
    public static final int STYLEABLE_27_INDEX_4 = 4;
    public static final int STYLEABLE_68_INDEX_0 = 0;
    public static final int STYLEABLE_72_INDEX_11 = 11;
    public static final int STYLEABLE_97_INDEX_0 = 0;
    public static final int STYLEABLE_117_INDEX_2 = 2;
    public static final int STYLEABLE_120_INDEX_11 = 11;

    public static final int STYLEABLE_11_INDEX_1 = 1;
    public static final int STYLEABLE_23_INDEX_15 = 15;
    public static final int STYLEABLE_27_INDEX_5 = 5;
    public static final int STYLEABLE_45_INDEX_0 = 0;
    public static final int STYLEABLE_68_INDEX_1 = 1;
    public static final int STYLEABLE_117_INDEX_3 = 3;
    public static final int STYLEABLE_120_INDEX_12 = 12;
    /**
     * STYLEABLE_121 has 3 entries and each one has an index constant; position 0 holds 16842804,
     * the id that also begins STYLEABLE_16, STYLEABLE_17, STYLEABLE_26, STYLEABLE_77 and
     * STYLEABLE_123.
     */
    public static final int STYLEABLE_121_INDEX_0 = 0;

    public static final int STYLEABLE_11_INDEX_2 = 2;
    public static final int STYLEABLE_23_INDEX_16 = 16;
    public static final int STYLEABLE_27_INDEX_6 = 6;
    public static final int STYLEABLE_45_INDEX_1 = 1;
    public static final int STYLEABLE_68_INDEX_2 = 2;
    public static final int STYLEABLE_73_INDEX_0 = 0;
    public static final int STYLEABLE_117_INDEX_4 = 4;
    public static final int STYLEABLE_120_INDEX_13 = 13;
    public static final int STYLEABLE_121_INDEX_1 = 1;

    public static final int STYLEABLE_11_INDEX_3 = 3;
    public static final int STYLEABLE_45_INDEX_2 = 2;
    public static final int STYLEABLE_68_INDEX_3 = 3;
    public static final int STYLEABLE_73_INDEX_1 = 1;
    public static final int STYLEABLE_117_INDEX_5 = 5;
    public static final int STYLEABLE_120_INDEX_14 = 14;
    public static final int STYLEABLE_121_INDEX_2 = 2;

    public static final int STYLEABLE_11_INDEX_4 = 4;
    public static final int STYLEABLE_28_INDEX_0 = 0;
    public static final int STYLEABLE_45_INDEX_3 = 3;
    public static final int STYLEABLE_68_INDEX_4 = 4;
    public static final int STYLEABLE_117_INDEX_6 = 6;
    public static final int STYLEABLE_120_INDEX_15 = 15;

    public static final int STYLEABLE_11_INDEX_5 = 5;
    /**
     * STYLEABLE_25 has 13 entries, so 3 is in range and reads 2130968731.
     */
    public static final int STYLEABLE_25_INDEX_3 = 3;
    public static final int STYLEABLE_28_INDEX_1 = 1;
    public static final int STYLEABLE_45_INDEX_4 = 4;
    public static final int STYLEABLE_68_INDEX_5 = 5;
    public static final int STYLEABLE_74_INDEX_0 = 0;
    public static final int STYLEABLE_117_INDEX_7 = 7;
    public static final int STYLEABLE_120_INDEX_16 = 16;

    public static final int STYLEABLE_11_INDEX_6 = 6;
    public static final int STYLEABLE_28_INDEX_2 = 2;
    public static final int STYLEABLE_45_INDEX_5 = 5;
    public static final int STYLEABLE_68_INDEX_6 = 6;
    public static final int STYLEABLE_74_INDEX_1 = 1;
    public static final int STYLEABLE_102_INDEX_0 = 0;
    public static final int STYLEABLE_117_INDEX_8 = 8;
    public static final int STYLEABLE_120_INDEX_17 = 17;

    public static final int STYLEABLE_11_INDEX_7 = 7;
    /**
     * Position 0 of STYLEABLE_26 holds 16842804. In that array the ids ascend from this first
     * entry to 2130969531 at position 41, so a new id put in sorted order shifts every later
     * position by one.
     */
    public static final int STYLEABLE_26_INDEX_0 = 0;
    public static final int STYLEABLE_45_INDEX_6 = 6;
    public static final int STYLEABLE_68_INDEX_7 = 7;
    public static final int STYLEABLE_117_INDEX_9 = 9;
    public static final int STYLEABLE_120_INDEX_18 = 18;

    public static final int STYLEABLE_26_INDEX_1 = 1;
    public static final int STYLEABLE_29_INDEX_0 = 0;
    public static final int STYLEABLE_45_INDEX_7 = 7;
    public static final int STYLEABLE_68_INDEX_8 = 8;
    /**
     * STYLEABLE_75 holds only 2130969388 and 2130969391, so this index 0 reads 2130969388. The
     * same id is at position 37 of STYLEABLE_26, 17 of STYLEABLE_68 and 55 of STYLEABLE_120, so
     * reusing this constant on those arrays would read an unrelated entry.
     */
    public static final int STYLEABLE_75_INDEX_0 = 0;
    public static final int STYLEABLE_117_INDEX_10 = 10;
    public static final int STYLEABLE_120_INDEX_19 = 19;

    public static final int STYLEABLE_26_INDEX_3 = 3;
    public static final int STYLEABLE_29_INDEX_1 = 1;
    public static final int STYLEABLE_45_INDEX_8 = 8;
    public static final int STYLEABLE_68_INDEX_9 = 9;
    public static final int STYLEABLE_75_INDEX_1 = 1;
    /**
     * STYLEABLE_104 has 10 entries and positions 0 to 9 each have an index constant; index 0 reads
     * 2130968846. The ids run from 2130968846 to 2130968856 but leave out 2130968851, so position
     * 5 reads 2130968852; the missing id is at position 8 of STYLEABLE_68 instead.
     */
    public static final int STYLEABLE_104_INDEX_0 = 0;
    public static final int STYLEABLE_117_INDEX_11 = 11;
    public static final int STYLEABLE_120_INDEX_20 = 20;

    public static final int STYLEABLE_13_INDEX_0 = 0;
    public static final int STYLEABLE_26_INDEX_4 = 4;
    public static final int STYLEABLE_45_INDEX_9 = 9;
    public static final int STYLEABLE_68_INDEX_10 = 10;
    public static final int STYLEABLE_104_INDEX_1 = 1;
    public static final int STYLEABLE_117_INDEX_12 = 12;
    public static final int STYLEABLE_120_INDEX_21 = 21;

    public static final int STYLEABLE_13_INDEX_1 = 1;
    public static final int STYLEABLE_26_INDEX_5 = 5;
    public static final int STYLEABLE_30_INDEX_0 = 0;
    public static final int STYLEABLE_45_INDEX_10 = 10;
    public static final int STYLEABLE_68_INDEX_11 = 11;
    public static final int STYLEABLE_76_INDEX_0 = 0;
    public static final int STYLEABLE_104_INDEX_2 = 2;
    public static final int STYLEABLE_117_INDEX_13 = 13;
    public static final int STYLEABLE_120_INDEX_22 = 22;

    public static final int STYLEABLE_26_INDEX_6 = 6;
    public static final int STYLEABLE_30_INDEX_1 = 1;
    public static final int STYLEABLE_45_INDEX_11 = 11;
    public static final int STYLEABLE_68_INDEX_12 = 12;
    public static final int STYLEABLE_76_INDEX_1 = 1;
    public static final int STYLEABLE_104_INDEX_3 = 3;
    public static final int STYLEABLE_117_INDEX_14 = 14;
    public static final int STYLEABLE_120_INDEX_23 = 23;

    public static final int STYLEABLE_26_INDEX_7 = 7;
    public static final int STYLEABLE_30_INDEX_2 = 2;
    public static final int STYLEABLE_45_INDEX_12 = 12;
    public static final int STYLEABLE_68_INDEX_13 = 13;
    public static final int STYLEABLE_76_INDEX_2 = 2;
    public static final int STYLEABLE_104_INDEX_4 = 4;
    public static final int STYLEABLE_117_INDEX_15 = 15;
    public static final int STYLEABLE_120_INDEX_24 = 24;

    public static final int STYLEABLE_26_INDEX_8 = 8;
    /**
     * Position 15 of STYLEABLE_45 reads 2130969398. Positions 13 and 14 hold 2130969388 and
     * 2130969391, the pair that STYLEABLE_26 keeps at positions 37 and 38 just before the same
     * 2130969398 at 39.
     */
    public static final int STYLEABLE_45_INDEX_15 = 15;
    public static final int STYLEABLE_68_INDEX_14 = 14;
    public static final int STYLEABLE_104_INDEX_5 = 5;
    public static final int STYLEABLE_117_INDEX_16 = 16;
    public static final int STYLEABLE_120_INDEX_25 = 25;

    /**
     * STYLEABLE_1 holds 29 ids, positions 0 to 28. Its ids 2130968828 to 2130968833 sit at
     * positions 3 to 8 here but at 5 to 10 in STYLEABLE_122. The final modifier fixes only the
     * reference; Java still lets the elements be written, and every reader shares this one array
     * object, so a write would be seen by all of them.
     */
    public static final int[] STYLEABLE_1 = new int[] {
        2130968653,
        2130968660,
        2130968661,
        2130968828,
        2130968829,
        2130968830,
        2130968831,
        2130968832,
        2130968833,
        2130968873,
        2130968894,
        2130968895,
        2130968921,
        2130969017,
        2130969024,
        2130969032,
        2130969033,
        2130969036,
        2130969055,
        2130969076,
        2130969193,
        2130969277,
        2130969333,
        2130969342,
        2130969343,
        2130969455,
        2130969459,
        2130969553,
        2130969565 };
    /**
     * A one-entry array, so 0 is its only valid position. Its id 16842931 is also position 0 of
     * STYLEABLE_40 and STYLEABLE_62.
     */
    public static final int[] STYLEABLE_2 = new int[] {
        16842931 };
    /**
     * A one-entry array; 16843071 is also position 0 of STYLEABLE_25, position 3 of STYLEABLE_120
     * and position 11 of STYLEABLE_35.
     */
    public static final int[] STYLEABLE_3 = new int[] {
        16843071 };
    /**
     * An array of length 0: a loop over it runs zero times, and any index on it throws
     * ArrayIndexOutOfBoundsException. Each new int[] {} expression makes its own object, so this
     * field is not == to any other empty array.
     */
    public static final int[] STYLEABLE_4 = new int[] {};
    public static final int[] STYLEABLE_5 = new int[] {
        2130968653,
        2130968660,
        2130968788,
        2130969017,
        2130969459,
        2130969565 };
    public static final int[] STYLEABLE_6 = new int[] {
        2130968944,
        2130969064 };
    public static final int[] STYLEABLE_7 = new int[] {
        16842994,
        2130968715,
        2130968716,
        2130969181,
        2130969182,
        2130969272,
        2130969401,
        2130969413 };
    /**
     * STYLEABLE_8 holds the same six ids in the same order as STYLEABLE_111, yet the two fields
     * name separate array objects: == between them is false while java.util.Arrays.equals returns
     * true, and a change to one leaves the other as it is.
     */
    public static final int[] STYLEABLE_8 = new int[] {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533 };
    /**
     * 16843161 is position 1 here, position 0 of STYLEABLE_10 and the only entry of STYLEABLE_112,
     * so the same id needs a different index in each of the three arrays.
     */
    public static final int[] STYLEABLE_9 = new int[] {
        16842960,
        16843161 };
    public static final int[] STYLEABLE_10 = new int[] {
        16843161,
        16843849,
        16843850,
        16843851 };
    public static final int[] STYLEABLE_11 = new int[] {
        16842964,
        16843919,
        16844096,
        2130968921,
        2130968946,
        2130969171,
        2130969172,
        2130969447 };
    public static final int[] STYLEABLE_12 = new int[] {
        2130969441,
        2130969442,
        2130969444,
        2130969445 };
    /**
     * Two entries, 2130969169 and 2130969170; the constants for positions 0 and 1 cover both.
     */
    public static final int[] STYLEABLE_13 = new int[] {
        2130969169,
        2130969170 };
    public static final int[] STYLEABLE_14 = new int[] {
        16843033,
        2130969431,
        2130969551,
        2130969552 };
    public static final int[] STYLEABLE_15 = new int[] {
        16843074,
        2130969546,
        2130969547,
        2130969548 };
    public static final int[] STYLEABLE_16 = new int[] {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667 };
    public static final int[] STYLEABLE_17 = new int[] {
        16842804,
        2130968646,
        2130968647,
        2130968648,
        2130968649,
        2130968650,
        2130968904,
        2130968905,
        2130968906,
        2130968907,
        2130968909,
        2130968910,
        2130968911,
        2130968912,
        2130968924,
        2130968973,
        2130968995,
        2130969004,
        2130969100,
        2130969174,
        2130969502,
        2130969530 };
    /**
     * STYLEABLE_18 is the longest array in this class, with 127 entries (positions 0 to 126). It
     * opens with 16842839 and 16842926 and then holds 125 larger ids in ascending order, ending at
     * 2130969632.
     */
    public static final int[] STYLEABLE_18 = new int[] {
        16842839,
        16842926,
        2130968577,
        2130968578,
        2130968579,
        2130968580,
        2130968581,
        2130968582,
        2130968583,
        2130968584,
        2130968585,
        2130968586,
        2130968587,
        2130968588,
        2130968589,
        2130968591,
        2130968592,
        2130968593,
        2130968594,
        2130968595,
        2130968596,
        2130968597,
        2130968598,
        2130968599,
        2130968600,
        2130968601,
        2130968602,
        2130968603,
        2130968604,
        2130968605,
        2130968606,
        2130968607,
        2130968608,
        2130968609,
        2130968614,
        2130968621,
        2130968622,
        2130968623,
        2130968624,
        2130968643,
        2130968686,
        2130968708,
        2130968709,
        2130968710,
        2130968711,
        2130968712,
        2130968718,
        2130968719,
        2130968742,
        2130968751,
        2130968798,
        2130968799,
        2130968800,
        2130968801,
        2130968802,
        2130968803,
        2130968804,
        2130968811,
        2130968812,
        2130968819,
        2130968843,
        2130968891,
        2130968892,
        2130968893,
        2130968897,
        2130968899,
        2130968914,
        2130968915,
        2130968918,
        2130968919,
        2130968920,
        2130969032,
        2130969049,
        2130969177,
        2130969178,
        2130969179,
        2130969180,
        2130969183,
        2130969184,
        2130969185,
        2130969186,
        2130969187,
        2130969188,
        2130969189,
        2130969190,
        2130969191,
        2130969302,
        2130969303,
        2130969304,
        2130969332,
        2130969334,
        2130969347,
        2130969349,
        2130969350,
        2130969351,
        2130969378,
        2130969381,
        2130969382,
        2130969383,
        2130969423,
        2130969424,
        2130969468,
        2130969513,
        2130969515,
        2130969516,
        2130969517,
        2130969519,
        2130969520,
        2130969521,
        2130969522,
        2130969525,
        2130969526,
        2130969567,
        2130969568,
        2130969569,
        2130969570,
        2130969614,
        2130969623,
        2130969624,
        2130969625,
        2130969626,
        2130969627,
        2130969628,
        2130969629,
        2130969630,
        2130969631,
        2130969632 };
    /**
     * Seven ids; 2130969613 at position 6 is the last, and the index constants for positions 0 to
     * 6 cover the whole array.
     */
    public static final int[] STYLEABLE_19 = new int[] {
        2130968654,
        2130968664,
        2130968666,
        2130969034,
        2130969229,
        2130969284,
        2130969613 };
    public static final int[] STYLEABLE_20 = new int[] {
        16843065,
        2130969022,
        2130969056,
        2130969241,
        2130969394,
        2130969396,
        2130969578,
        2130969581,
        2130969583 };
    public static final int[] STYLEABLE_21 = new int[] {
        2130968662,
        2130968921,
        2130968959,
        2130968960,
        2130968961,
        2130968962,
        2130968963,
        2130969025,
        2130969295,
        2130969297,
        2130969298 };
    public static final int[] STYLEABLE_22 = new int[] {
        2130969071 };
    /**
     * STYLEABLE_23 holds 2130969295, 2130969297 and 2130969298 at positions 12 to 14; STYLEABLE_21
     * has the same three at positions 8 to 10 and STYLEABLE_54 at 0 to 2.
     */
    public static final int[] STYLEABLE_23 = new int[] {
        16843039,
        16843840,
        2130968662,
        2130968675,
        2130968676,
        2130968677,
        2130968678,
        2130968679,
        2130968681,
        2130968682,
        2130968683,
        2130969011,
        2130969295,
        2130969297,
        2130969298,
        2130969301,
        2130969388,
        2130969391 };
    public static final int[] STYLEABLE_24 = new int[] {
        2130968625 };
    public static final int[] STYLEABLE_25 = new int[] {
        16843071,
        16843072,
        2130968730,
        2130968731,
        2130968732,
        2130968734,
        2130968735,
        2130968736,
        2130968834,
        2130968835,
        2130968837,
        2130968838,
        2130968840 };
    /**
     * STYLEABLE_26 has 42 entries, positions 0 to 41. Because its index constants are plain
     * positions, inserting an id at position 5 would make STYLEABLE_26_INDEX_9 read what is now at
     * position 8 (2130968746) until every later constant is raised by one.
     */
    public static final int[] STYLEABLE_26 = new int[] {
        16842804,
        16842901,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130968745,
        2130968746,
        2130968749,
        2130968750,
        2130968752,
        2130968753,
        2130968754,
        2130968756,
        2130968757,
        2130968758,
        2130968759,
        2130968760,
        2130968761,
        2130968762,
        2130968767,
        2130968768,
        2130968769,
        2130968771,
        2130968781,
        2130968782,
        2130968783,
        2130968784,
        2130968785,
        2130968786,
        2130968787,
        2130968934,
        2130969023,
        2130969038,
        2130969043,
        2130969361,
        2130969388,
        2130969391,
        2130969398,
        2130969527,
        2130969531 };
    public static final int[] STYLEABLE_27 = new int[] {
        2130968744,
        2130968763,
        2130968764,
        2130968765,
        2130969386,
        2130969414,
        2130969415 };
    public static final int[] STYLEABLE_28 = new int[] {
        2130969057,
        2130969059,
        2130969060 };
    public static final int[] STYLEABLE_29 = new int[] {
        2130968777,
        2130968780 };
    public static final int[] STYLEABLE_30 = new int[] {
        2130968778,
        2130969221,
        2130969387 };
    /**
     * Twenty ids; position 16 holds 2130969553, which STYLEABLE_1 keeps at position 27 and
     * STYLEABLE_122 at position 21.
     */
    public static final int[] STYLEABLE_31 = new int[] {
        2130968794,
        2130968795,
        2130968841,
        2130968949,
        2130968950,
        2130968951,
        2130968952,
        2130968953,
        2130968954,
        2130968955,
        2130968958,
        2130969006,
        2130969233,
        2130969368,
        2130969370,
        2130969448,
        2130969553,
        2130969555,
        2130969556,
        2130969566 };
    public static final int[] STYLEABLE_32 = new int[] {
        2130969113,
        2130969114 };
    public static final int[] STYLEABLE_33 = new int[] {
        16843173,
        16843551,
        16844359,
        2130968626,
        2130969096 };
    public static final int[] STYLEABLE_34 = new int[] {
        16843015,
        2130968713,
        2130968720,
        2130968721 };
    /**
     * STYLEABLE_35 holds 109 ids. STYLEABLE_38 matches its first 13 entries, then adds 16843189
     * and 16843190, so 16843551 is at position 13 here but at 15 there; positions past that point
     * differ between the two arrays.
     */
    public static final int[] STYLEABLE_35 = new int[] {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968631,
        2130968670,
        2130968671,
        2130968672,
        2130968738,
        2130968824,
        2130968903,
        2130968975,
        2130968976,
        2130968977,
        2130968978,
        2130968979,
        2130968980,
        2130968981,
        2130968982,
        2130968983,
        2130968984,
        2130968985,
        2130968986,
        2130968987,
        2130968989,
        2130968990,
        2130968991,
        2130968992,
        2130968993,
        2130969115,
        2130969116,
        2130969117,
        2130969118,
        2130969119,
        2130969120,
        2130969121,
        2130969122,
        2130969123,
        2130969124,
        2130969125,
        2130969126,
        2130969127,
        2130969128,
        2130969129,
        2130969130,
        2130969131,
        2130969132,
        2130969133,
        2130969134,
        2130969135,
        2130969136,
        2130969137,
        2130969138,
        2130969139,
        2130969140,
        2130969141,
        2130969142,
        2130969143,
        2130969144,
        2130969145,
        2130969146,
        2130969147,
        2130969148,
        2130969149,
        2130969150,
        2130969151,
        2130969152,
        2130969153,
        2130969154,
        2130969155,
        2130969156,
        2130969158,
        2130969159,
        2130969160,
        2130969161,
        2130969162,
        2130969163,
        2130969164,
        2130969165,
        2130969266,
        2130969267,
        2130969310,
        2130969317,
        2130969587,
        2130969589,
        2130969615 };
    /**
     * Ninety ids. Many also appear in STYLEABLE_35 and STYLEABLE_38, but at other positions:
     * 16843039 is position 7 here and position 9 in both of those.
     */
    public static final int[] STYLEABLE_36 = new int[] {
        16842948,
        16842965,
        16842966,
        16842967,
        16842968,
        16842969,
        16842972,
        16843039,
        16843040,
        16843071,
        16843072,
        16843699,
        16843700,
        16843840,
        2130968670,
        2130968671,
        2130968672,
        2130968738,
        2130968821,
        2130968824,
        2130968975,
        2130968976,
        2130968977,
        2130968978,
        2130968979,
        2130968980,
        2130968981,
        2130968982,
        2130968983,
        2130968984,
        2130968985,
        2130968986,
        2130968987,
        2130968989,
        2130968990,
        2130968991,
        2130968992,
        2130968993,
        2130969107,
        2130969115,
        2130969116,
        2130969117,
        2130969118,
        2130969119,
        2130969120,
        2130969121,
        2130969122,
        2130969123,
        2130969124,
        2130969125,
        2130969126,
        2130969127,
        2130969128,
        2130969129,
        2130969130,
        2130969131,
        2130969132,
        2130969133,
        2130969134,
        2130969135,
        2130969136,
        2130969137,
        2130969138,
        2130969139,
        2130969140,
        2130969141,
        2130969142,
        2130969143,
        2130969144,
        2130969145,
        2130969146,
        2130969147,
        2130969148,
        2130969149,
        2130969150,
        2130969151,
        2130969152,
        2130969153,
        2130969154,
        2130969155,
        2130969156,
        2130969158,
        2130969159,
        2130969160,
        2130969161,
        2130969162,
        2130969163,
        2130969164,
        2130969165,
        2130969168 };
    public static final int[] STYLEABLE_37 = new int[] {
        2130968826,
        2130969322 };
    /**
     * STYLEABLE_38 has 111 entries: the 109 of STYLEABLE_35 plus 16843189, 16843190 and
     * 2130968889, minus 2130969615, which STYLEABLE_35 keeps at position 108.
     */
    public static final int[] STYLEABLE_38 = new int[] {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843189,
        16843190,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968631,
        2130968670,
        2130968671,
        2130968672,
        2130968738,
        2130968824,
        2130968889,
        2130968903,
        2130968975,
        2130968976,
        2130968977,
        2130968978,
        2130968979,
        2130968980,
        2130968981,
        2130968982,
        2130968983,
        2130968984,
        2130968985,
        2130968986,
        2130968987,
        2130968989,
        2130968990,
        2130968991,
        2130968992,
        2130968993,
        2130969115,
        2130969116,
        2130969117,
        2130969118,
        2130969119,
        2130969120,
        2130969121,
        2130969122,
        2130969123,
        2130969124,
        2130969125,
        2130969126,
        2130969127,
        2130969128,
        2130969129,
        2130969130,
        2130969131,
        2130969132,
        2130969133,
        2130969134,
        2130969135,
        2130969136,
        2130969137,
        2130969138,
        2130969139,
        2130969140,
        2130969141,
        2130969142,
        2130969143,
        2130969144,
        2130969145,
        2130969146,
        2130969147,
        2130969148,
        2130969149,
        2130969150,
        2130969151,
        2130969152,
        2130969153,
        2130969154,
        2130969155,
        2130969156,
        2130969158,
        2130969159,
        2130969160,
        2130969161,
        2130969162,
        2130969163,
        2130969164,
        2130969165,
        2130969266,
        2130969267,
        2130969310,
        2130969317,
        2130969587,
        2130969589 };
    public static final int[] STYLEABLE_39 = new int[] {
        2130969095,
        2130969446 };
    public static final int[] STYLEABLE_40 = new int[] {
        16842931,
        2130969110,
        2130969111,
        2130969112,
        2130969157,
        2130969166,
        2130969167 };
    public static final int[] STYLEABLE_41 = new int[] {
        2130968642,
        2130968866,
        2130968867,
        2130968868,
        2130968869,
        2130968870,
        2130968872,
        2130968874,
        2130968875 };
    public static final int[] STYLEABLE_42 = new int[] {
        2130968640,
        2130968641,
        2130968667,
        2130968797,
        2130968908,
        2130969010,
        2130969422,
        2130969534 };
    public static final int[] STYLEABLE_43 = new int[] {
        2130968793,
        2130968921,
        2130968956,
        2130969023,
        2130969398,
        2130969411 };
    /**
     * Two ids; position 0, 2130968673, is also the single entry of STYLEABLE_46.
     */
    public static final int[] STYLEABLE_44 = new int[] {
        2130968673,
        2130968674 };
    public static final int[] STYLEABLE_45 = new int[] {
        16842766,
        2130968662,
        2130968663,
        2130968685,
        2130968921,
        2130968934,
        2130968964,
        2130968965,
        2130969023,
        2130969035,
        2130969231,
        2130969340,
        2130969361,
        2130969388,
        2130969391,
        2130969398,
        2130969606 };
    /**
     * One entry, the same id that STYLEABLE_44 holds at position 0; both arrays read it through an
     * index constant of value 0.
     */
    public static final int[] STYLEABLE_46 = new int[] {
        2130968673 };
    public static final int[] STYLEABLE_47 = new int[] {
        2130969085,
        2130969175 };
    public static final int[] STYLEABLE_48 = new int[] {
        2130968996,
        2130968997,
        2130968998,
        2130968999,
        2130969000,
        2130969001,
        2130969002 };
    public static final int[] STYLEABLE_49 = new int[] {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130968994,
        2130969003,
        2130969004,
        2130969005,
        2130969594 };
    public static final int[] STYLEABLE_50 = new int[] {
        16843017,
        16843264,
        2130969007 };
    public static final int[] STYLEABLE_51 = new int[] {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051 };
    public static final int[] STYLEABLE_52 = new int[] {
        16843173,
        16844052 };
    public static final int[] STYLEABLE_53 = new int[] {
        2130968628,
        2130968702,
        2130968842,
        2130968863,
        2130969293,
        2130969362,
        2130969364,
        2130969366,
        2130969617 };
    public static final int[] STYLEABLE_54 = new int[] {
        2130969295,
        2130969297,
        2130969298,
        2130969301 };
    /**
     * STYLEABLE_55 has 18 entries. STYLEABLE_124 holds exactly its positions 1 to 11, so for i
     * from 0 to 10, STYLEABLE_124[i] equals STYLEABLE_55[i + 1], for example 16843552 at 0 there
     * and at 1 here.
     */
    public static final int[] STYLEABLE_55 = new int[] {
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968865,
        2130969009,
        2130969266,
        2130969268,
        2130969587,
        2130969589 };
    /**
     * STYLEABLE_56 and STYLEABLE_58 share their first 16 entries; the last four here are
     * 2130969619 to 2130969622 at positions 16 to 19, while STYLEABLE_58 puts 2130969618 at 16 and
     * shifts 2130969619 to 17.
     */
    public static final int[] STYLEABLE_56 = new int[] {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968865,
        2130969009,
        2130969266,
        2130969268,
        2130969587,
        2130969589,
        2130969619,
        2130969620,
        2130969621,
        2130969622 };
    public static final int[] STYLEABLE_57 = new int[] {
        2130968865,
        2130968903,
        2130969009,
        2130969093,
        2130969268,
        2130969310,
        2130969312,
        2130969313,
        2130969314,
        2130969315,
        2130969416,
        2130969587 };
    public static final int[] STYLEABLE_58 = new int[] {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968865,
        2130969009,
        2130969266,
        2130969268,
        2130969587,
        2130969589,
        2130969618,
        2130969619,
        2130969620,
        2130969621 };
    public static final int[] STYLEABLE_59 = new int[] {
        2130969009,
        2130969268,
        2130969269,
        2130969270,
        2130969286,
        2130969288,
        2130969289,
        2130969591,
        2130969592,
        2130969593 };
    /**
     * Sixty-seven ids, positions 0 to 66; it repeats long runs found in STYLEABLE_35, 36 and 38,
     * but each run starts at its own position here.
     */
    public static final int[] STYLEABLE_60 = new int[] {
        16842948,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843701,
        16843702,
        2130968670,
        2130968671,
        2130968672,
        2130968738,
        2130968824,
        2130969115,
        2130969116,
        2130969117,
        2130969118,
        2130969119,
        2130969120,
        2130969121,
        2130969122,
        2130969123,
        2130969124,
        2130969125,
        2130969126,
        2130969127,
        2130969128,
        2130969129,
        2130969130,
        2130969131,
        2130969132,
        2130969133,
        2130969134,
        2130969135,
        2130969136,
        2130969137,
        2130969138,
        2130969139,
        2130969140,
        2130969141,
        2130969142,
        2130969143,
        2130969144,
        2130969145,
        2130969147,
        2130969148,
        2130969149,
        2130969150,
        2130969151,
        2130969152,
        2130969153,
        2130969154,
        2130969155,
        2130969156,
        2130969158,
        2130969159,
        2130969160,
        2130969161,
        2130969162,
        2130969163,
        2130969164,
        2130969165,
        2130969230,
        2130969235,
        2130969240,
        2130969244 };
    public static final int[] STYLEABLE_61 = new int[] {
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130968895,
        2130968898,
        2130969236,
        2130969397 };
    public static final int[] STYLEABLE_62 = new int[] {
        16842931,
        16842996,
        16842997,
        16843137 };
    public static final int[] STYLEABLE_63 = new int[] {
        2130969054,
        2130969058 };
    public static final int[] STYLEABLE_64 = new int[] {
        16843436,
        16843437 };
    public static final int[] STYLEABLE_65 = new int[] {
        2130968655,
        2130968656,
        2130968657,
        2130968658 };
    public static final int[] STYLEABLE_66 = new int[] {
        2130969198,
        2130969199,
        2130969200,
        2130969201,
        2130969202 };
    public static final int[] STYLEABLE_67 = new int[] {
        16843296 };
    /**
     * Twenty-one entries, positions 0 to 20. Positions 19 and 20 hold 2130969451 and 2130969452,
     * which STYLEABLE_72 keeps at 10 and 11 and STYLEABLE_105 at 9 and 10.
     */
    public static final int[] STYLEABLE_68 = new int[] {
        16842964,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130968662,
        2130968663,
        2130968851,
        2130968921,
        2130969036,
        2130969040,
        2130969041,
        2130969042,
        2130969044,
        2130969045,
        2130969361,
        2130969388,
        2130969391,
        2130969451,
        2130969452 };
    public static final int[] STYLEABLE_69 = new int[] {
        2130968743,
        2130969386,
        2130969415 };
    public static final int[] STYLEABLE_70 = new int[] {
        16843277,
        2130968878,
        2130968879,
        2130968880,
        2130968881,
        2130969282,
        2130969348,
        2130969637,
        2130969638,
        2130969639 };
    public static final int[] STYLEABLE_71 = new int[] {
        16843191,
        16843192,
        16843193,
        16843194,
        2130969069,
        2130969078,
        2130969079,
        2130969086,
        2130969087,
        2130969091 };
    public static final int[] STYLEABLE_72 = new int[] {
        16843237,
        2130968733,
        2130968745,
        2130968747,
        2130968748,
        2130968749,
        2130969361,
        2130969388,
        2130969391,
        2130969443,
        2130969451,
        2130969452 };
    /**
     * STYLEABLE_73 and STYLEABLE_74 hold the same two ids in the same order but are separate
     * objects; each has its own index constants for positions 0 and 1, with equal values. The id
     * at position 1, 2130969607, is also the single entry of STYLEABLE_115.
     */
    public static final int[] STYLEABLE_73 = new int[] {
        2130968720,
        2130969607 };
    public static final int[] STYLEABLE_74 = new int[] {
        2130968720,
        2130969607 };
    public static final int[] STYLEABLE_75 = new int[] {
        2130969388,
        2130969391 };
    /**
     * STYLEABLE_76 and STYLEABLE_77 differ only at position 0 (16843958 here, 16842804 there);
     * positions 1 and 2 hold the same ids in both.
     */
    public static final int[] STYLEABLE_76 = new int[] {
        16843958,
        16844159,
        2130969174 };
    public static final int[] STYLEABLE_77 = new int[] {
        16842804,
        16844159,
        2130969174 };
    public static final int[] STYLEABLE_78 = new int[] {
        2130968779,
        2130969094 };
    public static final int[] STYLEABLE_79 = new int[] {
        2130969276,
        2130969456,
        2130969554 };
    public static final int[] STYLEABLE_80 = new int[] {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232 };
    public static final int[] STYLEABLE_81 = new int[] {
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130968590,
        2130968610,
        2130968612,
        2130968627,
        2130968827,
        2130969044,
        2130969045,
        2130969285,
        2130969395,
        2130969572 };
    public static final int[] STYLEABLE_82 = new int[] {
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130969339,
        2130969453 };
    public static final int[] STYLEABLE_83 = new int[] {
        2130969245,
        2130969246,
        2130969247,
        2130969248,
        2130969249,
        2130969250 };
    public static final int[] STYLEABLE_84 = new int[] {
        2130968631,
        2130968903,
        2130969265,
        2130969267,
        2130969310,
        2130969587 };
    public static final int[] STYLEABLE_85 = new int[] {
        2130969287,
        2130969290 };
    public static final int[] STYLEABLE_86 = new int[] {
        2130968637,
        2130968864,
        2130969107,
        2130969251,
        2130969266,
        2130969399 };
    public static final int[] STYLEABLE_87 = new int[] {
        2130968882,
        2130969108 };
    public static final int[] STYLEABLE_88 = new int[] {
        2130969499,
        2130969500,
        2130969501 };
    /**
     * Eleven ids, and each of positions 0 to 10 has an index constant; position 10 reads
     * 2130969237, which is position 20 of STYLEABLE_91.
     */
    public static final int[] STYLEABLE_89 = new int[] {
        2130968662,
        2130968921,
        2130969068,
        2130969073,
        2130969074,
        2130969077,
        2130969089,
        2130969090,
        2130969091,
        2130969099,
        2130969237 };
    public static final int[] STYLEABLE_90 = new int[] {
        2130969016,
        2130969238 };
    public static final int[] STYLEABLE_91 = new int[] {
        16842964,
        16842973,
        16843039,
        2130968921,
        2130969016,
        2130969068,
        2130969070,
        2130969072,
        2130969073,
        2130969074,
        2130969075,
        2130969078,
        2130969079,
        2130969080,
        2130969081,
        2130969082,
        2130969083,
        2130969084,
        2130969088,
        2130969091,
        2130969237,
        2130969388,
        2130969391 };
    public static final int[] STYLEABLE_92 = new int[] {
        2130968776,
        2130969497 };
    public static final int[] STYLEABLE_93 = new int[] {
        2130968900,
        2130968901,
        2130968902,
        2130969173,
        2130969226,
        2130969234,
        2130969271,
        2130969280,
        2130969291,
        2130969573,
        2130969574,
        2130969575 };
    public static final int[] STYLEABLE_94 = new int[] {
        16843126,
        16843465,
        2130969292 };
    public static final int[] STYLEABLE_95 = new int[] {
        2130969440 };
    public static final int[] STYLEABLE_96 = new int[] {
        16842972,
        16843551,
        2130969146,
        2130969266,
        2130969615 };
    public static final int[] STYLEABLE_97 = new int[] {
        2130969221 };
    public static final int[] STYLEABLE_98 = new int[] {
        2130969242,
        2130969611 };
    public static final int[] STYLEABLE_99 = new int[] {
        2130969294,
        2130969300 };
    public static final int[] STYLEABLE_100 = new int[] {
        16842948,
        16842987,
        16842993,
        2130968966,
        2130968967,
        2130968968,
        2130968969,
        2130968970,
        2130969109,
        2130969360,
        2130969421,
        2130969432 };
    public static final int[] STYLEABLE_101 = new int[] {
        2130969065 };
    public static final int[] STYLEABLE_102 = new int[] {
        2130968680 };
    public static final int[] STYLEABLE_103 = new int[] {
        16842970,
        16843039,
        16843296,
        16843364,
        2130968781,
        2130968820,
        2130968883,
        2130968917,
        2130969012,
        2130969046,
        2130969106,
        2130969232,
        2130969344,
        2130969345,
        2130969376,
        2130969377,
        2130969454,
        2130969463,
        2130969616 };
    public static final int[] STYLEABLE_104 = new int[] {
        2130968846,
        2130968847,
        2130968848,
        2130968849,
        2130968850,
        2130968852,
        2130968853,
        2130968854,
        2130968855,
        2130968856 };
    /**
     * STYLEABLE_105 has 11 entries; its first seven are 2130968834 to 2130968840 in steps of one.
     * STYLEABLE_25 holds five of them but without 2130968836 and 2130968839, so 2130968837 is at
     * position 3 here and 10 there.
     */
    public static final int[] STYLEABLE_105 = new int[] {
        2130968834,
        2130968835,
        2130968836,
        2130968837,
        2130968838,
        2130968839,
        2130968840,
        2130969388,
        2130969391,
        2130969451,
        2130969452 };
    public static final int[] STYLEABLE_106 = new int[] {
        16842766,
        16842788,
        16843078,
        16843486,
        16843487,
        2130969014,
        2130969015,
        2130969097,
        2130969098,
        2130969535,
        2130969536,
        2130969537,
        2130969538,
        2130969539,
        2130969543,
        2130969544,
        2130969545,
        2130969549,
        2130969578,
        2130969579,
        2130969580,
        2130969582 };
    public static final int[] STYLEABLE_107 = new int[] {
        2130969418,
        2130969419,
        2130969420 };
    public static final int[] STYLEABLE_108 = new int[] {
        16843039,
        2130968611,
        2130968632,
        2130968659,
        2130968662,
        2130968663,
        2130968921,
        2130969227 };
    public static final int[] STYLEABLE_109 = new int[] {
        16842930,
        16843126,
        16843131,
        16843362,
        2130969333 };
    public static final int[] STYLEABLE_110 = new int[] {
        16842960,
        2130968825 };
    public static final int[] STYLEABLE_111 = new int[] {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533 };
    public static final int[] STYLEABLE_112 = new int[] {
        16843161 };
    public static final int[] STYLEABLE_113 = new int[] {
        2130968885 };
    public static final int[] STYLEABLE_114 = new int[] {
        16843044,
        16843045,
        16843074,
        2130969400,
        2130969430,
        2130969466,
        2130969467,
        2130969469,
        2130969540,
        2130969541,
        2130969542,
        2130969577,
        2130969584,
        2130969585 };
    public static final int[] STYLEABLE_115 = new int[] {
        2130969607 };
    public static final int[] STYLEABLE_116 = new int[] {
        16842754,
        16842994,
        16843087 };
    /**
     * Twenty-six ids, and each of positions 0 to 25 has an index constant. The ids climb by one
     * from position 0 to 22, and after that the array skips 2130969493, which makes id minus
     * 2130969470 equal to the position only up to 22.
     */
    public static final int[] STYLEABLE_117 = new int[] {
        2130969470,
        2130969471,
        2130969472,
        2130969473,
        2130969474,
        2130969475,
        2130969476,
        2130969477,
        2130969478,
        2130969479,
        2130969480,
        2130969481,
        2130969482,
        2130969483,
        2130969484,
        2130969485,
        2130969486,
        2130969487,
        2130969488,
        2130969489,
        2130969490,
        2130969491,
        2130969492,
        2130969494,
        2130969495,
        2130969496 };
    /**
     * Sixteen ids, positions 0 to 15. It ends with 2130968995, 2130969004, 2130969502 and
     * 2130969530 at positions 12 to 15; STYLEABLE_17 holds the same four at positions 16, 17, 20
     * and 21.
     */
    public static final int[] STYLEABLE_118 = new int[] {
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130968995,
        2130969004,
        2130969502,
        2130969530 };
    public static final int[] STYLEABLE_119 = new int[] {
        2130969528 };
    /**
     * Sixty-five ids, positions 0 to 64; the same ascending order rule applies, with the smaller
     * ids first (16842766 to 16843088 at positions 0 to 4) and 2130968691 onward after them.
     */
    public static final int[] STYLEABLE_120 = new int[] {
        16842766,
        16842906,
        16843039,
        16843071,
        16843088,
        2130968691,
        2130968692,
        2130968693,
        2130968694,
        2130968695,
        2130968696,
        2130968697,
        2130968698,
        2130968699,
        2130968700,
        2130968701,
        2130968857,
        2130968858,
        2130968859,
        2130968860,
        2130968861,
        2130968862,
        2130968926,
        2130968927,
        2130968928,
        2130968929,
        2130968930,
        2130968931,
        2130968936,
        2130968937,
        2130968938,
        2130968939,
        2130968940,
        2130968941,
        2130968942,
        2130968947,
        2130969018,
        2130969019,
        2130969020,
        2130969021,
        2130969028,
        2130969029,
        2130969030,
        2130969031,
        2130969305,
        2130969306,
        2130969307,
        2130969308,
        2130969309,
        2130969319,
        2130969320,
        2130969321,
        2130969336,
        2130969337,
        2130969338,
        2130969388,
        2130969391,
        2130969435,
        2130969436,
        2130969437,
        2130969438,
        2130969439,
        2130969460,
        2130969461,
        2130969462 };
    public static final int[] STYLEABLE_121 = new int[] {
        16842804,
        2130968932,
        2130968933 };
    /**
     * Thirty ids, positions 0 to 29; positions 5 to 10 repeat STYLEABLE_1's run 2130968828 to
     * 2130968833, which STYLEABLE_1 holds at 3 to 8.
     */
    public static final int[] STYLEABLE_122 = new int[] {
        16842927,
        16843072,
        2130968714,
        2130968789,
        2130968790,
        2130968828,
        2130968829,
        2130968830,
        2130968831,
        2130968832,
        2130968833,
        2130969193,
        2130969194,
        2130969228,
        2130969237,
        2130969274,
        2130969275,
        2130969333,
        2130969455,
        2130969457,
        2130969458,
        2130969553,
        2130969557,
        2130969558,
        2130969559,
        2130969560,
        2130969561,
        2130969562,
        2130969563,
        2130969564 };
    public static final int[] STYLEABLE_123 = new int[] {
        16842804,
        16842965,
        16842998,
        16843071,
        16843072,
        16843087,
        2130968662 };
    /**
     * Eleven ids, all of them also in STYLEABLE_55 at one position higher; 16843840 is position 10
     * here and 11 there.
     */
    public static final int[] STYLEABLE_124 = new int[] {
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840 };
    public static final int[] STYLEABLE_125 = new int[] {
        16842960,
        2130968651,
        2130968822,
        2130968823,
        2130968916,
        2130969108,
        2130969263,
        2130969310,
        2130969433,
        2130969586,
        2130969588 };
    public static final int[] STYLEABLE_126 = new int[] {
        2130968825,
        2130969353,
        2130969354,
        2130969355,
        2130969356 };
    public static final int[] STYLEABLE_127 = new int[] {
        16842752,
        16842970,
        2130969296,
        2130969299,
        2130969532 };
    public static final int[] STYLEABLE_128 = new int[] {
        16842964,
        2130968662,
        2130968663 };
    public static final int[] STYLEABLE_129 = new int[] {
        16842948 };
    /**
     * The last array: three ids, positions 0 to 2, starting with 16842960, which is also position
     * 0 of STYLEABLE_110 and STYLEABLE_125.
     */
    public static final int[] STYLEABLE_130 = new int[] {
        16842960,
        16842994,
        16842995 };

    /**
     * Unlike the STYLEABLE fields, this is neither an attribute array nor a position: it copies an
     * id from the Material Components library's R.id class when this class is initialized, so its
     * number is set by that library rather than in this file.
     */
    public static final int bottomSheet = com.google.android.material.R.id.design_bottom_sheet;
}
