/*
 * Thirty shared one-argument predicates, rule0 to rule29, told apart only by ruleIndex. invoke
 * casts its argument to ValueBox and tests that box's value field. Six rules check that the value
 * is non-null, one checks for non-empty text, and the other twenty-three read the value as a
 * Boolean. The answer comes back as a boxed Boolean.
 */
package app.payment;

import app.event.ValueBox;

public final class PredicateRule extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Picks the test inside invoke; it is set once in the constructor and never changes.
     */
    public final int ruleIndex;

    /**
     * Every shared instance passes arity 1 to Lambda and holds only its final index.
     */
    public static final PredicateRule rule0 = new PredicateRule(1, 0);
    public static final PredicateRule rule1 = new PredicateRule(1, 1);
    public static final PredicateRule rule2 = new PredicateRule(1, 2);
    public static final PredicateRule rule3 = new PredicateRule(1, 3);
    public static final PredicateRule rule4 = new PredicateRule(1, 4);
    public static final PredicateRule rule5 = new PredicateRule(1, 5);
    public static final PredicateRule rule6 = new PredicateRule(1, 6);
    public static final PredicateRule rule7 = new PredicateRule(1, 7);
    public static final PredicateRule rule8 = new PredicateRule(1, 8);
    public static final PredicateRule rule9 = new PredicateRule(1, 9);
    public static final PredicateRule rule10 = new PredicateRule(1, 10);
    public static final PredicateRule rule11 = new PredicateRule(1, 11);
    public static final PredicateRule rule12 = new PredicateRule(1, 12);
    public static final PredicateRule rule13 = new PredicateRule(1, 13);
    public static final PredicateRule rule14 = new PredicateRule(1, 14);
    public static final PredicateRule rule15 = new PredicateRule(1, 15);
    public static final PredicateRule rule16 = new PredicateRule(1, 16);
    public static final PredicateRule rule17 = new PredicateRule(1, 17);
    public static final PredicateRule rule18 = new PredicateRule(1, 18);
    public static final PredicateRule rule19 = new PredicateRule(1, 19);
    public static final PredicateRule rule20 = new PredicateRule(1, 20);
    public static final PredicateRule rule21 = new PredicateRule(1, 21);
    public static final PredicateRule rule22 = new PredicateRule(1, 22);
    public static final PredicateRule rule23 = new PredicateRule(1, 23);
    public static final PredicateRule rule24 = new PredicateRule(1, 24);
    public static final PredicateRule rule25 = new PredicateRule(1, 25);
    public static final PredicateRule rule26 = new PredicateRule(1, 26);
    public static final PredicateRule rule27 = new PredicateRule(1, 27);
    public static final PredicateRule rule28 = new PredicateRule(1, 28);
    public static final PredicateRule rule29 = new PredicateRule(1, 29);

    /**
     * arity is handed to Lambda; all thirty shared instances pass 1.
     */
    public PredicateRule(int arity, int rule) {
        super(arity);
        this.ruleIndex = rule;
    }

    @Override
    public final Object invoke(Object object) {
        int index = this.ruleIndex;
        // An argument that is not a ValueBox throws ClassCastException here, before any rule runs.
        ValueBox box = (ValueBox) object;
        switch (index) {
            // Rules 0, 1, 11, 12, 13 and 14 never cast the value, so any type passes and only null
            // yields false.
            case 0:
                return box.value != null;
            case 11:
                return box.value != null;
            case 12:
                return box.value != null;
            case 13:
                return box.value != null;
            // Rule 10 gives false for "" and true for "a"; a null value throws
            // NullPointerException, and a value that is not a CharSequence throws
            // ClassCastException.
            case 10: return ((CharSequence) box.value).length() > 0;
            case 14:
                return box.value != null;
            case 1:
                return box.value != null;
            // Rules 2 to 9 and 15 to 29 unbox the value: Boolean.TRUE gives true and Boolean.FALSE
            // gives false, while null throws NullPointerException and any other type throws
            // ClassCastException.
            case 29:
                return ((Boolean) box.value).booleanValue();
            case 28:
                return ((Boolean) box.value).booleanValue();
            case 27:
                return ((Boolean) box.value).booleanValue();
            case 26:
                return ((Boolean) box.value).booleanValue();
            case 25:
                return ((Boolean) box.value).booleanValue();
            case 24:
                return ((Boolean) box.value).booleanValue();
            case 23:
                return ((Boolean) box.value).booleanValue();
            case 22:
                return ((Boolean) box.value).booleanValue();
            case 2:
                return ((Boolean) box.value).booleanValue();
            case 21:
                return ((Boolean) box.value).booleanValue();
            case 20:
                return ((Boolean) box.value).booleanValue();
            case 19:
                return ((Boolean) box.value).booleanValue();
            case 18:
                return ((Boolean) box.value).booleanValue();
            case 17:
                return ((Boolean) box.value).booleanValue();
            case 16:
                return ((Boolean) box.value).booleanValue();
            case 15:
                return ((Boolean) box.value).booleanValue();
            case 9:
                return ((Boolean) box.value).booleanValue();
            case 8:
                return ((Boolean) box.value).booleanValue();
            case 7:
                return ((Boolean) box.value).booleanValue();
            case 6:
                return ((Boolean) box.value).booleanValue();
            case 5:
                return ((Boolean) box.value).booleanValue();
            case 4:
                return ((Boolean) box.value).booleanValue();
            case 3:
                return ((Boolean) box.value).booleanValue();
        }
        // Only an index outside 0 to 29 reaches this line, and none of the shared instances has
        // one; such an index gets the same Boolean test.
        return ((Boolean) box.value).booleanValue();
    }
}
