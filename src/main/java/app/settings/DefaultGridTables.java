/*
 * Holds three independent mutable tables of default cell values, each with its own getter and
 * setter. All three share one row shape: four two-slot arrays per row, with only slot zero of the
 * first pair filled. They differ in length and in where Boolean false rows sit among Float 0.0
 * rows. primaryGrid has 69 rows with Booleans at 32 to 43, secondaryGrid has 21 rows that are all
 * Float, and tertiaryGrid has 30 rows with Booleans at 8 to 15. Setting one table never touches
 * the others, the accessors pass array references straight through, and the class is Serializable,
 * so all three tables travel together in one object stream.
 */
package app.settings;

import java.io.Serializable;

/**
 * A new instance runs all three field initializers, so each object owns three fresh tables unless
 * callers share arrays through the setters. On deserialization the tables come from the stream and
 * the initializers do not run. With no serialVersionUID declared, Java derives one from the class
 * structure. Changing its fields, constructors or non-private methods therefore changes that
 * value, and streams written before the change are rejected with InvalidClassException.
 */
public class DefaultGridTables implements Serializable
{

    /**
     * Indexed as primaryGrid[row][pair][slot], with row 0 to 68, pair 0 to 3 and slot 0 to 1; any
     * other index throws ArrayIndexOutOfBoundsException. Slot zero of pair zero autoboxes to Float
     * 0.0 for rows 0 to 31 and 44 to 68, and to Boolean.FALSE for rows 32 to 43; every other slot
     * is null. For example, primaryGrid[31][0][0] is 0.0f, primaryGrid[32][0][0] is Boolean.FALSE
     * and primaryGrid[44][0][0] is 0.0f again. A reader casting slot zero to Float on the defaults
     * therefore throws ClassCastException only on rows 32 through 43. The field has package
     * access.
     */
    Object[][][] primaryGrid ={
                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//0
                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//1

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//2

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//3

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//4

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//5

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//6

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//7

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//8

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//9

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//10

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//11

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//12

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//13

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//14

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               }, //15
                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//16

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//17

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//18

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//19

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//20

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//21

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//22

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//23

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//24

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//25

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//26

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//27

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//28

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               }, //29

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//30

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//31
                               {
                                   {false, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//32
                               {
                                   {false, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//33
                               {
                                   {false, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//34
                               {
                                   {false, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//35
                               {
                                   {false, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//36
                               {
                                   {false, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//37
                               {
                                   {false, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//38
                               {
                                   {false, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//39
                               {
                                   {false, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//40
                               {
                                   {false, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//41
                               {
                                   {false, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//42
                               {
                                   {false, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               }, //43
                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//44
                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//45

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//46

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//47

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//48

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//49

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//50

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//51

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//52

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//53

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//54

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//55

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//56

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//57

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//58

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               }, //59

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//60

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//61

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//62

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//63

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//64

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//65

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//66

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               },//67

                               {
                                   {0f, null},
                                   {null, null},
                                   {null, null},
                                   {null, null}
                               }, //68

                              };

    /**
     * Indexed as secondaryGrid[row][pair][slot], with row 0 to 20. Unlike the other two tables,
     * every row here starts with Float 0.0 in slot zero of pair zero and none holds a Boolean, so
     * on the defaults a cast of that slot to Float succeeds for all 21 rows. For example,
     * secondaryGrid[20][0][0] is 0.0f, secondaryGrid[20][1][0] is null and secondaryGrid[21]
     * throws ArrayIndexOutOfBoundsException.
     */
    Object[][][] secondaryGrid = {
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//0

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//1

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//2

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//3

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//4

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//5

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//6

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//7

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//8

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//9

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//10

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//11

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//12

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//13

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//14

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            }, //15
            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//16

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//17

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//18

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//19

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//20

            };

    /**
     * Indexed as tertiaryGrid[row][pair][slot], with row 0 to 29, and split into three bands by
     * the type in slot zero of pair zero. Rows 0 to 7 hold Float 0.0, rows 8 to 15 hold
     * Boolean.FALSE and rows 16 to 29 hold Float 0.0 again. For example, tertiaryGrid[7][0][0] is
     * 0.0f and tertiaryGrid[8][0][0] is Boolean.FALSE. Code that walks the rows must therefore
     * test each cell's type, or know its band, before casting. All other slots start null.
     */
    Object[][][] tertiaryGrid = {

                    {
                            {0f, null},
                            {null, null},
                            {null, null},
                            {null, null}
                    },//0

                    {
                            {0f, null},
                            {null, null},
                            {null, null},
                            {null, null}
                    },//1

                    {
                            {0f, null},
                            {null, null},
                            {null, null},
                            {null, null}
                    },//2

                    {
                            {0f, null},
                            {null, null},
                            {null, null},
                            {null, null}
                    },//3

                    {
                            {0f, null},
                            {null, null},
                            {null, null},
                            {null, null}
                    },//4

                    {
                            {0f, null},
                            {null, null},
                            {null, null},
                            {null, null}
                    },//5

                    {
                            {0f, null},
                            {null, null},
                            {null, null},
                            {null, null}
                    },//6

                    {
                            {0f, null},
                            {null, null},
                            {null, null},
                            {null, null}
                    },//7
                    {
                            {false, null},
                            {null, null},
                            {null, null},
                            {null, null}
                    },//8

                    {
                            {false, null},
                            {null, null},
                            {null, null},
                            {null, null}
                    },//9

                    {
                            {false, null},
                            {null, null},
                            {null, null},
                            {null, null}
                    },//10

                    {
                            {false, null},
                            {null, null},
                            {null, null},
                            {null, null}
                    },//11

                    {
                            {false, null},
                            {null, null},
                            {null, null},
                            {null, null}
                    },//12

                    {
                            {false, null},
                            {null, null},
                            {null, null},
                            {null, null}
                    },//13

                    {
                            {false, null},
                            {null, null},
                            {null, null},
                            {null, null}
                    },//14

                    {
                            {false, null},
                            {null, null},
                            {null, null},
                            {null, null}
                    },//15
                    {
                            {0f, null},
                            {null, null},
                            {null, null},
                            {null, null}
                    },//16

                    {
                            {0f, null},
                            {null, null},
                            {null, null},
                            {null, null}
                    },//17

                    {
                            {0f, null},
                            {null, null},
                            {null, null},
                            {null, null}
                    },//18

                    {
                            {0f, null},
                            {null, null},
                            {null, null},
                            {null, null}
                    },//19

                    {
                            {0f, null},
                            {null, null},
                            {null, null},
                            {null, null}
                    },//20

                    {
                            {0f, null},
                            {null, null},
                            {null, null},
                            {null, null}
                    },//21

                    {
                            {0f, null},
                            {null, null},
                            {null, null},
                            {null, null}
                    },//22

                    {
                            {0f, null},
                            {null, null},
                            {null, null},
                            {null, null}
                    },//23

                    {
                            {0f, null},
                            {null, null},
                            {null, null},
                            {null, null}
                    }, //24

                    {
                            {0f, null},
                            {null, null},
                            {null, null},
                            {null, null}
                    },//25

                    {
                            {0f, null},
                            {null, null},
                            {null, null},
                            {null, null}
                    },//26

                    {
                            {0f, null},
                            {null, null},
                            {null, null},
                            {null, null}
                    },//27

                    {
                            {0f, null},
                            {null, null},
                            {null, null},
                            {null, null}
                    },//28

                    {
                            {0f, null},
                            {null, null},
                            {null, null},
                            {null, null}
                    },//29

            };


    /**
     * The body is empty because the field initializers, which run before it, already build all
     * three tables. Each call therefore gives a fresh set that no other instance shares.
     */
    public DefaultGridTables() {

    }

    /**
     * Returns the live primaryGrid array, not a copy. A caller's write such as
     * getPrimaryGrid()[0][0][0] = 2f changes this instance and shows in the next serialization.
     * Null comes back if setPrimaryGrid was last given null.
     */
    public Object[][][] getPrimaryGrid() {
        return primaryGrid;
    }

    /**
     * Passes the reference through like the other getters. Edits made through the returned
     * secondaryGrid array go straight into this instance and leave the primary and tertiary tables
     * unchanged.
     */
    public Object[][][] getSecondaryGrid() {
        return secondaryGrid;
    }

    /**
     * Returns tertiaryGrid itself. Code holding this reference keeps seeing the old array after
     * setTertiaryGrid installs a new one, because the setter swaps the field and leaves the old
     * array as it was.
     */
    public Object[][][] getTertiaryGrid() {
        return tertiaryGrid;
    }

    /**
     * Stores the caller's array as is, with no copy, no null check and no check on row count or
     * cell types. Later reads index into whatever shape was given rather than the 69-row default.
     * The caller keeps the same reference, so its edits show through getPrimaryGrid. Serializing
     * the object fails with NotSerializableException if any cell then holds a non-Serializable
     * object.
     */
    public void setPrimaryGrid(Object[][][] primaryGrid) {
        this.primaryGrid = primaryGrid;
    }

    /**
     * Replaces only secondaryGrid; the other two tables keep their current arrays. The default
     * 21-row table is no longer held by this object and nothing in the class rebuilds it, so
     * restoring the defaults takes a new instance.
     */
    public void setSecondaryGrid(Object[][][] secondaryGrid) {
        this.secondaryGrid = secondaryGrid;
    }

    /**
     * Replaces only tertiaryGrid, under the same rules as the other setters. The reference is
     * stored without copying or validation, and the previous array is no longer held by this
     * object. Any non-Serializable cell makes later serialization of the whole object fail.
     */
    public void setTertiaryGrid(Object[][][] tertiaryGrid) {
        this.tertiaryGrid = tertiaryGrid;
    }
}
