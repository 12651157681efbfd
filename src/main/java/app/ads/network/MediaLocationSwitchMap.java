package app.ads.network;

import com.snap.renbezo.internal.MediaLocationType;

/**
 * Switch indices for the {@link MediaLocationType} media locations.
 */
public abstract class MediaLocationSwitchMap {
		/**
		 * Indexed by ordinal, so it is sized from MediaLocationType.values(). Cases start at 1, so 0 marks a
		 * constant with no case.
		 */
		public static final int[] $SwitchMap$com$snap$renbezo$internal$MediaLocationType = new int[MediaLocationType.values().length];

		static {
				$SwitchMap$com$snap$renbezo$internal$MediaLocationType[MediaLocationType.ZIP.ordinal()] = 1;
				$SwitchMap$com$snap$renbezo$internal$MediaLocationType[MediaLocationType.BOLT.ordinal()] = 2;
				$SwitchMap$com$snap$renbezo$internal$MediaLocationType[MediaLocationType.URL.ordinal()] = 3;
				$SwitchMap$com$snap$renbezo$internal$MediaLocationType[MediaLocationType.DISCOVER.ordinal()] = 4;
				$SwitchMap$com$snap$renbezo$internal$MediaLocationType[MediaLocationType.UNKNOWN.ordinal()] = 5;
		}
}
