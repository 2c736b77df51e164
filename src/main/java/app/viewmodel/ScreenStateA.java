/*
 * Four constants with no fields, which differ only by identity, so they are compared with ==.
 */
package app.viewmodel;

public final class ScreenStateA {
    public static final ScreenStateA STATE_B = new ScreenStateA();
    public static final ScreenStateA STATE_C = new ScreenStateA();
    public static final ScreenStateA STATE_D = new ScreenStateA();
    public static final ScreenStateA STATE_E = new ScreenStateA();
}
