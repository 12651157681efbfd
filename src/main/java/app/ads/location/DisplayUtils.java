package app.ads.location;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.TypedValue;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DisplayUtils {
    public DisplayUtils() {
    }

    public DisplayUtils(DefaultConstructorMarker marker) {
        this();
    }

    // Unwraps ContextWrappers until an Activity is found, or returns null
    public final Activity findActivity(Context context) {
        Context current = context;
        while (!(current instanceof Activity)) {
            ContextWrapper it = current instanceof ContextWrapper ? (ContextWrapper) current : null;
            if (it == null) {
                return null;
            }
            current = it.getBaseContext();
            if (current == null) {
                return null;
            }
        }
        return (Activity) current;
    }

    public final int dpToPx(float dp, Context context) {
        return dpToPxWithPadding(dp, context, true);
    }

    public final int dpToPxWithPadding(float dp, Context context, boolean addPadding) {
        // With padding, 0.5 is added before the int cast,
        // which rounds positive values to the nearest pixel. At density 1.5, 3dp is 4.5 and
        // becomes 5 with padding or 4 without it.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + (addPadding ? 0.5 : 0.0));
    }
}
