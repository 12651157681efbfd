package ads.media;

import android.os.Parcelable;

import com.snap.renbezo.internal.O5;

/**
 * Abstract base; subclasses supply the Parcelable.Creator methods.
 */
public abstract class AdParcelCreator implements Parcelable.Creator<O5> {
}
