/*
 * Converts between int arrays and collections of numbers. toArray copies a collection into a new
 * int array, taking a direct range copy when given an IntArrayAsList view; toIntChecked narrows a
 * long and rejects values that don't fit. IntArrayAsList presents the slice [start, end) of a
 * shared int array as a fixed-size list: reads and set go straight to the backing array, and
 * subList returns another view over the same array.
 */
package app.primitives;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

public final class Ints {
    public static int[] toArray(Collection<? extends Number> collection) {
        if (collection instanceof Ints.IntArrayAsList) {
            Ints.IntArrayAsList list = (Ints.IntArrayAsList) collection;
            // Copies only the view's slice, so the result no longer shares the backing array.
            return Arrays.copyOfRange(list.array, list.start, list.end);
        } else {
            Object[] boxedArray = collection.toArray();
            int len = boxedArray.length;
            int[] array = new int[len];

            for(int i = 0; i < len; ++i) {
                // intValue truncates like a cast: a Long 4294967297 becomes 1. A null element
                // throws NullPointerException.
                array[i] = ((Number) Objects.requireNonNull(boxedArray[i])).intValue();
            }

            return array;
        }
    }

    /**
     * The cast keeps the low 32 bits and widening back reveals any loss: 2147483648L casts to
     * -2147483648, differs, and throws, while -5L passes.
     */
    public static int toIntChecked(long value) {
        int result = (int)value;
        if ((long)result != value) {
            throw new IllegalArgumentException(Strings.lenientFormat("Out of range: %s", Long.valueOf(value)));
        }
        return result;
    }

    /**
     * add and remove are not overridden, so AbstractList's versions throw
     * UnsupportedOperationException and the size stays fixed.
     */
    public static class IntArrayAsList extends AbstractList implements RandomAccess, Serializable {
        public final int[] array;
        public final int start;
        public final int end;

        public IntArrayAsList(int[] array) {
            this(array, 0, array.length);
        }

        /**
         * The range is not checked here; callers must keep 0 <= start <= end <= array.length.
         */
        public IntArrayAsList(int[] array, int start, int end) {
            this.array = array;
            this.start = start;
            this.end = end;
        }

        public int size() {
            return this.end - this.start;
        }

        public boolean isEmpty() {
            return false;
        }

        /**
         * The index is relative to start and must lie in [0, size), otherwise
         * IndexOutOfBoundsException.
         */
        public Object get(int index) {
            Preconditions.checkElementIndex(index, this.size());
            return this.array[this.start + index];
        }

        /**
         * Only Integer targets can match, so a Long of equal value or null gives false.
         */
        public boolean contains(Object target) {
            if (target instanceof Integer) {
                int value = (Integer) target;
                for (int i = this.start; i < this.end; ++i) {
                    if (this.array[i] == value) {
                        return true;
                    }
                }
            }

            return false;
        }

        /**
         * The position is relative to the slice: for array {7, 8, 9} with start 1, finding 9 at i
         * = 2 returns 1.
         */
        public int indexOf(Object target) {
            if (target instanceof Integer) {
                int value = (Integer) target;
                for (int i = this.start; i < this.end; ++i) {
                    if (this.array[i] == value) {
                        return i - this.start;
                    }
                }
            }

            return -1;
        }

        /**
         * Scans backwards so the last match in the slice is returned.
         */
        public int lastIndexOf(Object target) {
            if (target instanceof Integer) {
                int value = (Integer) target;
                for (int i = this.end - 1; i >= this.start; --i) {
                    if (this.array[i] == value) {
                        return i - this.start;
                    }
                }
            }

            return -1;
        }

        /**
         * A non-Integer element fails the cast first; null passes the cast and the index check,
         * then requireNonNull throws before the array is written. A successful write is visible to
         * every view over the same array.
         */
        public Object set(int index, Object element) {
            Integer value = (Integer) element;
            Preconditions.checkElementIndex(index, this.size());
            int oldValue = this.array[this.start + index];
            Objects.requireNonNull(value);
            this.array[this.start + index] = value;
            return oldValue;
        }

        public List<Integer> subList(int fromIndex, int toIndex) {
            int size = this.size();
            Preconditions.checkPositionIndexes(fromIndex, toIndex, size);
            // An empty range yields Collections.emptyList rather than a view; otherwise the new
            // view is offset by this view's start and shares the array.
            return (List) (fromIndex == toIndex ? Collections.emptyList() : new Ints.IntArrayAsList(this.array, this.start + fromIndex, this.start + toIndex));
        }

        /**
         * Two views are compared element by element directly; any other list falls back to
         * AbstractList.equals, so a List of Integers with the same values is equal.
         */
        public boolean equals(@NullableDecl Object object) {
            if (object == this) {
                return true;
            } else {
                if (object instanceof Ints.IntArrayAsList) {
                    Ints.IntArrayAsList that = (Ints.IntArrayAsList)object;
                    int size = this.size();
                    if (that.size() != size) {
                        return false;
                    }

                    for(int i = 0; i < size; ++i) {
                        if (this.array[this.start + i] != that.array[that.start + i]) {
                            return false;
                        }
                    }

                    return true;
                }

                return super.equals(object);
            }
        }

        /**
         * Same formula as the List hashCode contract, since an Integer hashes to its value, so it
         * stays consistent with equals against other lists.
         */
        public int hashCode() {
            int result = 1;

            for(int i = this.start; i < this.end; ++i) {
                result = 31 * result + this.array[i];
            }

            return result;
        }

        public String toString() {
            // Reserves about five characters per element.
            StringBuilder builder = new StringBuilder(this.size() * 5);
            builder.append('[').append(this.array[this.start]);

            for(int i = this.start + 1; i < this.end; ++i) {
                builder.append(", ").append(this.array[i]);
            }

            return builder.append(']').toString();
        }
    }
}
