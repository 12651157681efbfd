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
import ads.media.Intrinsics;
import ads.media.PlaybackResources;

import app.playback.listener.PlaybackView;
import app.playback.model.ChromeInfo;
import app.playback.pages.MediaStatePlayer;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0X\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u000b\u0018\0 \u00152\u00020\u00012\u00020\u00022\u00020\u0003:\u00026\u0015B\u0017\u0012\u0006\u0010\u0019\u001a\u00020\u0017\u0012\u0006\u0010.\u001a\u00020,\u00a2\u0006\u0004\b4\u00105J\u000f\u0010\u0005\u001a\u00020\u0004H\u0002\u00a2\u0006\u0004\b\u0005\u0010\u0006J\u000f\u0010\u0007\u001a\u00020\u0004H\u0002\u00a2\u0006\u0004\b\u0007\u0010\u0006J\u000f\u0010\b\u001a\u00020\u0004H\u0002\u00a2\u0006\u0004\b\b\u0010\u0006J\u000f\u0010\t\u001a\u00020\u0004H\u0016\u00a2\u0006\u0004\b\t\u0010\u0006J\u000f\u0010\u000b\u001a\u00020\nH\u0016\u00a2\u0006\u0004\b\u000b\u0010\fJ\u000f\u0010\r\u001a\u00020\u0004H\u0016\u00a2\u0006\u0004\b\r\u0010\u0006J\u000f\u0010\u000e\u001a\u00020\u0004H\u0016\u00a2\u0006\u0004\b\u000e\u0010\u0006J\u0017\u0010\u0011\u001a\u00020\u00042\u0006\u0010\u0010\u001a\u00020\u000fH\u0016\u00a2\u0006\u0004\b\u0011\u0010\u0012J\u0017\u0010\u0015\u001a\u00020\u00042\u0006\u0010\u0014\u001a\u00020\u0013H\u0016\u00a2\u0006\u0004\b\u0015\u0010\u0016R\u0016\u0010\u0019\u001a\u00020\u00178\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0007\u0010\u0018R\u0016\u0010\u001c\u001a\u00020\u001a8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u000b\u0010\u001bR\u0016\u0010\u001f\u001a\u00020\n8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u001d\u0010\u001eR\u0016\u0010!\u001a\u00020\n8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b \u0010\u001eR\u0016\u0010%\u001a\u00020\"8V@\u0016X\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b#\u0010$R\u0016\u0010)\u001a\u00020&8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b'\u0010(R\u0016\u0010+\u001a\u00020\n8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b*\u0010\u001eR\u0016\u0010.\u001a\u00020,8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0005\u0010-R\u0016\u00100\u001a\u00020&8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b/\u0010(R\u001e\u00103\u001a\n 1*\u0004\u0018\u00010\"0\"8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0011\u00102\u00a8\u00067", d2 = {"Ld/m/a/a/a/b/h/k/a;",
		"Ld/m/a/a/a/b/h/e;", "Ld/m/a/a/a/b/h/k/f;", "Ld/m/a/a/a/a/b/e;", "Lf/t1;", "k", "()V", "j", "l", "prepare", "", "d", "()Z", "pause", "release", "Lcom/snapchat/kit/sdk/playback/api/ui/MediaState;", "mediaState", "c",
		"(Lcom/snapchat/kit/sdk/playback/api/ui/MediaState;)V", "Landroid/view/ViewGroup$LayoutParams;", "layoutParams",
		"b", "(Landroid/view/ViewGroup$LayoutParams;)V", "Landroid/content/Context;", "Landroid/content/Context;",
		"context", "Landroid/widget/ImageView;", "Landroid/widget/ImageView;", "iconView",
		"i", "Z", "layoutAdjusted", "g", "iconPrepared",
		"Landroid/view/View;", "getView", "()Landroid/view/View;", "view",
		"Landroid/widget/TextView;", "f", "Landroid/widget/TextView;", "subtitleView",
		"h", "titlePrepared", "Ld/m/a/a/a/a/a/b;", "Ld/m/a/a/a/a/a/b;", "chromeInfo",
		"e", "titleView", "kotlin.jvm.PlatformType", "Landroid/view/View;", "chromeView",
		"<init>", "(Landroid/content/Context;Ld/m/a/a/a/a/a/b;)V", "a", "playback_release"}, k = 1, mv = {1, 4, 0})
public final class ChromeViewController implements MediaStatePlayer, OverlayView, PlaybackView {
	public static final String TAG = "ChromeViewController";
	public static final Companion Companion = new Companion(null);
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
		view = View.inflate(context, ids.getChromeLayoutId(), null);
		iconView = (ImageView) view.findViewById(ids.getChromeIconId());
		titleView = (TextView) view.findViewById(ids.getChromeTitleId());
		subtitleView = (TextView) view.findViewById(ids.getChromeSubtitleId());
	}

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
		if (isPrepared()) {
			showIfContentVisible();
		}
	}

	private final void prepareChrome() {
		if (chromeInfo.getIconUrl() != null) {
			Resources resources = context.getResources();
			PlaybackResources ids = PlaybackResources.INSTANCE;
			int iconSize = (int) resources.getDimension(ids.getChromeIconSizeId());
			float borderWidth = context.getResources().getDimension(ids.getChromeIconBorderWidthId());
			int borderColor = ContextCompat.getColor(context, ids.getChromeIconBorderColorId());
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
					if (FeatureToggles.INSTANCE.isLoggingEnabled()) {
						Log.d("ChromeViewController", "Failed to load chrome icon from " + ChromeViewController.getChromeInfo(ChromeViewController.this).getIconUrl());
					}
				}

				public void onSuccess() {
					ChromeViewController.getIconView(ChromeViewController.this).post(new Runnable() {
						@Override
						public final void run() {
							ChromeViewController.getIconView(ChromeViewController.this).setVisibility(0);
							ChromeViewController.setIconPrepared(ChromeViewController.this, true);
							ChromeViewController.callUpdateVisibility(ChromeViewController.this);
						}
					});
				}
			});
		} else {
			iconPrepared = true;
		}
		String title = chromeInfo.getTitle();
		if (title != null) {
			titleView.setText(title);
			titleView.setVisibility(0);
			String subtitle = chromeInfo.getSubtitle();
			subtitleView.setText(subtitle);
			subtitleView.setVisibility(0);
		}
		titlePrepared = true;
		updateVisibility();
	}

	private final void showIfContentVisible() {
		if (iconView.getVisibility() == 0 || titleView.getVisibility() == 0) {
			view.setVisibility(0);
		}
	}

	@Override
	public FrameLayout.LayoutParams getLayoutParams() {
		return OverlayView.DefaultImpls.getLayoutParams(this);
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		view.setLayoutParams(params);
		layoutAdjusted = true;
		updateVisibility();
	}

	@Override
	public void onMediaStateChanged(MediaState state) {}

	@Override
	public boolean isPrepared() {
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

	@Metadata(bv = {1, 0, 3}, d1 = "\0&\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u0007\n\u0002\b\u0005\b\u0002\u0018\u00002\u00020\u0001B\u0017\u0012\u0006\u0010\u000e\u001a\u00020\f\u0012\u0006\u0010\u000b\u001a\u00020\t\u00a2\u0006\u0004\b\u000f\u0010\u0010J\u0017\u0010\u0004\u001a\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\u0004\u0010\u0005J\u000f\u0010\u0007\u001a\u00020\u0006H\u0016\u00a2\u0006\u0004\b\u0007\u0010\bR\u0016\u0010\u000b\u001a\u00020\t8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0004\u0010\nR\u0016\u0010\u000e\u001a\u00020\f8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0007\u0010\r\u00a8\u0006\u0011", d2 = {"d/m/a/a/a/b/h/k/a$a",
			"Lcom/squareup/picasso/Transformation;", "Landroid/graphics/Bitmap;", "source", "b",
			"(Landroid/graphics/Bitmap;)Landroid/graphics/Bitmap;", "", "a", "()Ljava/lang/String;", "", "I",
			"borderColor", "", "F", "borderWidth", "<init>", "(FI)V", "playback_release"}, k = 1, mv = {1, 4, 0})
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
			int min = Math.min(source.getWidth(), source.getHeight());
			int x = (source.getWidth() - min) / 2;
			int y = (source.getHeight() - min) / 2;
			float radius = min / 2.0F;
			Bitmap squared = Bitmap.createBitmap(source, x, y, min, min);
			Bitmap.Config config = source.getConfig();
			if (!Intrinsics.areEqual(squared, source)) {
				source.recycle();
			}
			Bitmap result = Bitmap.createBitmap(min, min, config);
			Canvas canvas = new Canvas(result);
			Paint paint = new Paint();
			Shader.TileMode mode;
			paint.setShader(new BitmapShader(squared, mode = Shader.TileMode.CLAMP, mode));
			paint.setAntiAlias(true);
			canvas.drawCircle(radius, radius, radius, paint);
			paint.setShader(null);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(borderColor);
			paint.setStrokeWidth(borderWidth);
			canvas.drawCircle(radius, radius, radius - borderWidth / 2, paint);
			squared.recycle();
			return result;
		}
	}

	@Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\b\u0086\u0003\u0018\0B\t\b\u0002\u00a2\u0006\u0004\b\u0004\u0010\u0005R\u0016\u0010\u0002\u001a\u00020\u00018\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0006", d2 = {"d/m/a/a/a/b/h/k/a$b",
			"", "TAG", "Ljava/lang/String;", "<init>", "()V", "playback_release"}, k = 1, mv = {1, 4, 0})
	public static final class Companion {
		public Companion() {}

		public Companion(AdEventBase marker) {
			this();
		}
	}
}
