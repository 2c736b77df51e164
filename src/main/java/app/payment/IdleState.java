/*
 * Shared PatternType subclass instance; its constructor forwards the 4 to the superclass.
 */
package app.payment;

public final class IdleState extends state.PatternType {
    public static final IdleState instance = new IdleState(4);



    public IdleState(int i2) {



        super(i2);



    }



}
