/*
 * Shared PatternType subclass instance built with 4, the value its constructor forwards to the
 * superclass.
 */
package app.payment;

public final class ErrorOnlyState extends state.PatternType {
    public static final ErrorOnlyState instance = new ErrorOnlyState(4);



    public ErrorOnlyState(int i2) {



        super(i2);



    }



}
