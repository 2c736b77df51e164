package app.viewmodel;

import app.caldato.support.ViewBindingAdapter2;

/**
 * This class adds no fields, so the four constants differ only by identity.
 */
public final class ScreenStateA extends ViewBindingAdapter2 {
    public static final ScreenStateA STATE_B = new ScreenStateA();
    public static final ScreenStateA STATE_C = new ScreenStateA();
    public static final ScreenStateA STATE_D = new ScreenStateA();
    public static final ScreenStateA STATE_E = new ScreenStateA();
}
