/*
 * Holds one mutable table of default cell values, 130 rows deep, that callers read and replace
 * through a getter and a setter. Each row is four two-slot arrays, and only the first slot of the
 * first pair starts filled: Boolean false for rows 0 through 23 and Float 0.0 for rows 24 through
 * 129, with every other slot null. The getter and setter pass the array reference itself in and
 * out, so every holder of that reference shares and edits the same cells. The class is
 * Serializable, so a whole table, including any values callers write into it, can be written to
 * and read back from an object stream.
 */
package app.settings;

import java.io.Serializable;

/**
 * Each new instance builds its own table from the field initializer, so two instances share cells
 * only if a caller hands the same array to both through setGrid. Java serialization restores the
 * grid from the stream without running that initializer. With no serialVersionUID declared, Java
 * derives one from the class structure. Changing its fields, constructors or non-private methods
 * therefore changes that value, and streams written before the change are rejected with
 * InvalidClassException on reading.
 */
public class DefaultGridTable implements Serializable {

    /**
     * Indexed as grid[row][pair][slot], with row 0 to 129, pair 0 to 3 and slot 0 to 1; an index
     * outside those ranges throws ArrayIndexOutOfBoundsException. The literals autobox, so
     * grid[row][0][0] is a Boolean for rows 0 to 23 and a Float for rows 24 to 129. For example,
     * grid[5][0][0] is Boolean.FALSE, grid[30][0][0] is 0.0f and grid[30][2][1] is null. A reader
     * that casts slot zero must match the type of its row band, since casting grid[5][0][0] to
     * Float throws ClassCastException. The field has package access, so code in app.settings can
     * reach it without the accessors.
     */
    Object[][][] grid = {
            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//0

            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//1

            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//2

            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//3

            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//4

            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//5

            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//6

            {
                    {false, null},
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
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//16

            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//17

            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//18

            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//19

            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//20

            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//21

            {
                    {false, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//22

            {
                    {false, null},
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
            },//29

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
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//32

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//33

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//34

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//35

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//36

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//37

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//38

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            }, //39



            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//40

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//41

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//42

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//43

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
            }, //50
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
            },//59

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
            },//68

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//69


            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//70

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//71

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//72

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//73

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            }, //74

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//75

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//76

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//77

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//78

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//79

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//80

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//81

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//82

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//83

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//84

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//85

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//86

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//87

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//88

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//89

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//90

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//91

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//92

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//93

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//94

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//95

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//96

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//97

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//98

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//99

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//100

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//101

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//102

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//103

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//104

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//105

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//106

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//107

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//108

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//109

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//110

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//111

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//112

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//113

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//114

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//115

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//116

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//117

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//118

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//119

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//120

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//121

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//122

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//123

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//124

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//125

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//126

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//127

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            },//128

            {
                    {0f, null},
                    {null, null},
                    {null, null},
                    {null, null}
            }, //129
    };

    /**
     * Returns the live array rather than a copy. A write such as getGrid()[24][0][0] = 1.5f
     * therefore changes this instance's table, is seen by every later caller and is written out on
     * the next serialization. Returns null if setGrid was last given null.
     */
    public Object[][][] getGrid() {
        return grid;
    }


    /**
     * Replaces the whole table by storing the caller's reference as is, with no copy, no null
     * check and no check on row count or cell types. A caller may install a table of any shape,
     * and later reads index into that shape instead of the 130-row default. The caller keeps the
     * same reference, so its later edits show through getGrid. Serializing the object afterwards
     * fails with NotSerializableException if any cell then holds an object that is not
     * Serializable.
     */
    public void setGrid(Object[][][] grid) {
        // Once this assignment runs, the default built by the field initializer is no longer held
        // by this object, and nothing in the class rebuilds it. Getting the defaults back needs a
        // new instance.
        this.grid = grid;
    }




}
