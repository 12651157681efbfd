/*
 * A base for tree values: each subclass writes its own JSON through the writer it is given.
 */
package ads.media;

import java.io.IOException;

/**
 * A node of a JSON tree, which writes itself.
 */
public abstract class JsonTreeNode {
    public abstract void write(JsonWriter out) throws IOException;
}
