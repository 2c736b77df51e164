/*
 * Shared PatternType subclass instance; its constructor forwards the 4 to the superclass.
 */
package app.payment;

public final class OpenState extends state.PatternType {
    public static final OpenState instance = new OpenState(4);



    public OpenState(int i2) {



        super(i2);



    }



}
