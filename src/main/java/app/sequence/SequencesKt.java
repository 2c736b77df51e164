/*
 * Static helpers that build sequences from an iterator or a seed and collect a sequence into a
 * list.
 */
package app.sequence;

import app.util.ViewUtils;

import filewalk.FileTreeWalk;
import filewalk.LineSequence;

import suppliers.SeedSupplier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import functions.UnaryFunction;

import collections.EmptyListHolder;

import runtime.Intrinsics;

public abstract class SequencesKt extends SequenceBase {

    public static Sequence asSequence(Iterator iterator) {
        Intrinsics.checkNotNullParameter(iterator, "<this>");
        return new IteratorSequence(new LineSequence(iterator, 1));
    }

    public static Sequence generateSequence(UnaryFunction nextFunction, Object seed) {
        // A null seed yields the shared empty sequence instead of a generator.
        return seed == null ? EmptySequence.INSTANCE : new FileTreeWalk(new SeedSupplier(seed, 1), nextFunction);
    }

    public static List toList(Sequence sequence) {
        Iterator iterator = sequence.iterator();
        // Picks the list by size: the shared empty list for none, a single-element list for one,
        // and an ArrayList only for two or more; e.g. three items give an ArrayList of the first
        // item followed by the remaining two.
        if (!iterator.hasNext()) {
            return EmptyListHolder.INSTANCE;
        } else {
            Object first = iterator.next();
            if (!iterator.hasNext()) {
                return ViewUtils.singletonListOf(first);
            } else {
                ArrayList list = new ArrayList();
                list.add(first);

                while (iterator.hasNext()) {
                    list.add(iterator.next());
                }
                return list;
            }
        }
    }
}
