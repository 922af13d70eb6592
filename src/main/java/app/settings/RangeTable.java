/*
 * Holds two three-level tables of boxed values that describe per-row bound pairs, built in full by
 * the constructor and then exposed as raw arrays through getters and setters. Every row is an
 * array of four two-slot arrays: slot 0 carries a Float 0 or Boolean false with a null partner,
 * and slots 1 to 3 each hold a pair that is either both null or two values of the row's type.
 * Callers index, read and replace the arrays directly, so any change to a returned array is seen
 * by every other holder of this object.
 */
package app.settings;

import java.io.Serializable;

/**
 * Serializable works here because every element stored by the constructor is a Float, a Boolean or
 * null, all of which Java can serialize; any array assigned through a setter must keep to
 * serializable elements too.
 */
public class RangeTable implements Serializable {

    /**
     * Package-private, so classes in app.settings can read or swap it without the accessors.
     * Elements are typed Object, so readers must cast each value to Float or Boolean according to
     * the row, and a null slot unboxed as a primitive throws NullPointerException.
     */
    Object[][][] rangeTable;
    /**
     * Same row layout as rangeTable, but with no bounds filled in and fewer rows, so an index
     * valid for rangeTable may run past the end of this table.
     */
    Object[][][] defaultTable;

    /**
     * Builds both tables from literals on every construction, so each instance owns fresh arrays
     * and changes to one instance never leak into another.
     */
    public RangeTable() {

        // Float literals such as 0f and 90f are autoboxed to Float and false or true to Boolean,
        // because the element type is Object. In each non-null float pair the first value is never
        // larger than the second, for example {11.8f, 12.5f} or the equal pair {0.45f, 0.45f}.
        // Worked example: rangeTable[4][2] is {90f, 105f}, so rangeTable[4][2][0] is Float 90.0
        // and rangeTable[4][2][1] is Float 105.0, while rangeTable[0][1] is {null, null} and holds
        // no bound. The rows whose slot 0 is false keep Boolean pairs, and in each shown pair both
        // entries are equal, like {true, true}.
        rangeTable = new Object[][][]{
                //*SPE*
                {{0f, null}, {null, null}, {null, null}, {null, null}},     //Vitesse
                {{0f, null}, {null, null}, {null, null}, {null, null}},     //Accel
                {{0f, null}, {0f, 0f}, {0f, 0f}, {0f, 0f}},                     //Angle surface
                {{0f, null}, {null, null}, {null, null}, {null, null}},     //Altitude
                {{0f, null}, {null, null}, {90f, 105f}, {90f, 105f}},           //Local day hour
                {{0f, null}, {null, null}, {-20f, 50f}, {-20f, 50f}},           //Temperature
                {{0f, null}, {11.8f, 12.5f}, {13.2f, 14.6f}, {13.2f, 14.6f}},   //Sun voltage
                {{0f, null}, {null, null}, {null, null}, {null, null}},     //Debug voltage
                {{0f, null}, {0f, 0f}, {0f, 0f}, {2f, 6f}},           //Dist PERI APO

                //*CPU*
                {{0f, null}, {null, null}, {760f, 840f}, {2900f, 3100f}},       //CPU i7-2670QM
                {{0f, null}, {null, null}, {7f, 13f}, {24f, 34f}},      //Sys i7-2670QM
                {{0f, null}, {null, null}, {null, null}, {null, null}},     //I7 Plco
                {{0f, null}, {null, null}, {7f, 17f}, {22f, 30f}},      //Pkg Plco i7-2670QM
                {{0f, null}, {null, null}, {null, null}, {null, null}},     //Sys Plco
                {{0f, null}, {null, null}, {18f, 24f}, {14f, 18f}},     //Cpu Plco
                {{0f, null}, {null, null}, {null, null}, {null, null}},     //Core Plco
                {{0f, null}, {null, null}, {null, null}, {null, null}},     //Uncore Plco
                {{0f, null}, {null, null}, {0.7f, 1.03f}, {0.7f, 1.03f}},       //Vcore i7-2670QM
                {{0f, null}, {null, null}, {3.5f, 4.3f}, {3.2f, 4f}},   //Ecc temp CPU
                {{0f, null}, {null, null}, {null, null}, {null, null}},     //Core Plco amp
                {{0f, null}, {null, null}, {null, null}, {null, null}},     //Core Plco amp
                {{0f, null}, {null, null}, {25f, 55f}, {75f, 105f}},       //Fan CPU
                {{0f, null}, {null, null}, {null, null}, {null, null}},     //Core volt
                {{0f, null}, {null, null}, {null, null}, {null, null}},             //Core amp

                //*Boomf*
                {{0f, null}, {null, null}, {-5f, 5f}, {-5f, 5f}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {0.45f, 0.45f}, {0.05f, 0.9f}, {0.05f, 0.9f}},
                {{0f, null}, {null, null}, {0.8f, 1.2f}, {0.8f, 1.2f}},

                //*Zeus*
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {0f, 15f}, {90f, 100f}},

                //*Euler*
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {0f, 5f}, {0f, 10f}},

                //*Extreme Eyes*
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {0f, 0f}, {0f, 0f}},

                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {0f, 0f}, {0f, 0f}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {0f, 0f}, {0f, 0f}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {0f, 0f}, {0f, 0f}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {0f, 0f}, {0f, 0f}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {0.8f, 1.2f}, {0.8f, 1.2f}, {0.8f, 1.2f}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {-5f, 5f}, {-5f, 5f}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},

                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {false, false}, {true, true}, {false, false}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {true, true}, {true, true}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {true, true}, {true, true}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {false, false}, {false, false}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}}

        };

        // Every row here repeats the empty shape {0f, null} followed by three null pairs, so any
        // caller reading bounds from this table gets null in slots 1 to 3 and must handle that
        // before unboxing.
        defaultTable = new Object[][][]{
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}}
        };

    }

    /**
     * Returns the live array rather than a copy, so writing into it, such as table[4][2][1] =
     * 110f, alters this object's state directly.
     */
    public Object[][][] getRangeTable() {
        return rangeTable;
    }

    /**
     * Also hands out the internal array itself; callers share it with this object and with anyone
     * else who fetched it.
     */
    public Object[][][] getDefaultTable() {
        return defaultTable;
    }

    /**
     * Stores the given reference as is, with no check on shape, element types or null. Code that
     * later indexes four pairs per row or casts slot values will fail if the new array breaks the
     * layout the constructor builds.
     */
    public void setRangeTable(Object[][][] rangeTable) {
        this.rangeTable = rangeTable;
    }

    /**
     * Replaces the default table reference without copying or validation, so a null argument makes
     * getDefaultTable return null afterwards.
     */
    public void setDefaultTable(Object[][][] defaultTable) {
        this.defaultTable = defaultTable;
    }
}
