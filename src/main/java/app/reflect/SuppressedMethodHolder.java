/*
 * Looks up, once at class load, the public addSuppressed method of Throwable that takes exactly
 * one Throwable, and publishes it through a static field for reflective calls. The public method
 * list is searched in order and the first match on both name and signature wins.
 */
package app.reflect;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public abstract class SuppressedMethodHolder {
    /**
     * Holds null when no public addSuppressed(Throwable) is found, so callers must check it before
     * invoking.
     */
    public static final Method addSuppressedMethod;

    static {
        Method method;
        Method[] declaredMethods = Throwable.class.getMethods();
        Intrinsics.checkNotNull(declaredMethods);
        int length = declaredMethods.length;
        int getIndex = 0;
        int addIndex = 0;
        while (true) {
            // Running off the end of the array leaves the result null rather than the last method
            // examined.
            if (addIndex >= length) {
                method = null;
                break;
            }
            method = declaredMethods[addIndex];
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                if (Intrinsics.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                    break;
                }
            }
            addIndex++;
        }
        addSuppressedMethod = method;
        // Scans for getSuppressed without keeping the result.
        int length2 = declaredMethods.length;
        while (true) {
            if (getIndex >= length2) {
                break;
            }
            if (Intrinsics.areEqual(declaredMethods[getIndex].getName(), "getSuppressed")) {
                break;
            }
            getIndex++;
        }
    }
}
