/*
 * Shared PatternType subclass instance whose constructor forwards its argument, here 4, to the
 * superclass.
 */
package app.payment;

public final class ClosedState extends state.PatternType {
    public static final ClosedState instance = new ClosedState(4);



    public ClosedState(int i2) {





        super(i2);



    }



}
