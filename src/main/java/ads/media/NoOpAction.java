/*
 * Action whose run does nothing; it prints itself as EmptyAction.
 */
package ads.media;

public final class NoOpAction implements AdAction {
    @Override
    public void run() {
    }

    @Override
    public String toString() {
        return "EmptyAction";
    }
}
