/*
 * Shared PatternType subclass instance; its constructor forwards the 4 to the superclass.
 */
package app.payment;

public final class PendingState extends state.PatternType {
    public static final PendingState instance = new PendingState(4);



    public PendingState(int i2) {



        super(i2);



    }



}
