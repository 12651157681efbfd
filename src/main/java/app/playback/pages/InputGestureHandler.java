/*
 * Declares the single callback through which a navigation gesture is passed on.
 */
package app.playback.pages;

import com.snapchat.kit.sdk.playback.core.ui.InputGesture;

public interface InputGestureHandler {
	void handleUserNavigationGesture(InputGesture gesture);
}
