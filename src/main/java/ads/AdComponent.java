package ads;

/** A part of a loaded ad (a native component or a container of them) that holds resources. */
public interface AdComponent {

    /** Frees what this component holds. */
    void release();
}
