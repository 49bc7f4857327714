/*
 * Holds fixed tables of integer attribute ids, one public static array per field, with no methods
 * and no instance state. Where an array is passed to an Android styled-attribute lookup, the value
 * for each id comes back at that id's position in the array, so an array's order and length are
 * part of its meaning. Every literal array lists its ids in strictly ascending numeric order, and
 * many arrays reuse the same ids or runs of ids. All arrays are built once when the class is
 * initialized and are shared by every reader. The last field builds no array of its own and points
 * at the generated MaskingView styleable array.
 */
package com.evtetec.fennodex;

/**
 * Attribute id arrays used when reading styled attributes of views and themes.
 */
public final class AttributeIds {
   /**
    * Holds 29 ids, all of them large. It contains the run 2130968828 to 2130968833, which
    * attrIdsUpperH1 also holds, and five of the six ids in attrIdsLowerE. Example: 2130968660 sits
    * at index 1, so its value is read at 1; adding an id smaller than it would move it to 2 and
    * shift every later index by one.
    */
   public static final int[] attrIdsLowerA = new int[]{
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
                2130969565
        };

   /**
    * Holds one id, so 0 is its only valid index. The same id 16842931 is also the first entry of
    * attrIdsUpperR and attrIdsLowerU0.
    */
   public static final int[] attrIdsLowerB = new int[]{
                16842931
        };

   /**
    * Holds one id. The same id 16843071 also appears in attrIdsUpperB, attrIdsUpperM,
    * attrIdsUpperN, attrIdsUpperP, attrIdsUpperF1 and attrIdsUpperI1.
    */
   public static final int[] attrIdsLowerC = new int[]{
                16843071
        };

   /**
    * Holds no ids at all. A lookup with it asks for nothing, and even index 0 is out of range for
    * it.
    */
   public static final int[] attrIdsLowerD = new int[]{};

   /**
    * Six ids. All but 2130968788 also appear in attrIdsLowerA, in the same relative order, but
    * their indexes differ: 2130969017 is at index 3 here and at index 13 in attrIdsLowerA.
    */
   public static final int[] attrIdsLowerE = new int[]{
                2130968653,
                2130968660,
                2130968788,
                2130969017,
                2130969459,
                2130969565
        };

   /**
    * Two ids, read at indexes 0 and 1.
    */
   public static final int[] attrIdsLowerF = new int[]{
                2130968944,
                2130969064
        };

   /**
    * Eight ids. The single smaller id 16842994 comes first, so the seven larger ids take indexes 1
    * to 7. 16842994 also sits at index 1 of attrIdsUpperB1 and attrIdsUpperP1.
    */
   public static final int[] attrIdsLowerG = new int[]{
                16842994,
                2130968715,
                2130968716,
                2130969181,
                2130969182,
                2130969272,
                2130969401,
                2130969413
        };

   /**
    * Two ids, read at indexes 0 and 1.
    */
   public static final int[] attrIdsLowerH = new int[]{
                2130969195,
                2130969612
        };

   /**
    * Holds the same six ids in the same order as attrIdsLowerW1. Each `new int[]` creates a
    * distinct array object, so a write to one is not seen through the other. Example: 16843532 is
    * at index 4 in both.
    */
   public static final int[] attrIdsLowerI = new int[]{
                16843036,
                16843156,
                16843157,
                16843158,
                16843532,
                16843533
        };

   /**
    * Two ids. The second, 16843161, is also the only id in attrIdsLowerX1 and the first id in
    * attrIdsLowerK.
    */
   public static final int[] attrIdsLowerJ = new int[]{
                16842960,
                16843161
        };

   /**
    * 16843161 at index 0, followed by the three consecutive ids 16843849, 16843850 and 16843851 at
    * indexes 1 to 3.
    */
   public static final int[] attrIdsLowerK = new int[]{
                16843161,
                16843849,
                16843850,
                16843851
        };

   /**
    * Eight ids: three smaller ones at indexes 0 to 2, then five larger ones starting with
    * 2130968921 at index 3.
    */
   public static final int[] attrIdsLowerL = new int[]{
                16842964,
                16843919,
                16844096,
                2130968921,
                2130968946,
                2130969171,
                2130969172,
                2130969447
        };

   /**
    * Four ids with a gap: 2130969443 is skipped. As a result, 2130969444 sits at index 2 rather
    * than 3. attrIdsUpperH0 holds the skipped id.
    */
   public static final int[] attrIdsLowerM = new int[]{
                2130969441,
                2130969442,
                2130969444,
                2130969445
        };

   /**
    * The consecutive pair 2130969169 and 2130969170, at indexes 0 and 1.
    */
   public static final int[] attrIdsLowerN = new int[]{
                2130969169,
                2130969170
        };

   /**
    * 16843033 at index 0, then three larger ids. The last two are consecutive.
    */
   public static final int[] attrIdsLowerO = new int[]{
                16843033,
                2130969431,
                2130969551,
                2130969552
        };

   /**
    * 16843074 at index 0, then the consecutive run 2130969546 to 2130969548 at indexes 1 to 3.
    * attrIdsLowerZ1 also holds 16843074.
    */
   public static final int[] attrIdsLowerP = new int[]{
                16843074,
                2130969546,
                2130969547,
                2130969548
        };

   /**
    * Seven ids, all in the smaller range. The consecutive run 16843117 to 16843120 fills indexes 1
    * to 4.
    */
   public static final int[] attrIdsLowerQ = new int[]{
                16842804,
                16843117,
                16843118,
                16843119,
                16843120,
                16843666,
                16843667
        };

   /**
    * Holds 22 ids, with 16842804 at index 0. Its last six ids include 2130968995, 2130969004,
    * 2130969502 and 2130969530, which are exactly the last four ids of attrIdsUpperD1. Here,
    * though, 2130969100 and 2130969174 sit among them, so the indexes do not match.
    */
   public static final int[] attrIdsLowerR = new int[]{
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
                2130969530
        };

   /**
    * Holds 127 ids, the largest literal array in the class. The two small ids fill indexes 0 and
    * 1. The run 2130968577 to 2130968589 then fills indexes 2 to 14. 2130968590 is skipped, so
    * 2130968591 lands at index 15 instead of 16. Any id added inside this list shifts all the many
    * indexes after it.
    */
   public static final int[] attrIdsLowerS = new int[]{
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
                2130969632
        };

   /**
    * Seven ids, all large, in ascending order, read at indexes 0 to 6.
    */
   public static final int[] attrIdsLowerT = new int[]{
                2130968654,
                2130968664,
                2130968666,
                2130969034,
                2130969229,
                2130969284,
                2130969613
        };

   /**
    * Nine ids. The single smaller id 16843065 comes first, so the eight larger ids take indexes 1
    * to 8.
    */
   public static final int[] attrIdsLowerU = new int[]{
                16843065,
                2130969022,
                2130969056,
                2130969241,
                2130969394,
                2130969396,
                2130969578,
                2130969581,
                2130969583
        };

   /**
    * Eleven ids. Its last three are 2130969295, 2130969297 and 2130969298, which also appear in
    * attrIdsLowerX and attrIdsLowerM0.
    */
   public static final int[] attrIdsLowerV = new int[]{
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
                2130969298
        };

   /**
    * Holds one id, so index 0 is its only slot.
    */
   public static final int[] attrIdsLowerW = new int[]{
                2130969071
        };

   /**
    * Holds 18 ids. Two small ids come first, then 2130968662 at index 2. Next are the run
    * 2130968675 to 2130968679 and the run 2130968681 to 2130968683, with 2130968680 skipped;
    * attrIdsLowerM1 holds that id alone. All four ids of attrIdsLowerM0 appear here. The array
    * ends with the pair 2130969388 and 2130969391.
    */
   public static final int[] attrIdsLowerX = new int[]{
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
                2130969391
        };

   /**
    * Four consecutive ids, 2130968704 to 2130968707. The index of each equals the id minus
    * 2130968704.
    */
   public static final int[] attrIdsLowerY = new int[]{
                2130968704,
                2130968705,
                2130968706,
                2130968707
        };

   /**
    * Holds one id, so index 0 is its only slot.
    */
   public static final int[] attrIdsLowerZ = new int[]{
                2130968625
        };

   /**
    * Two ids, read at indexes 0 and 1.
    */
   public static final int[] attrIdsUpperA = new int[]{
                2130969346,
                2130969393
        };

   /**
    * Holds 13 ids: 16843071 and 16843072 first, then 2130968730 to 2130968736 with 2130968733
    * skipped. Next come 2130968834, 835, 837, 838 and 840. attrIdsLowerP1 holds the full run
    * 2130968834 to 2130968840, so the two arrays share these ids but index them differently.
    */
   public static final int[] attrIdsUpperB = new int[]{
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
                2130968840
        };

   /**
    * Three ids: a consecutive pair followed by 2130969062.
    */
   public static final int[] attrIdsUpperC = new int[]{
                2130968644,
                2130968645,
                2130969062
        };

   /**
    * Holds 42 ids. Seven smaller ids fill indexes 0 to 6, so 2130968745, the first large id, is
    * read at index 7. The array ends with 2130969388, 2130969391, 2130969398, 2130969527 and
    * 2130969531.
    */
   public static final int[] attrIdsUpperD = new int[]{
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
                2130969531
        };

   /**
    * Seven ids. Two of them, 2130969386 and 2130969415, are also in attrIdsUpperE0, which holds
    * only three ids, so the same id is read at a different index in each array.
    */
   public static final int[] attrIdsUpperE = new int[]{
                2130968744,
                2130968763,
                2130968764,
                2130968765,
                2130969386,
                2130969414,
                2130969415
        };

   /**
    * Three ids, read at indexes 0 to 2.
    */
   public static final int[] attrIdsUpperF = new int[]{
                2130969057,
                2130969059,
                2130969060
        };

   /**
    * Two ids, read at indexes 0 and 1.
    */
   public static final int[] attrIdsUpperG = new int[]{
                2130968777,
                2130968780
        };

   /**
    * Three ids. The middle one, 2130969221, is also the only id in attrIdsLowerH1.
    */
   public static final int[] attrIdsUpperH = new int[]{
                2130968778,
                2130969221,
                2130969387
        };

   /**
    * Holds 20 ids, all large. The consecutive run 2130968949 to 2130968955 fills indexes 3 to 9,
    * and 2130968958 follows at index 10.
    */
   public static final int[] attrIdsUpperI = new int[]{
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
                2130969566
        };

   /**
    * The consecutive pair 2130969113 and 2130969114.
    */
   public static final int[] attrIdsUpperJ = new int[]{
                2130969113,
                2130969114
        };

   /**
    * Three smaller ids at indexes 0 to 2, then two larger ids. The first id, 16843173, is also the
    * first id of attrIdsLowerJ0.
    */
   public static final int[] attrIdsUpperK = new int[]{
                16843173,
                16843551,
                16844359,
                2130968626,
                2130969096
        };

   /**
    * One smaller id first, then three larger ones. The last two larger ids are consecutive.
    */
   public static final int[] attrIdsUpperL = new int[]{
                16843015,
                2130968713,
                2130968720,
                2130968721
        };

   /**
    * Holds 109 ids. It matches attrIdsUpperP except in three ways: it lacks 16843189, 16843190 and
    * 2130968889, and it adds 2130969615 at the end. Its long run from 2130968975 to 2130969165
    * skips 2130968988 and 2130969157. This run is shared with attrIdsUpperN and attrIdsUpperP.
    */
   public static final int[] attrIdsUpperM = new int[]{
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
                2130969615
        };

   /**
    * Holds 90 ids. It shares with attrIdsUpperM the run from 2130968975 to 2130969165, with the
    * same two ids missing, and adds 2130969107 before that run and 2130969168 after it. Its
    * smaller ids differ from attrIdsUpperM, so shared ids sit at different indexes in the two
    * arrays.
    */
   public static final int[] attrIdsUpperN = new int[]{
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
                2130969168
        };

   /**
    * Two ids, read at indexes 0 and 1.
    */
   public static final int[] attrIdsUpperO = new int[]{
                2130968826,
                2130969322
        };

   /**
    * Holds 111 ids. This is attrIdsUpperM plus 16843189, 16843190 and 2130968889, minus its final
    * 2130969615. The check on counts: 109 minus 1 plus 3 gives 111. The two extra small ids shift
    * every later id two places relative to attrIdsUpperM.
    */
   public static final int[] attrIdsUpperP = new int[]{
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
                2130969589
        };

   /**
    * Two ids, read at indexes 0 and 1.
    */
   public static final int[] attrIdsUpperQ = new int[]{
                2130969095,
                2130969446
        };

   /**
    * 16842931 at index 0, then 2130969110 to 2130969112, 2130969157, 2130969166 and 2130969167. Of
    * the large ids after the first three, 2130969157 is absent from the long run in attrIdsUpperM
    * and attrIdsUpperN, and 2130969166 and 2130969167 fall past its end.
    */
   public static final int[] attrIdsUpperR = new int[]{
                16842931,
                2130969110,
                2130969111,
                2130969112,
                2130969157,
                2130969166,
                2130969167
        };

   /**
    * Nine ids: 2130968642 first, then 2130968866 to 2130968870, then 2130968872, 2130968874 and
    * 2130968875, with 871 and 873 skipped.
    */
   public static final int[] attrIdsUpperS = new int[]{
                2130968642,
                2130968866,
                2130968867,
                2130968868,
                2130968869,
                2130968870,
                2130968872,
                2130968874,
                2130968875
        };

   /**
    * Eight ids, all large, read at indexes 0 to 7.
    */
   public static final int[] attrIdsUpperT = new int[]{
                2130968640,
                2130968641,
                2130968667,
                2130968797,
                2130968908,
                2130969010,
                2130969422,
                2130969534
        };

   /**
    * Two ids. The second, 2130969553, also appears in attrIdsLowerA, attrIdsUpperI and
    * attrIdsUpperH1.
    */
   public static final int[] attrIdsUpperU = new int[]{
                2130968684,
                2130969553
        };

   /**
    * Two ids, read at indexes 0 and 1.
    */
   public static final int[] attrIdsUpperV = new int[]{
                2130969037,
                2130969039
        };

   /**
    * Two ids, read at indexes 0 and 1.
    */
   public static final int[] attrIdsUpperW = new int[]{
                2130968884,
                2130969363
        };

   /**
    * Three ids; the first two are consecutive.
    */
   public static final int[] attrIdsUpperX = new int[]{
                2130968791,
                2130968792,
                2130968945
        };

   /**
    * Six ids, all large. Its last two, 2130969398 and 2130969411, come after 2130969023.
    */
   public static final int[] attrIdsUpperY = new int[]{
                2130968793,
                2130968921,
                2130968956,
                2130969023,
                2130969398,
                2130969411
        };

   /**
    * The pair 2130968673 and 2130968674. attrIdsLowerB0 holds only the first of these.
    */
   public static final int[] attrIdsUpperZ = new int[]{
                2130968673,
                2130968674
        };

   /**
    * Holds 17 ids. The single smaller id 16842766 is first, so 2130968662 is read at index 1 and
    * 2130969606 at index 16.
    */
   public static final int[] attrIdsLowerA0 = new int[]{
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
                2130969606
        };

   /**
    * Holds one id, 2130968673, the same as index 0 of attrIdsUpperZ.
    */
   public static final int[] attrIdsLowerB0 = new int[]{
                2130968673
        };

   /**
    * Two ids, read at indexes 0 and 1.
    */
   public static final int[] attrIdsLowerC0 = new int[]{
                2130969085,
                2130969175
        };

   /**
    * Seven consecutive ids, 2130968996 to 2130969002, so each index equals the id minus
    * 2130968996. Example: 2130969000 is at index 4.
    */
   public static final int[] attrIdsLowerD0 = new int[]{
                2130968996,
                2130968997,
                2130968998,
                2130968999,
                2130969000,
                2130969001,
                2130969002
        };

   /**
    * Five smaller ids fill indexes 0 to 4, then five larger ones follow. Example: 2130968994 is at
    * index 5 and 2130969004 at index 7.
    */
   public static final int[] attrIdsLowerE0 = new int[]{
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130968994,
                2130969003,
                2130969004,
                2130969005,
                2130969594
        };

   /**
    * Two smaller ids, then 2130969007 at index 2.
    */
   public static final int[] attrIdsLowerF0 = new int[]{
                16843017,
                16843264,
                2130969007
        };

   /**
    * Three small ids. attrIdsLowerH0 is this array without 16842960, so 16842961 is at index 2
    * here but at index 1 there.
    */
   public static final int[] attrIdsLowerG0 = new int[]{
                16842755,
                16842960,
                16842961
        };

   /**
    * Two small ids, read at indexes 0 and 1.
    */
   public static final int[] attrIdsLowerH0 = new int[]{
                16842755,
                16842961
        };

   /**
    * Holds 12 ids, all in the smaller range. The consecutive run 16844048 to 16844051 fills
    * indexes 8 to 11.
    */
   public static final int[] attrIdsLowerI0 = new int[]{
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
                16844051
        };

   /**
    * Two small ids, read at indexes 0 and 1.
    */
   public static final int[] attrIdsLowerJ0 = new int[]{
                16843173,
                16844052
        };

   /**
    * Nine ids, all large, read at indexes 0 to 8.
    */
   public static final int[] attrIdsLowerK0 = new int[]{
                2130968628,
                2130968702,
                2130968842,
                2130968863,
                2130969293,
                2130969362,
                2130969364,
                2130969366,
                2130969617
        };

   /**
    * Three ids, read at indexes 0 to 2.
    */
   public static final int[] attrIdsLowerL0 = new int[]{
                2130969061,
                2130969384,
                2130969604
        };

   /**
    * Four ids, all of which also appear in attrIdsLowerX. 2130969296 is skipped, so 2130969297
    * sits at index 1.
    */
   public static final int[] attrIdsLowerM0 = new int[]{
                2130969295,
                2130969297,
                2130969298,
                2130969301
        };

   /**
    * Holds 18 ids. It starts with the full consecutive run 16843551 to 16843560 at indexes 0 to 9,
    * followed by 16843770 and 16843840. It then ends with six larger ids that attrIdsLowerO0 and
    * attrIdsLowerQ0 also contain.
    */
   public static final int[] attrIdsLowerN0 = new int[]{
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
                2130969589
        };

   /**
    * Holds 20 ids. Compared with attrIdsLowerN0, it drops 16843552 and 16843553, so 16843554 moves
    * to index 1. It ends with 2130969619 to 2130969622. attrIdsLowerQ0 differs from this array
    * only in ending one id lower, at 2130969618 to 2130969621.
    */
   public static final int[] attrIdsLowerO0 = new int[]{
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
                2130969622
        };

   /**
    * Twelve ids, all large. The run 2130969312 to 2130969315 fills indexes 6 to 9.
    */
   public static final int[] attrIdsLowerP0 = new int[]{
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
                2130969587
        };

   /**
    * Same first 16 ids as attrIdsLowerO0. Its tail is 2130969618 to 2130969621, so 2130969619 is
    * at index 17 here and at index 16 there.
    */
   public static final int[] attrIdsLowerQ0 = new int[]{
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
                2130969621
        };

   /**
    * Ten ids, all large. Its last three are the consecutive 2130969591 to 2130969593.
    */
   public static final int[] attrIdsLowerR0 = new int[]{
                2130969009,
                2130969268,
                2130969269,
                2130969270,
                2130969286,
                2130969288,
                2130969289,
                2130969591,
                2130969592,
                2130969593
        };

   /**
    * Holds 67 ids. Nine smaller ids fill indexes 0 to 8. Then come four large ids, followed by the
    * run from 2130969115 to 2130969165. That run skips both 2130969146 and 2130969157, whereas
    * attrIdsUpperM skips only 2130969157.
    */
   public static final int[] attrIdsLowerS0 = new int[]{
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
                2130969244
        };

   /**
    * Five smaller ids, then four larger ones. It shares its first id, 16842927, with
    * attrIdsUpperH1.
    */
   public static final int[] attrIdsLowerT0 = new int[]{
                16842927,
                16842948,
                16843046,
                16843047,
                16843048,
                2130968895,
                2130968898,
                2130969236,
                2130969397
        };

   /**
    * Four small ids, read at indexes 0 to 3.
    */
   public static final int[] attrIdsLowerU0 = new int[]{
                16842931,
                16842996,
                16842997,
                16843137
        };

   /**
    * Two ids, read at indexes 0 and 1.
    */
   public static final int[] attrIdsLowerV0 = new int[]{
                2130969054,
                2130969058
        };

   /**
    * Two consecutive small ids.
    */
   public static final int[] attrIdsLowerW0 = new int[]{
                16843436,
                16843437
        };

   /**
    * Three ids; the last two are consecutive.
    */
   public static final int[] attrIdsLowerX0 = new int[]{
                2130968772,
                2130969047,
                2130969048
        };

   /**
    * Holds 24 ids. Its consecutive runs are 2130968723 to 2130968729 at indexes 1 to 7, 2130969101
    * to 2130969104 at indexes 8 to 11, and 2130969595 to 2130969602 at indexes 14 to 21.
    */
   public static final int[] attrIdsLowerY0 = new int[]{
                2130968630,
                2130968723,
                2130968724,
                2130968725,
                2130968726,
                2130968727,
                2130968728,
                2130968729,
                2130969101,
                2130969102,
                2130969103,
                2130969104,
                2130969192,
                2130969196,
                2130969595,
                2130969596,
                2130969597,
                2130969598,
                2130969599,
                2130969600,
                2130969601,
                2130969602,
                2130969608,
                2130969640
        };

   /**
    * Holds one id, 2130969197. This is the number just below the run 2130969198 to 2130969202 in
    * attrIdsUpperB0.
    */
   public static final int[] attrIdsLowerZ0 = new int[]{
                2130969197
        };

   /**
    * Four consecutive ids, 2130968655 to 2130968658.
    */
   public static final int[] attrIdsUpperA0 = new int[]{
                2130968655,
                2130968656,
                2130968657,
                2130968658
        };

   /**
    * Five consecutive ids, 2130969198 to 2130969202. The index of each equals the id minus
    * 2130969198.
    */
   public static final int[] attrIdsUpperB0 = new int[]{
                2130969198,
                2130969199,
                2130969200,
                2130969201,
                2130969202
        };

   /**
    * Holds one id, 16843296, which also appears in attrIdsLowerN1.
    */
   public static final int[] attrIdsUpperC0 = new int[]{
                16843296
        };

   /**
    * Holds 21 ids. Six smaller ids fill indexes 0 to 5; among them is the run 16843191 to
    * 16843194, which attrIdsUpperG0 also holds. The array ends with 2130969451 and 2130969452.
    */
   public static final int[] attrIdsUpperD0 = new int[]{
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
                2130969452
        };

   /**
    * Three ids. Two of them also appear in attrIdsUpperE, but at different positions.
    */
   public static final int[] attrIdsUpperE0 = new int[]{
                2130968743,
                2130969386,
                2130969415
        };

   /**
    * One smaller id, then nine larger ids. These include the runs 2130968878 to 2130968881 and
    * 2130969637 to 2130969639.
    */
   public static final int[] attrIdsUpperF0 = new int[]{
                16843277,
                2130968878,
                2130968879,
                2130968880,
                2130968881,
                2130969282,
                2130969348,
                2130969637,
                2130969638,
                2130969639
        };

   /**
    * Ten ids. The first four are 16843191 to 16843194, also held by attrIdsUpperD0.
    */
   public static final int[] attrIdsUpperG0 = new int[]{
                16843191,
                16843192,
                16843193,
                16843194,
                2130969069,
                2130969078,
                2130969079,
                2130969086,
                2130969087,
                2130969091
        };

   /**
    * Twelve ids, starting with 16843237. It holds 2130968733, the id that attrIdsUpperB skips.
    */
   public static final int[] attrIdsUpperH0 = new int[]{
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
                2130969452
        };

   /**
    * Holds the same two ids as attrIdsUpperJ0 but is a separate array object. Its second id,
    * 2130969607, is the only id in attrIdsUpperA1.
    */
   public static final int[] attrIdsUpperI0 = new int[]{
                2130968720,
                2130969607
        };

   /**
    * Same two ids, in the same order, as attrIdsUpperI0.
    */
   public static final int[] attrIdsUpperJ0 = new int[]{
                2130968720,
                2130969607
        };

   /**
    * Holds only the pair 2130969388 and 2130969391. The same pair recurs inside many larger arrays
    * here, including attrIdsUpperD, attrIdsLowerA0 and attrIdsUpperF1.
    */
   public static final int[] attrIdsUpperK0 = new int[]{
                2130969388,
                2130969391
        };

   /**
    * Three ids. This array and attrIdsUpperM0 differ only in the first id, so the shared ids
    * 16844159 and 2130969174 are read at indexes 1 and 2 in both.
    */
   public static final int[] attrIdsUpperL0 = new int[]{
                16843958,
                16844159,
                2130969174
        };

   /**
    * Like attrIdsUpperL0 but with 16842804 at index 0.
    */
   public static final int[] attrIdsUpperM0 = new int[]{
                16842804,
                16844159,
                2130969174
        };

   /**
    * Two ids, read at indexes 0 and 1.
    */
   public static final int[] attrIdsUpperN0 = new int[]{
                2130968779,
                2130969094
        };

   /**
    * Three ids, read at indexes 0 to 2.
    */
   public static final int[] attrIdsUpperO0 = new int[]{
                2130969276,
                2130969456,
                2130969554
        };

   /**
    * Six small ids. Its last three are the consecutive 16843230 to 16843232.
    */
   public static final int[] attrIdsUpperP0 = new int[]{
                16842766,
                16842960,
                16843156,
                16843230,
                16843231,
                16843232
        };

   /**
    * Holds 23 ids. Thirteen smaller ids fill indexes 0 to 12, so 2130968590, the first large id,
    * is read at index 13. This is the id that attrIdsLowerS skips.
    */
   public static final int[] attrIdsUpperQ0 = new int[]{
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
                2130969572
        };

   /**
    * Nine ids. The consecutive run 16843052 to 16843057 fills indexes 1 to 6.
    */
   public static final int[] attrIdsUpperR0 = new int[]{
                16842926,
                16843052,
                16843053,
                16843054,
                16843055,
                16843056,
                16843057,
                2130969339,
                2130969453
        };

   /**
    * Six consecutive ids, 2130969245 to 2130969250.
    */
   public static final int[] attrIdsUpperS0 = new int[]{
                2130969245,
                2130969246,
                2130969247,
                2130969248,
                2130969249,
                2130969250
        };

   /**
    * Six ids, all large, read at indexes 0 to 5.
    */
   public static final int[] attrIdsUpperT0 = new int[]{
                2130968631,
                2130968903,
                2130969265,
                2130969267,
                2130969310,
                2130969587
        };

   /**
    * Two ids, read at indexes 0 and 1.
    */
   public static final int[] attrIdsUpperU0 = new int[]{
                2130969287,
                2130969290
        };

   /**
    * Six ids, all large, read at indexes 0 to 5.
    */
   public static final int[] attrIdsUpperV0 = new int[]{
                2130968637,
                2130968864,
                2130969107,
                2130969251,
                2130969266,
                2130969399
        };

   /**
    * Two ids, read at indexes 0 and 1.
    */
   public static final int[] attrIdsUpperW0 = new int[]{
                2130968882,
                2130969108
        };

   /**
    * Three consecutive ids, 2130969499 to 2130969501.
    */
   public static final int[] attrIdsUpperX0 = new int[]{
                2130969499,
                2130969500,
                2130969501
        };

   /**
    * Eleven ids, all large. The run 2130969089 to 2130969091 fills indexes 6 to 8.
    */
   public static final int[] attrIdsUpperY0 = new int[]{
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
                2130969237
        };

   /**
    * Two ids. The first, 2130969016, also appears in attrIdsLowerA1.
    */
   public static final int[] attrIdsUpperZ0 = new int[]{
                2130969016,
                2130969238
        };

   /**
    * Holds 23 ids. Three smaller ids come first. The large ids include 2130969078 to 2130969084,
    * which fill indexes 11 to 17. The array ends with the pair 2130969388 and 2130969391.
    */
   public static final int[] attrIdsLowerA1 = new int[]{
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
                2130969391
        };

   /**
    * Two ids, read at indexes 0 and 1.
    */
   public static final int[] attrIdsLowerB1 = new int[]{
                2130968776,
                2130969497
        };

   /**
    * Twelve ids, all large. It begins with the run 2130968900 to 2130968902 and ends with the run
    * 2130969573 to 2130969575.
    */
   public static final int[] attrIdsLowerC1 = new int[]{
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
                2130969575
        };

   /**
    * Holds one id, so index 0 is its only slot.
    */
   public static final int[] attrIdsLowerD1 = new int[]{
                2130969063
        };

   /**
    * Two smaller ids, then 2130969292 at index 2.
    */
   public static final int[] attrIdsLowerE1 = new int[]{
                16843126,
                16843465,
                2130969292
        };

   /**
    * Holds one id, so index 0 is its only slot.
    */
   public static final int[] attrIdsLowerF1 = new int[]{
                2130969440
        };

   /**
    * Five ids, each of which also appears in attrIdsUpperM, but here they are packed at indexes 0
    * to 4.
    */
   public static final int[] attrIdsLowerG1 = new int[]{
                16842972,
                16843551,
                2130969146,
                2130969266,
                2130969615
        };

   /**
    * Holds one id, 2130969221, which is also the middle id of attrIdsUpperH.
    */
   public static final int[] attrIdsLowerH1 = new int[]{
                2130969221
        };

   /**
    * Two ids, read at indexes 0 and 1.
    */
   public static final int[] attrIdsLowerI1 = new int[]{
                2130969242,
                2130969611
        };

   /**
    * Two ids, read at indexes 0 and 1.
    */
   public static final int[] attrIdsLowerJ1 = new int[]{
                2130969294,
                2130969300
        };

   /**
    * Twelve ids. Three smaller ones come first, then the run 2130968966 to 2130968970 at indexes 3
    * to 7.
    */
   public static final int[] attrIdsLowerK1 = new int[]{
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
                2130969432
        };

   /**
    * Holds one id, so index 0 is its only slot.
    */
   public static final int[] attrIdsLowerL1 = new int[]{
                2130969065
        };

   /**
    * Holds one id, 2130968680, the id skipped in attrIdsLowerX.
    */
   public static final int[] attrIdsLowerM1 = new int[]{
                2130968680
        };

   /**
    * Holds 19 ids. Four smaller ids fill indexes 0 to 3, and 2130968781 follows at index 4.
    */
   public static final int[] attrIdsLowerN1 = new int[]{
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
                2130969616
        };

   /**
    * Ten ids: 2130968846 to 2130968850, then 2130968852 to 2130968856. Because 2130968851 is
    * skipped, the index of each id after that gap is the id minus 2130968847.
    */
   public static final int[] attrIdsLowerO1 = new int[]{
                2130968846,
                2130968847,
                2130968848,
                2130968849,
                2130968850,
                2130968852,
                2130968853,
                2130968854,
                2130968855,
                2130968856
        };

   /**
    * Eleven ids. It starts with the full run 2130968834 to 2130968840 at indexes 0 to 6 and ends
    * with the ids 2130969388, 2130969391, 2130969451 and 2130969452.
    */
   public static final int[] attrIdsLowerP1 = new int[]{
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
                2130969452
        };

   /**
    * Three ids, read at indexes 0 to 2.
    */
   public static final int[] attrIdsLowerQ1 = new int[]{
                2130968717,
                2130968815,
                2130969367
        };

   /**
    * Holds 22 ids. Five smaller ids come first, then runs such as 2130969535 to 2130969539, which
    * fill indexes 9 to 13.
    */
   public static final int[] attrIdsLowerR1 = new int[]{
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
                2130969582
        };

   /**
    * Three consecutive ids, 2130969418 to 2130969420.
    */
   public static final int[] attrIdsLowerS1 = new int[]{
                2130969418,
                2130969419,
                2130969420
        };

   /**
    * Eight ids. 16843039 is at index 0, so 2130968611 is read at index 1.
    */
   public static final int[] attrIdsLowerT1 = new int[]{
                16843039,
                2130968611,
                2130968632,
                2130968659,
                2130968662,
                2130968663,
                2130968921,
                2130969227
        };

   /**
    * Four smaller ids, then 2130969333 at index 4. That id also appears in attrIdsLowerA and
    * attrIdsUpperH1.
    */
   public static final int[] attrIdsLowerU1 = new int[]{
                16842930,
                16843126,
                16843131,
                16843362,
                2130969333
        };

   /**
    * Two ids, read at indexes 0 and 1.
    */
   public static final int[] attrIdsLowerV1 = new int[]{
                16842960,
                2130968825
        };

   /**
    * Same six ids, in the same order, as attrIdsLowerI, held in a separate array object.
    */
   public static final int[] attrIdsLowerW1 = new int[]{
                16843036,
                16843156,
                16843157,
                16843158,
                16843532,
                16843533
        };

   /**
    * Holds one id, 16843161, which also appears in attrIdsLowerJ and attrIdsLowerK.
    */
   public static final int[] attrIdsLowerX1 = new int[]{
                16843161
        };

   /**
    * Holds one id, so index 0 is its only slot.
    */
   public static final int[] attrIdsLowerY1 = new int[]{
                2130968885
        };

   /**
    * Holds 14 ids. Three smaller ones come first. 2130969468 is skipped between 2130969467 and
    * 2130969469; attrIdsLowerS holds it.
    */
   public static final int[] attrIdsLowerZ1 = new int[]{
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
                2130969585
        };

   /**
    * Holds one id, 2130969607, the second id of attrIdsUpperI0 and attrIdsUpperJ0.
    */
   public static final int[] attrIdsUpperA1 = new int[]{
                2130969607
        };

   /**
    * Three small ids, read at indexes 0 to 2.
    */
   public static final int[] attrIdsUpperB1 = new int[]{
                16842754,
                16842994,
                16843087
        };

   /**
    * Holds 26 ids: 2130969470 to 2130969492 at indexes 0 to 22, then 2130969494 to 2130969496.
    * Because 2130969493 is skipped, 2130969494 is read at index 23, not 24.
    */
   public static final int[] attrIdsUpperC1 = new int[]{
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
                2130969496
        };

   /**
    * Holds 16 ids. Twelve smaller ids fill indexes 0 to 11, and the four larger ids, also found at
    * the end of attrIdsLowerR, take indexes 12 to 15.
    */
   public static final int[] attrIdsUpperD1 = new int[]{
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
                2130969530
        };

   /**
    * Holds one id, so index 0 is its only slot.
    */
   public static final int[] attrIdsUpperE1 = new int[]{
                2130969528
        };

   /**
    * Holds 65 ids. Five smaller ids fill indexes 0 to 4, so the run 2130968691 to 2130968701 takes
    * indexes 5 to 15. Several more consecutive runs follow, for example 2130969435 to 2130969439.
    */
   public static final int[] attrIdsUpperF1 = new int[]{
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
                2130969462
        };

   /**
    * One smaller id, then the consecutive pair 2130968932 and 2130968933.
    */
   public static final int[] attrIdsUpperG1 = new int[]{
                16842804,
                2130968932,
                2130968933
        };

   /**
    * Holds 30 ids. Two smaller ids come first, followed by the run 2130968828 to 2130968833, which
    * attrIdsLowerA also holds. The array ends with the run 2130969557 to 2130969564.
    */
   public static final int[] attrIdsUpperH1 = new int[]{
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
                2130969564
        };

   /**
    * Six smaller ids at indexes 0 to 5, then 2130968662 at index 6.
    */
   public static final int[] attrIdsUpperI1 = new int[]{
                16842804,
                16842965,
                16842998,
                16843071,
                16843072,
                16843087,
                2130968662
        };

   /**
    * Eleven small ids: 16843552 to 16843560, then 16843770 and 16843840. This is attrIdsLowerN0's
    * small part minus its first id, 16843551.
    */
   public static final int[] attrIdsUpperJ1 = new int[]{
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
                16843840
        };

   /**
    * Eleven ids. One smaller id comes first, so 2130968651 is read at index 1.
    */
   public static final int[] attrIdsUpperK1 = new int[]{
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
                2130969588
        };

   /**
    * Five ids: 2130968825, then the consecutive run 2130969353 to 2130969356.
    */
   public static final int[] attrIdsUpperL1 = new int[]{
                2130968825,
                2130969353,
                2130969354,
                2130969355,
                2130969356
        };

   /**
    * Two smaller ids, then three larger ones.
    */
   public static final int[] attrIdsUpperM1 = new int[]{
                16842752,
                16842970,
                2130969296,
                2130969299,
                2130969532
        };

   /**
    * One smaller id, then the consecutive pair 2130968662 and 2130968663.
    */
   public static final int[] attrIdsUpperN1 = new int[]{
                16842964,
                2130968662,
                2130968663
        };

   /**
    * Holds one id, 16842948, which also starts attrIdsUpperM, attrIdsUpperN and attrIdsUpperP.
    */
   public static final int[] attrIdsUpperO1 = new int[]{
                16842948
        };

   /**
    * Three small ids. The last two, 16842994 and 16842995, are consecutive.
    */
   public static final int[] attrIdsUpperP1 = new int[]{
                16842960,
                16842994,
                16842995
        };

   /**
    * Holds one id, so index 0 is its only slot.
    */
   public static final int[] attrIdsUpperQ1 = new int[]{
                2130968871
        };

   /**
    * Is read from R.styleable.MaskingView when this class is initialized, and refers to that same
    * array object rather than a copy, so both names see the same elements in the same order. Its
    * length and order come from that generated array, not from any literal in this class.
    */
   public static final int[] maskingViewAttrs = R.styleable.MaskingView;
}
