/*
 * Maps each BodyFormat ordinal to a 1-based case number, FORM to 1 and JSON to 2. A constant
 * missing at run time leaves its slot at 0.
 */
package app.net2;

// Ordinal lookup table for switches over BodyFormat
public abstract class BodyFormatSwitchMap {
    public static final int[] $SwitchMap$app$net2$BodyFormat;

    static {
        int[] map = new int[BodyFormat.values().length];
        try {
            map[BodyFormat.FORM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BodyFormat.JSON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$net2$BodyFormat = map;
    }
}
