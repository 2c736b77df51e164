package app.viewmodel;

import app.event.ValueBox;
import kotlin.jvm.functions.Function1;

/**
 * The filters of BankBranchSelectViewModel's web page events: an event passes on to the screen only
 * when its box holds a value (the empty box a source may start with is held back).
 */
public final class WebEventPredicate implements Function1<Object, Boolean> {

    public static final WebEventPredicate alertFilter = new WebEventPredicate();
    public static final WebEventPredicate errorFilter = new WebEventPredicate();
    public static final WebEventPredicate retryFilter = new WebEventPredicate();
    public static final WebEventPredicate navigationFilter = new WebEventPredicate();
    public static final WebEventPredicate finishFilter = new WebEventPredicate();

    private WebEventPredicate() {
    }

    @Override
    public Boolean invoke(Object event) {
        return event instanceof ValueBox && ((ValueBox<?>) event).value != null;
    }
}
