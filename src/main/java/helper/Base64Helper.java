package helper;

/**
 * The Base64 dependency handed to WAFParameterManager. The manager encodes with android.util.Base64
 * itself, so nothing is called on it.
 */
public final class Base64Helper {
}
