package ads.kit.core.internal;

/**
 * A provider of one dependency, as the configuration factory takes it.
 */
public interface InstanceProvider<T> extends javax.inject.Provider<T> {
}
