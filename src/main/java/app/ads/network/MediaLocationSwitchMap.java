package app.ads.network;

import com.snap.renbezo.internal.Wm;

/**
 * Switch indices for the {@link Wm} media locations.
 */
public abstract class MediaLocationSwitchMap {
		/**
		 * Indexed by ordinal, so it is sized from Wm.values(). Cases start at 1, so 0 marks a
		 * constant with no case.
		 */
		public static final int[] $SwitchMap$com$snap$renbezo$internal$Wm = new int[Wm.values().length];

		static {
				$SwitchMap$com$snap$renbezo$internal$Wm[Wm.ZIP.ordinal()] = 1;
				$SwitchMap$com$snap$renbezo$internal$Wm[Wm.BOLT.ordinal()] = 2;
				$SwitchMap$com$snap$renbezo$internal$Wm[Wm.URL.ordinal()] = 3;
				$SwitchMap$com$snap$renbezo$internal$Wm[Wm.DISCOVER.ordinal()] = 4;
				$SwitchMap$com$snap$renbezo$internal$Wm[Wm.UNKNOWN.ordinal()] = 5;
		}
}
