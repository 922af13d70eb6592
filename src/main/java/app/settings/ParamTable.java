/*
 * Builds three tables of default setting cells in the constructor and hands each one out or
 * replaces it whole through a getter and a setter. Each table is an array of rows, and each row is
 * four two-element pairs holding boxed Boolean or Float values or nulls. The type in a row's first
 * cell marks it as a Boolean row or a Float row. The grid and levels tables have the same shape of
 * 112 rows: 10 Boolean rows, then 30 Float rows, then 72 Boolean rows. Presets has 43 rows, with
 * its Float block first. No method copies or checks an array, so callers, the object and its
 * serialized form all work on the same arrays.
 */
package app.settings;

import java.io.Serializable;

/**
 * Default Java serialization writes the three array fields. Every value the constructor stores is
 * a Boolean, a Float or null, so a freshly built table serializes. Arrays passed in through the
 * setters must also hold only serializable objects, or writeObject throws
 * NotSerializableException.
 */
public class ParamTable implements Serializable {

    // Each row holds four value pairs.
    Object[][][] grid;
    /**
     * Presets has 43 rows. Rows 0 to 9 start with Float zero and rows 10 to 42 start with Boolean
     * false. Every other pair in every row is {null,null}. Because the field is package-private,
     * other classes in app.settings can replace it without going through setPresets.
     */
    Object[][][] presets;
    /**
     * Levels follows grid's layout with these differences. Row 11 holds {14,15} in its third pair
     * where grid has nulls. Rows 15 and 16 end at 60 instead of 50. A {0.05,0.9} row is inserted
     * at row 22, so grid's rows 22 to 28 appear one row later, at 23 to 29; for example, {2,3}
     * sits at grid row 22 and levels row 23. Levels has one fewer trailing null Float row, so both
     * Float blocks still end at row 39. Its last two rows, 110 and 111, carry {true,true}, while
     * grid's last two rows are plain.
     */
    Object[][][] levels;
    /**
     * Each call builds brand-new outer, row and pair arrays, so two ParamTable instances never
     * share an array. The Boolean constants are shared across instances. The boxed zero is shared
     * by every zero cell within one instance. No table is built from another, so the three
     * assignments may run in any order.
     */
    public ParamTable() {
        // Boolean.FALSE is a single shared constant, so every false cell in every table and
        // instance refers to the same object. Boolean is immutable, so this sharing cannot link
        // two cells. Changing a cell means storing a new reference in the pair array.
        Boolean bfalse = Boolean.FALSE;
        // True values appear only in the third pair of a row. In grid, row 51 is {true,true} and
        // rows 54, 57, 66 and 67 are {false,true}. Levels has the same rows plus {true,true} at
        // rows 110 and 111. In each of these rows the second pair is {false,false}.
        Boolean btrue = Boolean.TRUE;
        // This autoboxes 0f once, so every zero cell in this instance refers to the same Float.
        // Literals such as 94f are boxed separately at each place they occur. Zeros stored later
        // may be different objects, so compare cell values with equals, not ==. Float.equals also
        // treats 0f and -0f as unequal.
        Float fzero = 0f;
        // In every row, the first pair is {initial value, null}, and the value's type sets the
        // row's kind. Where the second or third pair is filled, it holds two values of that kind.
        // In every Float row shown, the first number is not greater than the second: row 13 is
        // {0,0},{760,840}, and row 17 is {1,1},{0.76,1.24}. The fourth pair is {null,null} in
        // every row of all three tables. A reader that casts a cell to the wrong one of Boolean or
        // Float gets a ClassCastException, so a row's kind must not change when rows are edited.
        grid = new Object[][][]{
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{null,null},{94f,100f}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{fzero,fzero},{fzero,fzero}, {null,null}},
                {{fzero,null},{fzero,fzero},{760f,840f}, {null,null}},
                {{fzero,null},{fzero,fzero},{760f,840f}, {null,null}},
                {{fzero,null},{120f,120f},{30f,50f}, {null,null}},
                {{fzero,null},{120f,120f},{30f,50f}, {null,null}},
                {{fzero,null},{1F,1F},{0.76f,1.24f}, {null,null}},
                {{fzero,null},{fzero,fzero},{10f,20f}, {null,null}},
                {{fzero,null},{fzero,fzero},{fzero,fzero}, {null,null}},
                {{fzero,null},{12.8f,14.6f},{12.8f,14.6f}, {null,null}},
                {{fzero,null},{fzero,fzero},{800f,800f}, {null,null}},
                {{fzero,null},{fzero,fzero},{2f,3f}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{fzero,fzero},{7.5f,9.5f}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{fzero,fzero},{82f,87f}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{fzero,fzero},{0.7f,1f}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{bfalse,bfalse},{btrue, btrue}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{bfalse,bfalse},{bfalse,btrue}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{bfalse,bfalse},{bfalse,btrue}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{bfalse,bfalse},{bfalse,btrue}, {null,null}},
                {{bfalse,null},{bfalse,bfalse},{bfalse,btrue}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}}

        };
        // Levels is written out as its own literal, not copied from grid. Editing a grid row
        // therefore leaves levels unchanged, and a value meant for both tables has to be changed
        // in both literals. Row positions must stay aligned across the two tables for any reader
        // that uses one index for both.
        levels = new Object[][][]{
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{null,null},{94f,100f}, {null,null}},
                {{fzero,null},{null,null},{14f,15f}, {null,null}},
                {{fzero,null},{fzero,fzero},{fzero,fzero}, {null,null}},
                {{fzero,null},{fzero,fzero},{760f,840f}, {null,null}},
                {{fzero,null},{fzero,fzero},{760f,840f}, {null,null}},
                {{fzero,null},{120f,120f},{30f,60f}, {null,null}},
                {{fzero,null},{120f,120f},{30f,60f}, {null,null}},
                {{fzero,null},{1F,1F},{0.76f,1.24f}, {null,null}},
                {{fzero,null},{fzero,fzero},{10f,20f}, {null,null}},
                {{fzero,null},{fzero,fzero},{fzero,fzero}, {null,null}},
                {{fzero,null},{12.8f,14.6f},{12.8f,14.6f}, {null,null}},
                {{fzero,null},{fzero,fzero},{800f,800f}, {null,null}},
                {{fzero,null},{null,null},{0.05f,0.9f}, {null,null}},
                {{fzero,null},{fzero,fzero},{2f,3f}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{fzero,fzero},{7.5f,9.5f}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{fzero,fzero},{82f,87f}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{fzero,fzero},{0.7f,1f}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{bfalse,bfalse},{btrue, btrue}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{bfalse,bfalse},{bfalse,btrue}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{bfalse,bfalse},{bfalse,btrue}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{bfalse,bfalse},{bfalse,btrue}, {null,null}},
                {{bfalse,null},{bfalse,bfalse},{bfalse,btrue}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{bfalse,bfalse},{btrue, btrue}, {null,null}},
                {{bfalse,null},{bfalse,bfalse},{btrue, btrue}, {null,null}}

        };
        // The row kinds here run opposite to grid and levels. At rows 0 to 9, presets holds Float
        // where grid holds Boolean. At rows 10 to 39, presets holds Boolean where grid holds
        // Float. Presets also stops at row 42, so an index from 43 to 111 that is valid in grid
        // throws ArrayIndexOutOfBoundsException here.
        presets = new Object[][][]{
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{fzero,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}},
                {{bfalse,null},{null,null},{null,null}, {null,null}}

        };

    }

    /**
     * Returns the field itself, not a copy. Writing into any row or pair of the returned array
     * changes this object's state and what it serializes.
     */
    public Object[][][] getGrid(){return grid;}
    /**
     * Like getGrid, this hands out the live 43-row array. A caller that holds it keeps seeing
     * later writes to it, but not a replacement array set through setPresets.
     */
    public Object[][][] getPresets(){return presets;}
    /**
     * Returns the current levels array directly. After setLevels, an array fetched earlier from
     * this getter is no longer the one this object serializes.
     */
    public Object[][][] getLevels(){return levels;}

    /**
     * Stores the caller's array as given, with no check of row count, pair count, value types or
     * null. After setGrid(null), getGrid returns null. The caller keeps a reference and can still
     * change the stored table.
     */
    public void setGrid(Object[][][] grid) {
        // The this qualifier is needed because the parameter shadows the field. Without it, the
        // assignment would only rewrite the parameter and the field would keep the old table.
        this.grid = grid;
    }
    /**
     * Replaces the whole presets table with the caller's array, keeping that array's reference.
     * Nothing here keeps the 43-row shape or the Float-then-Boolean row order that the constructor
     * sets up.
     */
    public void setPresets(Object[][][] presets) {
        // The this qualifier keeps the assignment on the field rather than on the shadowing
        // parameter.
        this.presets = presets;
    }
    /**
     * Swaps in the caller's array for levels as is, with no check. Its size and row kinds may
     * differ from grid's even though the constructor builds the two tables with the same 112-row
     * shape.
     */
    public void setLevels(Object[][][] levels) {
        // Writing to this.levels updates the field. The parameter has the same name and would
        // otherwise hide it.
        this.levels = levels;
    }
}
