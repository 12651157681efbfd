/*
 * Builds a header overlay with an optional round icon, a title and a subtitle from a ChromeInfo.
 * prepare fills the text at once and starts an asynchronous Picasso load for the icon. Three flags
 * (icon loaded or failed, title set, layout params applied) arrive in any order, and each arrival
 * re-checks readiness. The overlay becomes visible only after all three are set and either the
 * icon or the title is visible. CircleTransform crops the downloaded image into a bordered circle.
 */
package app.playback.ui.media;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.snapchat.kit.sdk.playback.api.ui.MediaState;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import ads.media.AdEventBase;
import ads.media.FeatureToggles;
import kotlin.jvm.internal.Intrinsics;
import ads.media.PlaybackResources;

import app.playback.listener.PlaybackView;
import app.playback.model.ChromeInfo;
import app.playback.pages.MediaStatePlayer;

public final class ChromeViewController implements MediaStatePlayer, OverlayView, PlaybackView {
	public static final String TAG = "ChromeViewController";
	public static final Companion Companion = new Companion(null);
	/**
	 * These three readiness flags are only ever set to true here, and isPlaying reports whether
	 * all of them are true.
	 */
	public boolean iconPrepared;
	public boolean titlePrepared;
	public boolean layoutAdjusted;
	public final Context context;
	public final ChromeInfo chromeInfo;
	public final View view;
	public final ImageView iconView;
	public final TextView titleView;
	public final TextView subtitleView;

	public ChromeViewController(Context context, ChromeInfo chromeInfo) {
		this.context = context;
		this.chromeInfo = chromeInfo;
		PlaybackResources ids = PlaybackResources.INSTANCE;
		// The layout is inflated with no parent, so it has no layout params until setLayoutParams
		// supplies them.
		view = View.inflate(context, ids.getChromeLayoutId(), null);
		iconView = (ImageView) view.findViewById(ids.getChromeIconId());
		titleView = (TextView) view.findViewById(ids.getChromeTitleId());
		subtitleView = (TextView) view.findViewById(ids.getChromeSubtitleId());
	}

	/**
	 * These static accessors give the anonymous Picasso callback and its Runnables access to the
	 * instance state.
	 */
	public static final void callUpdateVisibility(ChromeViewController controller) {
		controller.updateVisibility();
	}

	public static final ChromeInfo getChromeInfo(ChromeViewController controller) {
		return controller.chromeInfo;
	}

	public static final boolean isIconPrepared(ChromeViewController controller) {
		return controller.iconPrepared;
	}

	public static final ImageView getIconView(ChromeViewController controller) {
		return controller.iconView;
	}

	public static final void setIconPrepared(ChromeViewController controller, boolean iconPrepared) {
		controller.iconPrepared = iconPrepared;
	}

	// Shows the chrome only once icon, title and layout are all ready.
	private final void updateVisibility() {
		if (isPlaying()) {
			showIfContentVisible();
		}
	}

	private final void prepareChrome() {
		if (chromeInfo.getIconUrl() != null) {
			Resources resources = context.getResources();
			PlaybackResources ids = PlaybackResources.INSTANCE;
			// The dimension is truncated to whole pixels so it can serve as both width and height
			// of the resize.
			int iconSize = (int) resources.getDimension(ids.getChromeIconSizeId());
			float borderWidth = context.getResources().getDimension(ids.getChromeIconBorderWidthId());
			int borderColor = ContextCompat.getColor(context, ids.getChromeIconBorderColorId());
			// The image is resized to a square and then passed through CircleTransform before it
			// is set on iconView.
			Picasso.get().load(chromeInfo.getIconUrl()).resize(iconSize, iconSize).transform(new CircleTransform(borderWidth, borderColor)).into(iconView, new Callback() {
				public void onError(Exception exception) {
					// A failed icon still counts as prepared so the rest of the chrome can show.
					ChromeViewController.getIconView(ChromeViewController.this).post(new Runnable() {
						@Override
						public final void run() {
							ChromeViewController.setIconPrepared(ChromeViewController.this, true);
							ChromeViewController.callUpdateVisibility(ChromeViewController.this);
						}
					});
					if (FeatureToggles.INSTANCE.isEnabled()) {
						Log.d("ChromeViewController", "Failed to load chrome icon from " + ChromeViewController.getChromeInfo(ChromeViewController.this).getIconUrl());
					}
				}

				public void onSuccess() {
					ChromeViewController.getIconView(ChromeViewController.this).post(new Runnable() {
						@Override
						public final void run() {
							// The icon view is made visible only after a successful load, so a
							// failed icon never counts toward showIfContentVisible.
							ChromeViewController.getIconView(ChromeViewController.this).setVisibility(View.VISIBLE);
							ChromeViewController.setIconPrepared(ChromeViewController.this, true);
							ChromeViewController.callUpdateVisibility(ChromeViewController.this);
						}
					});
				}
			});
		} else {
			// With no icon URL there is nothing to wait for, so the icon is treated as ready
			// immediately.
			iconPrepared = true;
		}
		String title = chromeInfo.getTitle();
		// With a null title, neither text view is touched. When a title is present, the subtitle
		// is shown next to it even if the subtitle is null.
		if (title != null) {
			titleView.setText(title);
			titleView.setVisibility(View.VISIBLE);
			String subtitle = chromeInfo.getSubtitle();
			subtitleView.setText(subtitle);
			subtitleView.setVisibility(View.VISIBLE);
		}
		// titlePrepared is set whether or not a title existed, so a missing title never blocks the
		// overlay.
		titlePrepared = true;
		updateVisibility();
	}

	private final void showIfContentVisible() {
		// A visibility of 0 is View.VISIBLE. This method only ever shows the overlay and never
		// hides it, so once shown it stays shown.
		if (iconView.getVisibility() == 0 || titleView.getVisibility() == 0) {
			view.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public FrameLayout.LayoutParams getLayoutParams() {
		return OverlayView.DefaultImpls.getLayoutParams(this);
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		view.setLayoutParams(params);
		// Applying params is the last of the three readiness signals, so it triggers the same
		// visibility re-check.
		layoutAdjusted = true;
		updateVisibility();
	}

	@Override
	public void onMediaState(MediaState state) {}

	@Override
	public boolean isPlaying() {
		return iconPrepared && titlePrepared && layoutAdjusted;
	}

	@Override
	public View getView() {
		return view;
	}

	@Override
	public void pause() {}

	@Override
	public void prepare() {
		prepareChrome();
	}

	@Override
	public void release() {}

	public static final class CircleTransform implements Transformation {
		public final float borderWidth;
		public final int borderColor;

		public CircleTransform(float borderWidth, int borderColor) {
			this.borderWidth = borderWidth;
			this.borderColor = borderColor;
		}

		public String key() {
			return "CircleTransform";
		}

		// Crops the source to a centered square and draws it as a circle with a border ring.
		public Bitmap transform(Bitmap source) {
			// For example, a 200x100 source gives min=100, x=50, y=0 and radius=50, which takes
			// the centered 100x100 square.
			int min = Math.min(source.getWidth(), source.getHeight());
			int x = (source.getWidth() - min) / 2;
			int y = (source.getHeight() - min) / 2;
			float radius = min / 2.0F;
			Bitmap squared = Bitmap.createBitmap(source, x, y, min, min);
			Bitmap.Config config = source.getConfig();
			// createBitmap may return the source itself when the crop covers it completely. The
			// source is recycled only when a new bitmap was made, because squared is still drawn
			// below.
			if (!Intrinsics.areEqual(squared, source)) {
				source.recycle();
			}
			Bitmap result = Bitmap.createBitmap(min, min, config);
			Canvas canvas = new Canvas(result);
			Paint paint = new Paint();
			Shader.TileMode mode;
			// A CLAMP shader paints the cropped square's pixels inside the filled circle.
			paint.setShader(new BitmapShader(squared, mode = Shader.TileMode.CLAMP, mode));
			paint.setAntiAlias(true);
			canvas.drawCircle(radius, radius, radius, paint);
			paint.setShader(null);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(borderColor);
			paint.setStrokeWidth(borderWidth);
			// Shrinking the radius by half the stroke keeps the ring inside the bitmap. With
			// radius 50 and a border of 4, the stroke is centered at 48 and spans 46 to 50.
			canvas.drawCircle(radius, radius, radius - borderWidth / 2, paint);
			squared.recycle();
			return result;
		}
	}

	public static final class Companion {
		public Companion() {}

		/**
		 * The marker argument is ignored; this overload exists so the static field can be built
		 * with null.
		 */
		public Companion(AdEventBase marker) {
			this();
		}
	}
}
