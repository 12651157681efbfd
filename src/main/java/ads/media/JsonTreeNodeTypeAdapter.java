/*
 * Writing is left to the node itself; null is written here as JSON null because a null node has
 * nothing to call.
 */
package ads.media;

import java.io.IOException;

/**
 * Writes a JSON tree node as itself, or null.
 */
public final class JsonTreeNodeTypeAdapter extends TypeAdapter<JsonTreeNode> {
    @Override
    public void write(JsonWriter out, JsonTreeNode value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            value.write(out);
        }
    }
}
