/*
 * Builds four tables of default parameter entries when an instance is constructed, and exposes
 * them through plain getters and setters. Each table is an array of entries, each entry an array
 * of pairs, and each pair an array of two Objects holding a boxed Float, a Boolean or null. After
 * construction the getters hand out the same arrays, so a caller that edits them changes what
 * every other holder of this object sees. No method reads or checks the contents, so code reading
 * an entry must know its position and cast each element itself.
 */
package app.settings;

import java.io.Serializable;

/**
 * Default serialization works here because every stored element is a Float, a Boolean or null, and
 * all of these are serializable; putting another kind of object into a table through a setter
 * could make writing this object fail with NotSerializableException.
 */
public class ParameterDefaults implements Serializable{
    
    /**
     * The four fields have no access modifier, so classes in app.settings can read or replace them
     * directly as well as through the accessors.
     */
    Object[][][] values,ranges,limits,steps;
    
    // Each entry holds four pairs: the first starts with the entry's initial value,
    // the other three hold a pair of numbers or flags, or two nulls.
    
    public ParameterDefaults(){
        
        // The 0.0f literals are autoboxed to Float inside the Object arrays, so readers must cast
        // first elements to Float in the numeric entries and to Boolean in the later block; a
        // wrong cast throws ClassCastException. In every numeric pair here the smaller number
        // comes first, for example 13.0f then 14.5f, and some pairs have both ends equal, such as
        // 0.0f,0.0f or 840.0f,840.0f. The first entry is the only one whose second pair holds
        // numbers rather than two nulls.
        values = new Object[][][]{
            {{0.0f,null},{0.0f,0.0f},{0.0f,0.0f},{0.0f,0.0f}},
            {{0.0f,null},{null,null},{13.0f,14.5f},{13.0f,14.5f}},
            {{0.0f,null},{null,null},{82.0f,104.0f},{82.0f,104.0f}},
            {{0.0f,null},{null,null},{760.0f,840.0f},{2900.0f,3000.0f}},
            {{0.0f,null},{null,null},{null,null},{null,null}},
            {{0.0f,null},{null,null},{null,null},{null,null}},
            {{0.0f,null},{null,null},{2.7f,3.9f},{2.1f,5.3f}},
            {{0.0f,null},{null,null},{1.0f,4.0f},{6.0f,10.0f}},
            {{0.0f,null},{null,null},{0.0f,0.0f},{8.0f,15.0f}},
            {{0.0f,null},{null,null},{null,null},{null,null}},
            {{0.0f,null},{null,null},{7.0f,12.0f},{0.0f,40.0f}},
            {{0.0f,null},{null,null},{null,null},{null,null}},
            {{0.0f,null},{null,null},{0.01f,0.89f},{0.01f,0.89f}},
            {{0.0f,null},{null,null},{0.0f,1.9f},{0.0f,1.9f}},
            {{0.0f,null},{null,null},{0.01f,0.89f},{0.01f,0.89f}},
            {{0.0f,null},{null,null},{null,null},{null,null}},
            {{0.0f,null},{null,null},{0.89f,1.02f},{0.89f,1.02f}},
            {{0.0f,null},{null,null},{null,null},{null,null}},
            {{0.0f,null},{null,null},{null,null},{null,null}},
            {{0.0f,null},{null,null},{null,null},{null,null}},
            {{0.0f,null},{null,null},{0.0f,0.45f},{0.0f,0.45f}},
            {{0.0f,null},{null,null},{null,null},{null,null}},
            {{0.0f,null},{null,null},{15.0f,45.0f},{15.0f,45.0f}},
            {{0.0f,null},{null,null},{0.0f,12.0f},{0.0f,100.0f}},
            {{0.0f,null},{null,null},{0.0f,2.0f},{0.0f,2.0f}},
            {{0.0f,null},{null,null},{0.0f,0.0f},{-2.5f,5.0f}},
            {{0.0f,null},{null,null},{840.0f,840.0f},{null,null}},
            {{0.0f,null},{null,null},{null,null},{null,null}},
            {{0.0f,null},{null,null},{null,null},{null,null}},
            {{0.0f,null},{null,null},{null,null},{null,null}},
            {{0.0f,null},{null,null},{null,null},{null,null}},
            {{0.0f,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{Boolean.TRUE,Boolean.TRUE},{Boolean.FALSE,Boolean.FALSE}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{Boolean.FALSE,Boolean.TRUE},{Boolean.FALSE,Boolean.TRUE}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{0.0f,null},{null,null},{null,null},{null,null}},
            {{0.0f,null},{null,null},{null,null},{null,null}},
        };  
        
        // Unlike values, every entry here, and in limits and steps below, carries only its initial
        // value in the first pair, and its other three pairs are all null. Code reading those
        // pairs must test for null before unboxing, since unboxing a null Float or Boolean throws
        // NullPointerException. The first element switches from Float to Boolean and back by
        // position, so the index alone decides which cast is right.
        ranges = new Object[][][]{
            {{0.0f,null},{null,null},{null,null},{null,null}},
            {{0.0f,null},{null,null},{null,null},{null,null}},
            {{0.0f,null},{null,null},{null,null},{null,null}},
            {{0.0f,null},{null,null},{null,null},{null,null}},
            {{0.0f,null},{null,null},{null,null},{null,null}},
            {{0.0f,null},{null,null},{null,null},{null,null}},
            {{0.0f,null},{null,null},{null,null},{null,null}},
            {{0.0f,null},{null,null},{null,null},{null,null}},
            {{0.0f,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{0.0f,null},{null,null},{null,null},{null,null}},
            {{0.0f,null},{null,null},{null,null},{null,null}},
            {{0.0f,null},{null,null},{null,null},{null,null}},
            {{0.0f,null},{null,null},{null,null},{null,null}},
        };
        
        // Numeric entries come first and the Boolean entries sit at the end, each starting at 0.0f
        // or false.
        limits = new Object[][][]{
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
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
            {{Boolean.FALSE,null},{null,null},{null,null},{null,null}},
        };
        
        // Every entry here starts at 0.0f, so its first element can always be cast to Float while
        // this default table is in place.
        steps = new Object[][][]{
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
        };
        
    }
    
    /**
     * Returns the field itself rather than a copy, so writes into the returned arrays change this
     * object directly.
     */
    public Object[][][] getValues() {
        return values;
    }

    /**
     * As with getValues, the array handed back is the live field, and its entries mix Float and
     * Boolean first elements by position.
     */
    public Object[][][] getRanges() {
        return ranges;
    }

    /**
     * The last entries of this table start with Boolean.FALSE while the earlier ones start with
     * 0.0f, so callers must pick the cast by index.
     */
    public Object[][][] getLimits() {
        return limits;
    }

    /**
     * Unless a setter has replaced the table, each entry returned here starts with a Float.
     */
    public Object[][][] getSteps() {
        return steps;
    }

    /**
     * Stores the given reference without copying or checking it; null is accepted and getValues
     * then returns null, and later changes the caller makes to the array show through this object.
     */
    public void setValues(Object[][][] values) {
        this.values = values;
    }

    /**
     * Replaces the table unchecked, as setValues does; its shape is not verified, so a shorter
     * entry or pair makes reads by fixed index throw ArrayIndexOutOfBoundsException.
     */
    public void setRanges(Object[][][] ranges) {
        this.ranges = ranges;
    }

    /**
     * Keeps the caller's array as is, so the caller and this object then share one table.
     */
    public void setLimits(Object[][][] limits) {
        this.limits = limits;
    }

    /**
     * Like the other setters, this performs no null or shape check before storing the reference.
     */
    public void setSteps(Object[][][] steps) {
        this.steps = steps;
    }
    
}
