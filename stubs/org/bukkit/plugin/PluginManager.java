// Stand-in for the Bukkit API: keeps the listeners' @EventHandler methods and calls them for each event the server fires.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Method> methods = new ArrayList<>();

    /**
     * Ignores the plugin argument and the EventHandler priority and ignoreCancelled settings, so
     * handlers run in registration order, where Bukkit orders them by priority.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                listeners.add(listener);
                methods.add(method);
            }
        }
    }

    public void callEvent(Event event) {
        for (int i = 0; i < methods.size(); i++) {
            Method method = methods.get(i);
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(listeners.get(i), event);
                } catch (InvocationTargetException | IllegalAccessException e) {
                    System.err.println("could not pass " + event.getClass().getSimpleName() + " to " + method);
                    (e.getCause() == null ? e : e.getCause()).printStackTrace();
                }
            }
        }
    }
}
