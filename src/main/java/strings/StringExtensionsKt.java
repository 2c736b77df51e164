package strings;

/**
 * String checks of the SDK's Kotlin extensions, for the Java binding classes.
 */
public final class StringExtensionsKt {
    private StringExtensionsKt() {
    }

    /** True when the text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
