/*
 * Default platform for service proxies: it reports that no method is an interface default method,
 * and it refuses to invoke one by throwing UnsupportedOperationException; subclasses may override
 * both.
 */
package ads.media;

import java.lang.reflect.Method;

/**
 * What the platform offers service proxies: by default, no interface default methods.
 */
public class ProxyPlatform {
    public boolean isDefaultMethod(Method method) {
        return false;
    }

    public Object invokeDefaultMethod(Method method, Class<?> declaringClass, Object proxy, Object... args) throws Throwable {
        throw new UnsupportedOperationException();
    }
}
