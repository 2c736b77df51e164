package app.viewmodel;

import app.event.ValueBox;
import androidx.lifecycle.F_2;

/**
 * selection starts as null. The four checks each start as a boxed FALSE.
 */
public final class ConfirmViewModel extends androidx.lifecycle.d0_2 {
    public final F_2 selection = new F_2(null);
    public final F_2 checkedA = new F_2(new ValueBox(Boolean.FALSE));
    public final F_2 checkedB = new F_2(new ValueBox(Boolean.FALSE));
    public final F_2 checkedC = new F_2(new ValueBox(Boolean.FALSE));
    public final F_2 checkedD = new F_2(new ValueBox(Boolean.FALSE));
}
