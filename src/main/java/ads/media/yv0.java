package ads.media;

/**
 * A provider of one dependency: the component hands these to factories and injectors.
 */
public interface yv0<T> extends javax.inject.Provider<T> {
}
