// Stand-in for Forge's EventBus: calls each subscriber whose parameter accepts the event, by priority.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {
    private final List<Listener> listeners = new ArrayList<>();

    /** A Class subscribes its static @SubscribeEvent methods, any other object its instance methods. */
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe != null && Modifier.isStatic(method.getModifiers()) == isClass) {
                method.setAccessible(true);
                listeners.add(new Listener(method, isClass ? null : target, subscribe.priority()));
            }
        }
        listeners.sort(Comparator.comparing(listener -> listener.priority));
    }

    /** Answers whether the event was cancelled. */
    public boolean post(Event event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            // Only the raw parameter class is checked, so a listener for
            // AttachCapabilitiesEvent<Entity> gets every attach event; Forge also matches the
            // generic type.
            if (!listener.method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                // Called even after the event is cancelled; Forge skips listeners that do not
                // receive cancelled events.
                listener.method.invoke(listener.target, event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCanceled();
    }

    private static class Listener {
        final Method method;
        final Object target;
        final EventPriority priority;

        Listener(Method method, Object target, EventPriority priority) {
            this.method = method;
            this.target = target;
            this.priority = priority;
        }
    }
}
