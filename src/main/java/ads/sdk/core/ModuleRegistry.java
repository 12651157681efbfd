/*
 * A process-wide static registry with modules keyed by id and factories keyed by string. Every
 * method is synchronized on the class, so loading, unloading and lookups do not interleave.
 * registerModule drives a module through its hooks in a fixed order; if a module's
 * registerFactories calls register, the reentrant class lock lets it do so while registration is
 * still under way.
 */
package ads.sdk.core;

import java.util.HashMap;
import java.util.Map;

/** The loaded plug-in modules by id, and the component factories they registered by key. */
public final class ModuleRegistry {
    private static final Logger LOG = Logger.getInstance(ModuleRegistry.class);
    private static final Map<String, BaseAdapter> modules = new HashMap<>();
    private static final Map<String, Object> factories = new HashMap<>();

    private ModuleRegistry() {
    }

    /**
     * Loads a module: an enabled one not yet loaded is prepared, kept, and registers its factories.
     * Returns whether the module is loaded now.
     */
    public static synchronized boolean registerModule(BaseAdapter module) {
        // An id that is already present returns true without checking isEnabled or calling any
        // hook, so a second module with the same id is ignored.
        if (modules.containsKey(module.getId())) {
            return true;
        }
        if (!module.isEnabled()) {
            LOG.d("Module is disabled: " + module);
            return false;
        }
        // prepare runs before the module is stored, so a prepare that throws leaves nothing
        // stored. Storing before registerFactories means getModule already finds the module while
        // its factories register.
        module.prepare();
        modules.put(module.getId(), module);
        module.registerFactories();
        LOG.d("Registered module " + module);
        return true;
    }

    /** Unloads the module with the given id; its factories stay registered. */
    public static synchronized void unregisterModule(String id) {
        // An unknown id does nothing, and onUnload runs only for a module that was actually
        // removed.
        BaseAdapter module = modules.remove(id);
        if (module != null) {
            module.onUnload();
        }
    }

    public static synchronized BaseAdapter getModule(String id) {
        return modules.get(id);
    }

    /** Registers a component factory under a key; a later factory replaces an earlier one. */
    public static synchronized void register(String key, Object factory) {
        // The key is matched by string equality, so reusing a key silently drops the earlier
        // factory.
        factories.put(key, factory);
    }

    public static synchronized Object getFactory(String key) {
        return factories.get(key);
    }
}
