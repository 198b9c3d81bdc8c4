/*
 * Keeps a set of distinct items in an open-addressed table with linear probing. a() starts at
 * b(hash) & mask and probes forward to a free slot or an equal item, and doubles the table once
 * the count b reaches c_4, three quarters of the capacity. c() removes the item at a given slot by
 * shifting later entries back. Fields d, a_4, c_4 and b change together: a_4 is always d.length -
 * 1.
 */
package a0.e.r.i;

import io.reactivex.internal.util.Pow2;

public final class c_2<T> {
    public int b;
    public T[] d;
    public int c_4;
    public int a_4;

    public c_2() {
        // Starts with 16 slots, mask 15 and threshold 12, so the 12th insert grows the table to 32
        // slots with mask 31 and threshold 24.
        int capacity = Pow2.roundToPowerOfTwo(16);
        this.a_4 = capacity - 1;
        this.c_4 = (int) (capacity * 0.75f);
        this.d = (T[]) new Object[capacity];
    }

    public boolean a(T item) {
        T[] table = this.d;
        int mask = this.a_4;
        // A null item throws here from hashCode(), so null never appears as a stored item; null
        // slots mark free cells.
        int hash = b(item.hashCode());
        int index = hash & mask;
        Object key = table[index];
        if (key != null) {
            if (key.equals(item)) return false;
            while (true) {
                index = (index + 1) & mask;
                key = table[index];
                if (key == null) break;
                if (key.equals(item)) return false;
            }
        }
        table[index] = item;
        if (++b >= c_4) {

            T[] oldTable = this.d;
            int length = oldTable.length;

            int newSize = length << 1;
            int newMask = newSize - 1;
            Object[] newTable = new Object[newSize];

            // Moves exactly b entries. length starts just past the last old slot, and each pass
            // steps down to the next non-null one, so every stored item is rehashed with the new
            // mask.
            for (int i = b; i-- > 0;) {
                // walk down to the next occupied slot of the old table
                do {
                    length--;
                } while (oldTable[length] == null);
                Object oldkey = oldTable[length];
                int index2 = b(oldkey.hashCode()) & newMask;
                if (newTable[index2] != null) {
                    index2 = (index2 + 1) & newMask;
                    while (newTable[index2] != null) {
                        index2 = (index2 + 1) & newMask;
                    }
                }
                newTable[index2] = oldkey;
            }

            this.a_4 = newMask;
            this.c_4 = (int)(newSize * 0.75f);
            this.d = (T[]) newTable;

        }
        return true;
    }

    /**
     * Multiplies by a fixed odd constant and folds the high 16 bits onto the low ones, so masking
     * with a small power-of-two mask still depends on the whole hash.
     */
    public static int b(int value) {
        int h = value * 0x9E3779B9;
        return h ^ (h >>> 16);
    }

    /**
     * Precondition: index holds a stored item, and table and mask are d and a_4. The emptied slot
     * is refilled by the next entry in the run whose ideal slot does not lie cyclically in (index,
     * slot]. That keeps every probe path from an ideal slot free of gaps before its key. Always
     * returns true.
     */
    public boolean c(int index, T[] table, int mask) {
        b--;
        while (true) {
            int slot = index + 1;
            while (true) {
                slot &= mask;
                T key = table[slot];
                if (key == null) {
                    table[index] = null;
                    return true;
                }
                int ideal = b(key.hashCode()) & mask;
                // Wrap example with mask 15, index 14 and slot 1: a key with ideal 10 moves back
                // into 14. A key with ideal 0 or 15 stays, because its ideal lies between 14 and 1
                // going round.
                if (index <= slot
                        ? index >= ideal || ideal > slot
                        : index >= ideal && ideal > slot) {
                    table[index] = key;
                    index = slot;
                    break;
                }
                slot++;
            }
        }
    }

}
