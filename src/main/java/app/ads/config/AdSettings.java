package app.ads.config;

import ads.register.RegisterPreferences;
import app.renbezo.config.RenbeZoTweakData;

import com.snap.renbezo.adregister.AdEndCardAffordance;

/**
 * Reads the RenbeZo behavior settings from the {@link RegisterPreferences} passed in by the
 * consuming application.
 */
public final class AdSettings {
		public final RegisterPreferences renbeZoPreference;

		public AdSettings(RegisterPreferences renbeZoPreference) {
				this.renbeZoPreference = renbeZoPreference;
		}

		public boolean isRewardedVideoAdEnabled() {
				RenbeZoTweakData tweakData = renbeZoPreference.adTweakDataSubject.getValue();
				return tweakData != null && tweakData.getLoadRewardedVideoAd();
		}

		/**
		 * When rewarded, the result is the larger of the media length and the top snap minimum,
		 * plus the end card minimum. For example, media 3, minimum 5 and end card 2 give 7.
		 * Otherwise it is the dismiss delay, or 0 when that is disabled.
		 */
		public int getTopSnapMediaDurationSeconds(boolean rewardedVideoAdEnabled, int topSnapMediaDurationSeconds) {
				if (rewardedVideoAdEnabled) {
						// The top snap lasts at least its minimum duration, followed by the end card's minimum duration
						int topSnapDuration =
								Math.max(topSnapMediaDurationSeconds, renbeZoPreference.getTopSnapMinimumDurationSeconds());

						int endCardDuration = renbeZoPreference.getEndCardMinimumDurationSeconds();

						return topSnapDuration + endCardDuration;
				} else {
						if (renbeZoPreference.isDismissDelayEnabled()) {
								return renbeZoPreference.getDismissDelaySeconds();
						} else {
								return 0;
						}
				}
		}

		/**
		 * Nonzero only for a full end card with the dismiss delay enabled. Any other affordance
		 * gives 0.
		 */
		public int getEndCardDuration() {
				if (renbeZoPreference.getEndCardAffordance() == AdEndCardAffordance.END_CARD_FULL) {
						if (renbeZoPreference.isDismissDelayEnabled()) {
								return renbeZoPreference.getEndCardDismissDelaySeconds();
						}
				}

				return 0;
		}
}
