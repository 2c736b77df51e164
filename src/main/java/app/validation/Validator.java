/*
 * Implementations return the input's error messages; an empty list means success.
 */
package app.validation;

import java.util.ArrayList;

public interface Validator {
    ArrayList<String> validate(String input);
}
