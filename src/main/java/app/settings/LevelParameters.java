/*
 * Keeps two tables of default parameters, rules and presets, as nested Object arrays, so that one
 * structure can hold Float values, Boolean values and null slots together. The class has no logic
 * of its own. Callers read the tables through the getters and replace them through the setters.
 * Each getter hands out the live array held in the field, so every holder of that reference shares
 * one mutable table. No call order is needed, because both fields are filled when the object is
 * built. Implementing Serializable lets Java object serialization write and read the whole object,
 * tables included.
 */
package app.settings;

import java.io.Serializable;

/**
 * The rules table holds 163 entries, and presets holds 9. In both tables every entry has exactly
 * four pairs, and each pair is a two-slot Object array. The first pair of every entry carries one
 * value in slot 0 and null in slot 1. The following pairs are either two values or two nulls. In
 * rules, the entries whose first value is the Float 0f all come before the entries whose first
 * value is the Boolean false. A reader must therefore know, for a given index, whether to cast to
 * Float or to Boolean. Casting a Boolean slot to Float throws ClassCastException.
 */
public class LevelParameters implements Serializable {
    // Four value pairs per entry
    Object[][][] rules = {
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {0f, 0f},
                    {0f, 0f},
                    {0f, 0f}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {1f, 1f},
                    {1.15f, 1.55f},
                    {null, null}
            },
            {
                    {0f, null},
                    {0f, 0f},
                    {1.35f, 2.2f},
                    {null, null}
            },
            {
                    {0f, null},
                    {12.8f, 14.5f},
                    {12.8f, 14.6f},
                    {null, null}
            },
            {
                    {0f, null},
                    {94f, 104f},
                    {94f, 104f},
                    {null, null}
            },
            {
                    {0f, null},
                    {0f, 0f},
                    {8f, 15f},
                    {null, null}
            },
            {
                    {0f, null},
                    {0f, 0f},
                    {0f, 0f},
                    {null, null}
            },
            {
                    {0f, null},
                    {0f, 0f},
                    {0f, 0f},
                    {null, null}
            },
            {
                    {0f, null},
                    {0f, 0f},
                    {0f, 0f},
                    {null, null}
            },
            {
                    {0f, null},
                    {0f, 0f},
                    {760f, 840f},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {1.4f, 2.2f},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {85f, 85f},
                    {20f, 55f},
                    {null, null}
            },
            {
                    {0f, null},
                    {0f, 0f},
                    {760f, 840f},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {-5f, 5f},
                    {-5f, 5f},
                    {null, null}
            },
            {
                    {0f, null},
                    {0f, 0f},
                    {800f, 800f},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {7.5f, 10f},
                    {null, null}
            },
            {
                    {0f, null},
                    {10f, 10f},
                    {6.5f, 11.5f},
                    {null, null}
            },
            {
                    {0f, null},
                    {450f, 450f},
                    {50f, 900f},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {0f, 0f},
                    {0f, 30f},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {false, false},
                    {false, false},
                    {null, null}
            },
            {
                    {false, null},
                    {false, false},
                    {true, true},
                    {null, null}
            },
            {
                    {false, null},
                    {false, false},
                    {true, true},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {false, false},
                    {false, false},
                    {null, null}
            },
            {
                    {false, null},
                    {false, false},
                    {false, true},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {false, false},
                    {false, true},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
    };

    /**
     * All nine presets entries are built the same way: a Float 0f in the first pair and null in
     * every other slot. Reading presets[i][1][0] for any i from 0 to 8 gives null until a caller
     * writes into the array or replaces it through setPresets. Indexing past 8, or past 3 for the
     * pairs, throws ArrayIndexOutOfBoundsException. A null read here must be checked before
     * unboxing. For example, (float) (Float) presets[0][1][0] casts null to Float without trouble
     * but then throws NullPointerException on the unboxing step.
     */
    Object[][][] presets = {
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },
    };

    /**
     * The body is empty, but both field initializers run as part of this constructor, before the
     * body. Each new instance therefore gets its own freshly allocated rules and presets arrays,
     * and writing into one object's tables does not change another object's defaults.
     * Deserialization is different. Java serialization does not run this class's constructor or
     * field initializers for a Serializable class. A deserialized instance holds exactly the
     * arrays stored in the stream, not the defaults written in the initializers above.
     */
    public LevelParameters() {
    }

    /**
     * Returns the rules table. Values come back as Object, so the caller casts each slot. A
     * Float-headed entry reads like this: rules[9][1] is {1f, 1f}, and rules[9][2] is {1.15f,
     * 1.55f}, so (Float) getRules()[9][2][1] yields 1.55f. In that same entry, rules[9][3] is
     * {null, null}, so unboxing either of its slots throws NullPointerException. In every non-null
     * pair of the default rules table, slot 0 is not larger than slot 1. Examples are {-5f, 5f},
     * {20f, 55f} and {50f, 900f}, and equal pairs such as {85f, 85f} also appear.
     */
    public Object[][][] getRules() {
        // This hands back the field itself, not a copy. A caller that writes, say,
        // getRules()[9][2][0] = 2f changes the table that every later getRules call on this object
        // returns. Such a write also changes what is stored when the object is serialized
        // afterwards. If setRules was last called with null, this returns null.
        return rules;
    }

    /**
     * Returns the presets table in the same four-pair layout as the rules table. Each slot comes
     * back as Object, so the caller must cast it and check for null before unboxing. With the
     * defaults, only slot 0 of the first pair in each entry holds a value: the Float 0f. Every
     * other slot is null.
     */
    public Object[][][] getPresets() {
        // Like getRules, this exposes the live array without copying. Writes through the returned
        // reference change this object's presets directly, for other readers and for later
        // serialization.
        return presets;
    }

    /**
     * Stores the given array reference as it is. The argument's length, its four-pair shape and
     * the types in its slots are not checked here. Any entry shorter than the defaults will only
     * fail when a reader indexes into it, with ArrayIndexOutOfBoundsException. The array is not
     * copied, so the caller and this object share it, and later writes by either side are seen by
     * both. Passing null is accepted, and getRules then returns null.
     */
    public void setRules(Object[][][] rules) {
        // After this assignment, the default rules array built at construction is no longer
        // referenced by this object.
        this.rules = rules;
    }

    /**
     * Stores the given array reference for presets without copying or validation, just as setRules
     * does for rules. A caller that keeps the argument can still change this object's presets by
     * writing into it. Passing null makes getPresets return null, and readers indexing into the
     * result would then throw NullPointerException.
     */
    public void setPresets(Object[][][] presets) {
        // After this, the nine default entries created during construction are replaced by the
        // caller's array and are no longer reachable from this object.
        this.presets = presets;
    }
}
