/*
 * Declares a public class with no fields, constructors or methods of its own.
 */
package net.velnebex.passport.android.model.quadaVex.util;

public class CombineListsUtil {
}
