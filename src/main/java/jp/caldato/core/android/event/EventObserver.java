package jp.caldato.core.android.event;

import androidx.lifecycle.Observer;

import app.event.ValueBox;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observes one-shot events: hands the content of each {@link ValueBox} to the callback the first
 * time it is seen and skips events that were already handled.
 */
public class EventObserver<T> implements Observer<ValueBox<T>> {

    private final Function1<? super T, Unit> onEventUnhandledContent;

    public EventObserver(Function1<? super T, Unit> onEventUnhandledContent) {
        this.onEventUnhandledContent = onEventUnhandledContent;
    }

    @Override
    public void onChanged(ValueBox<T> event) {
        if (event == null) {
            return;
        }
        T content = event.contentIfNotHandled();
        if (content != null) {
            onEventUnhandledContent.invoke(content);
        }
    }
}
