/*
 * Calls an interface default method on a proxy instance. It obtains a MethodHandles.Lookup with
 * private access to the given class and makes a special, non-virtual handle for the method. It
 * then binds that handle to the proxy and invokes it with the arguments. Any throwable from these
 * steps is rethrown unchanged.
 */
package ads.media;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class LookupDefaultMethodInvoker extends ProxyPlatform {

  @Override
  public Object invokeDefaultMethod(Method method, Class<?> proxyClass, Object proxy, Object... args)
      throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
    try {
      MethodHandles.Lookup lookup;
      try {
        Constructor<MethodHandles.Lookup> constructor =
            MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, int.class);
        // The constructor is not public, so it has to be made accessible before newInstance.
        constructor.setAccessible(true);
        // -1 requests a lookup with all access modes
        lookup = constructor.newInstance(proxyClass, -1);
      } catch (NoSuchMethodException noConstructor) {
        // Java 14 and later have no such constructor; a private lookup in the class serves.
        lookup = MethodHandles.privateLookupIn(proxyClass, MethodHandles.lookup());
      }
      // unreflectSpecial runs the interface's own method body instead of dispatching virtually; a
      // virtual call on a proxy would go back to its invocation handler.
      return lookup.unreflectSpecial(method, proxyClass).bindTo(proxy).invokeWithArguments(args);
    } catch (Throwable thrown) {
      throw sneakyRethrow(thrown);
    }
  }

  @Override
  public boolean isDefaultMethod(Method method) {
    return method.isDefault();
  }

  // Rethrows any throwable unchanged, checked or not.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
    // The cast to T is erased, so nothing is checked at run time, and checked throwables pass
    // through without wrapping. The method never returns; the RuntimeException return type only
    // lets callers write throw.
    throw (T) thrown;
  }

}
