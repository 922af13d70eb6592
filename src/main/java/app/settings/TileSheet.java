/*
 * Holds four layers of tile data as nested Object arrays so the whole sheet can be written and
 * read with Java serialization. The constructor fills every layer with a default shape of rows,
 * each made of four two-slot pairs where only the first slot of the first pair has a value.
 * Callers read or replace a layer through its getter and setter. Getters hand out the stored array
 * itself, so edits made through them change what is later serialized.
 */
package app.settings;

import java.io.Serializable;

/**
 * The main point of serialization.
 * Do not touch unless it is for updates.
 * All layers are saved here
 */
public class TileSheet implements Serializable {

        /**
         * First layer, 79 rows by default; its rows mix Float and Boolean values in the leading
         * slot, so a reader has to know which type each row index holds before casting.
         */
        Object [][][] grid;
        /**
         * Second layer, 12 rows by default, each starting with a Float.
         */
        Object[][][] altGrid;
        /**
         * Third layer, 10 rows by default, each starting with a Float.
         */
        Object[][][] thirdGrid;
        /**
         * Fourth layer, 12 rows by default, each starting with a Float; with the other layers it
         * is package-private, so classes in app.settings can also reach it directly.
         */
        Object[][][] fourthGrid;

        /**
         * Builds a fresh sheet with default values, so a new sheet never has a null layer until a
         * setter stores one.
         */
        public TileSheet() {
                // The literals 0.0f and false are autoboxed to Float and Boolean because the
                // element type is Object, and both are serializable. Row 0 yields grid[0][0][0] as
                // Float 0.0 and grid[0][1][0] as null. The final trailing comma adds no row, so
                // the length stays 79.
                this.grid = new Object[][][]{
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{false,null},{null,null},{null,null},{null,null}},
                        {{false,null},{null,null},{null,null},{null,null}},
                        {{false,null},{null,null},{null,null},{null,null}},
                        {{false,null},{null,null},{null,null},{null,null}},
                        {{false,null},{null,null},{null,null},{null,null}},
                        {{false,null},{null,null},{null,null},{null,null}},
                        {{false,null},{null,null},{null,null},{null,null}},
                        {{false,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{false,null},{null,null},{null,null},{null,null}},
                        {{false,null},{null,null},{null,null},{null,null}},
                        {{false,null},{null,null},{null,null},{null,null}},
                        {{false,null},{null,null},{null,null},{null,null}},
                        {{false,null},{null,null},{null,null},{null,null}},
                        {{false,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{false,null},{null,null},{null,null},{null,null}},
                        {{false,null},{null,null},{null,null},{null,null}},
                        {{false,null},{null,null},{null,null},{null,null}},
                        {{false,null},{null,null},{null,null},{null,null}},
                        {{false,null},{null,null},{null,null},{null,null}},
                        {{false,null},{null,null},{null,null},{null,null}},
                        {{false,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{false,null},{null,null},{null,null},{null,null}},
                        {{false,null},{null,null},{null,null},{null,null}},
                        {{false,null},{null,null},{null,null},{null,null}},
                        {{false,null},{null,null},{null,null},{null,null}},
                        {{false,null},{null,null},{null,null},{null,null}},
                        {{false,null},{null,null},{null,null},{null,null}},
                        {{false,null},{null,null},{null,null},{null,null}},
                        {{false,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                };
                // Every row here has the same shape as the first layer's rows, giving 12 rows with
                // a Float 0.0 at index [r][0][0] and null in the other seven slots.
                this.altGrid = new Object[][][] {
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}}
                 };
                // Ten rows in the same four-pair shape, so valid row indexes run from 0 to 9 and
                // an index of 10 throws ArrayIndexOutOfBoundsException.
                this.thirdGrid = new Object[][][] {
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}}
                };
                // Twelve rows in the same four-pair shape as the second layer, each starting with
                // a Float 0.0 and nulls elsewhere.
                this.fourthGrid = new Object[][][] {
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}},
                        {{0.0f,null},{null,null},{null,null},{null,null}}
                };

        }

        /**
         * Returns the stored array, not a copy, so grid[r][p][s] = value on the result writes
         * straight into this sheet.
         */
        public Object[][][] getGrid() {
                return grid;
        }

        /**
         * Returns the live second layer; a caller that keeps the reference will see later edits
         * and also lose track of it if setAltGrid swaps the array.
         */
        public Object[][][] getAltGrid() {
                return altGrid;
        }

        /**
         * Returns the live third layer, shared in the same way as the other getters.
         */
        public Object[][][] getThirdGrid() { return thirdGrid; }

        /**
         * Returns the live fourth layer, shared in the same way as the other getters.
         */
        public Object[][][] getFourthGrid() { return fourthGrid; }

        /**
         * Stores the given array as is, with no check of row count or pair shape and no rejection
         * of null. Any object placed inside must be serializable, or writing the sheet fails with
         * NotSerializableException.
         */
        public void setGrid(Object[][][] grid){ this.grid = grid; }

        /**
         * Replaces the second layer by reference. Later changes to the passed array show up in
         * this sheet.
         */
        public void setAltGrid(Object[][][] altGrid){ this.altGrid = altGrid; }

        /**
         * Replaces the third layer by reference. A null here is kept and returned by getThirdGrid.
         */
        public void setThirdGrid(Object[][][] thirdGrid){ this.thirdGrid = thirdGrid; }

        /**
         * Replaces the fourth layer by reference, with the same rules as the other setters.
         */
        public void setFourthGrid(Object[][][] fourthGrid){ this.fourthGrid = fourthGrid; }
}
