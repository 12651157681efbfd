package ads;

/** The adapter that renders one loaded ad; each ad kind (native placement, ...) extends it. */
public interface AdapterLifecycle {
}
