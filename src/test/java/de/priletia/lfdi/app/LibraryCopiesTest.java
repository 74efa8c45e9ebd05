/*
 * Checks two copied utilities by their behaviour. GeneratorSequence takes its first value once
 * from the supplier, then applies its step until the step returns null. Ints.IntArrayAsList views
 * a slice of an int array, with indexes relative to the slice and writes reaching the array.
 */
package de.priletia.lfdi.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import app.primitives.Ints;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;
import org.junit.Test;
import sequence.GeneratorSequence;

/** The library copies with logic of their own: GeneratorSequence and Ints' list view. */
public class LibraryCopiesTest {
    @Test
    public void generatorSequenceStartsWithUpstreamTransformsAndEndsOnNull() {
        int[] upstreamCalls = {0};
        // Seed 3, then doubling while under 20 gives 3, 6, 12, 24. At 24 the check x < 20 fails,
        // so the step returns null and the sequence ends.
        GeneratorSequence<Integer> sequence = new GeneratorSequence<>(
                () -> ++upstreamCalls[0] * 3, x -> x < 20 ? x * 2 : null);
        Iterator<Integer> it = sequence.iterator();
        assertEquals(Integer.valueOf(3), it.next());
        assertEquals(Integer.valueOf(6), it.next());
        assertEquals(Integer.valueOf(12), it.next());
        assertEquals(Integer.valueOf(24), it.next());
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
        // The supplier ran only once, for the first element.
        assertEquals(1, upstreamCalls[0]);
    }

    @Test
    public void intArrayAsListIsAWriteThroughViewOfItsRange() {
        int[] array = {5, 6, 7, 8};
        // Index 1 inclusive to 3 exclusive: the view holds 6 and 7.
        Ints.IntArrayAsList list = new Ints.IntArrayAsList(array, 1, 3);
        assertEquals(2, list.size());
        assertEquals(7, list.get(1));
        assertEquals(1, list.indexOf(7));
        // 5 is in the array but before the slice, so the view doesn't contain it.
        assertFalse(list.contains(5));
        assertEquals(Arrays.asList(6, 7), list);
        assertEquals("[6, 7]", list.toString());
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(2));
        list.set(0, 60);
        assertEquals(60, array[1]);
        assertArrayEquals(new int[] {60, 7}, Ints.toArray(list));
        assertEquals(Arrays.asList(7), list.subList(1, 2));
    }
}
