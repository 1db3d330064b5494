// Stand-in for Forge's CapabilityManager: makes a capability and sets each static field that asks for it.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import sun.misc.Unsafe;

public class CapabilityManager {
    public static final CapabilityManager INSTANCE = new CapabilityManager();
    private final Map<Class<?>, List<Field>> injections = new HashMap<>();

    /** Called by the mod loader for each field it finds annotated @CapabilityInject. */
    public void addInjection(Field field) {
        injections.computeIfAbsent(field.getAnnotation(CapabilityInject.class).value(), k -> new ArrayList<>()).add(field);
    }

    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        Capability<T> capability = new Capability<>(storage);
        try {
            Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Unsafe unsafe = (Unsafe) theUnsafe.get(null);
            for (Field field : injections.getOrDefault(type, Collections.emptyList())) {
                // Initialised first, so that its own "= null" cannot overwrite the value; final or not, as Forge does.
                Class.forName(field.getDeclaringClass().getName(), true, field.getDeclaringClass().getClassLoader());
                unsafe.putObjectVolatile(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), capability);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
