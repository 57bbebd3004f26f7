// Stand-in for Forge's event bus: register(Object) subscribes each public @SubscribeEvent method of
// the object that takes one event; post(event) calls every one whose parameter takes that event.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
    private final List<Object[]> listeners = new ArrayList<>();

    public void register(Object target)
    {
        for (Method method : target.getClass().getMethods())
        {
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0]))
                listeners.add(new Object[] { target, method });
        }
    }

    public void post(Event event)
    {
        for (Object[] listener : listeners)
        {
            Method method = (Method) listener[1];
            if (!method.getParameterTypes()[0].isInstance(event))
                continue;
            try
            {
                method.invoke(listener[0], event);
            }
            catch (ReflectiveOperationException e)
            {
                throw new IllegalStateException("event handler " + method + " failed", e);
            }
        }
    }
}
