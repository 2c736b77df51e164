/*
 * Static argument checks that throw on null or non-positive input, plus five shared singletons
 * built once with fixed integer arguments.
 */
package app.base;


import app.viewmodel.ActionFunction;
import app.viewmodel.DefaultCallbackHandler;
import app.viewmodel.ValueMapper;
import app.viewmodel.ViewMappers;

public abstract class Preconditions {
    public static final ViewMappers textCodecA = new ViewMappers(7);
    public static final ActionFunction longBufferC = new ActionFunction(7);
    public static final ValueMapper byteBufferD = new ValueMapper(7);
    public static final DefaultCallbackHandler objectPoolE = new DefaultCallbackHandler(8);
    public static final ActionFunction longBufferF = new ActionFunction(8);

    public static void requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Zero fails along with negatives: for value 0 and name "count" the message reads "count > 0
     * required but it was 0".
     */
    public static void requirePositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
    }
}
