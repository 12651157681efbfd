/*
 * Collects the dependencies of a UxEngine, with defaults for any not given, and builds the engine
 * exactly once. The one- and two-argument constructors fill in default settings, resolver, loader
 * factory, logger factory, looper, drop-frame creator and clock. The public mutable fields can be
 * replaced before build is called.
 */
package ads.media;

import android.content.Context;
import android.os.Looper;

public final class UxBuilder {
    public TimeSource clock;
    public final Context context;
    public final UxSettings config;
    public boolean built;
    public BlockLoaderFactory loader;
    public BulletLoggerFactory bulletLoggerFactory;
    public Looper bulletPollerLooper;
    public DropFrameLogicCreator dropFrameLogicCreator;
    public MediaSourceResolver resolver;

    public UxBuilder(Context context) {
        this(context, new DefaultUxSettings(context));
    }

    public UxEngine build() {
        // built is set before the engine is constructed, so a second build fails this precondition
        // even if the first construction threw.
        Checks.checkState(!this.built);
        this.built = true;
        return new UxEngine(this.context, this.config, this.resolver, this.loader, this.bulletLoggerFactory, this.dropFrameLogicCreator, this.clock, this.bulletPollerLooper);
    }

    public UxBuilder(Context context, UxSettings uxSettings) {
        // The drop-frame creator and the engine clock both use TimeSource.DEFAULT, so by default
        // they read the same time source.
        this(context, uxSettings, new DefaultMediaSourceResolver(context), new AndroidBlockLoaderFactory(), BulletLoggerFactories.create(context), MediaUtil.getLooper(), new DropFrameLogicCreator(TimeSource.DEFAULT), true, TimeSource.DEFAULT);
    }

    public UxBuilder(Context context, UxSettings uxSettings, MediaSourceResolver mediaResolver, BlockLoaderFactory androidBlockLoaderFactory, BulletLoggerFactory bulletLoggerFactory, Looper bulletPollerLooper, DropFrameLogicCreator dropFrameLogicCreator, boolean isLowEndDevice, TimeSource clock) {
        this.context = context;
        this.config = uxSettings;
        this.resolver = mediaResolver;
        this.loader = androidBlockLoaderFactory;
        this.bulletLoggerFactory = bulletLoggerFactory;
        this.bulletPollerLooper = bulletPollerLooper;
        this.dropFrameLogicCreator = dropFrameLogicCreator;
        this.clock = clock;
    }
}
