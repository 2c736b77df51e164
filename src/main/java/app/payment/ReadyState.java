/*
 * Shared PatternType subclass instance; its constructor forwards the 4 to the superclass.
 */
package app.payment;

public final class ReadyState extends state.PatternType {
    public static final ReadyState instance = new ReadyState(4);



    public ReadyState(int i2) {



        super(i2);



    }



}
