package app.event;

/**
 * A value handed to observers through LiveData once: {@link #contentIfNotHandled()} gives the
 * value the first time and null after that, {@link #peekContent()} always gives it. {@code flag}
 * is set once the value has been handed out.
 */
public class ValueBox<T> {

    public final T value;

    public boolean flag;

    public ValueBox(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public T getContent() {
        return value;
    }

    public T peekContent() {
        return value;
    }

    public T contentIfNotHandled() {
        if (flag) {
            return null;
        }
        flag = true;
        return value;
    }
}
