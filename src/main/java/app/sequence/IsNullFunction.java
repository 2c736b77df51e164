/*
 * A shared one-argument predicate returning a boxed true exactly when its argument is null, used
 * to strip nulls from sequences.
 */
package app.sequence;

import functions.UnaryFunction;

import runtime.FunctionBase;

public final class IsNullFunction extends FunctionBase implements UnaryFunction {

    public static final IsNullFunction INSTANCE = new IsNullFunction(1);

    public IsNullFunction(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object value) {
        return value == null;
    }
}
