// Stand-in for Minecraft's NonNullList: a fixed-size list of slots.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> slots;

    private NonNullList(List<E> slots) {
        this.slots = slots;
    }

    @SuppressWarnings("unchecked")
    public static <E> NonNullList<E> withSize(int size, E fill) {
        Object[] slots = new Object[size];
        Arrays.fill(slots, fill);
        return new NonNullList<>((List<E>) Arrays.asList(slots));
    }

    @Override
    public E get(int index) {
        return slots.get(index);
    }

    @Override
    public E set(int index, E element) {
        // Accepts null; Minecraft's throws on a null element.
        return slots.set(index, element);
    }

    @Override
    public int size() {
        return slots.size();
    }
}
