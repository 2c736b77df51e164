/*
 * Keeps a set of use case objects and can produce a second, independent set holding the same
 * elements.
 */
package camera2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import results.ResultHelpers;

public final class UseCaseSet {
    public HashSet useCases;

    /**
     * The source array is empty, so create always returns an empty set.
     */
    public static UseCaseSet create() {
        ResultHelpers[] useCases = new ResultHelpers[0];
        UseCaseSet useCaseGroup = new UseCaseSet();

        useCaseGroup.useCases = new HashSet();

        List useCaseList = Arrays.asList(useCases);
        useCaseGroup.useCases.addAll(useCaseList);

        return useCaseGroup;
    }

    @Override
    public final Object clone() {
        // The clone gets its own HashSet; only the element references are shared, so adding to or
        // removing from one set leaves the other unchanged.
        UseCaseSet useCaseGroup = UseCaseSet.create();

        List unmodifiableList = Collections.unmodifiableList(new ArrayList(this.useCases));
        useCaseGroup.useCases.addAll(unmodifiableList);
        return useCaseGroup;
    }
}
