package ads.media;

import java.util.List;

public final class ListExtensionsKt {
    private ListExtensionsKt() {
    }

    /** The last element, or null for an empty list. */
    public static <T> T lastOrNull(List<? extends T> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
