/*
 * Abstract Parcelable.Creator for SpliceInsertCommand that declares no members of its own.
 */
package ads.media;

import android.os.Parcelable;

import com.snap.renbezo.internal.SpliceInsertCommand;

public abstract class AdParcelCreator implements Parcelable.Creator<SpliceInsertCommand> {
}
