/*
 * Gives host apps a FrameLayout whose public presenter and tweak-subject fields are filled from
 * the ad kit's app component when the view is built. Only the one-argument constructor exists.
 */
package com.snap.renbezo.external;

import android.content.Context;
import android.widget.FrameLayout;

import ad.kit.core.common.ValueSubject;
import ad.kit.core.presenter.Presenter;
import app.renbezo.config.RenbeZoTweakData;
import app.renbezo.di.RenbeZoApplication;

/**
 * The view a host app puts banner ads in. It takes its parts from the ad kit when made, so the
 * ad kit must be started (RenbeZoApplication.initRenbeZo) first.
 */
public class BannerView extends FrameLayout {
    public Presenter presenter;
    public ValueSubject<RenbeZoTweakData> adTweakDataSubject;

    public BannerView(Context context) {
        super(context);
        // Runs after super, and both fields stay null until this injection fills them.
        RenbeZoApplication.getAppComponent().inject(this);
    }
}
