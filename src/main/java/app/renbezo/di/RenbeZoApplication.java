/*
 * Keeps the process-wide RenbeZoComponent in a static field and exposes it through static methods
 * that delegate to a nested Companion. initRenbeZo must run first: getRenbeZo and getAppComponent
 * throw IllegalStateException while the field is null, including after resetRenbeZo clears it.
 */
package app.renbezo.di;

import android.content.Context;

import app.renbezo.core.kit.RenbeZo;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RenbeZoApplication {
    /**
     * Public and mutable, so setRenbezoComponent or a direct write replaces the component for
     * every caller at once.
     */
    public static RenbeZoComponent renbezoComponent;
    public static final Companion Companion = new Companion(null);

    public static final RenbeZoComponent getRenbezoComponent() {
        return renbezoComponent;
    }

    public static final void setRenbezoComponent(RenbeZoComponent renbeZoComponent) {
        renbezoComponent = renbeZoComponent;
    }

    public static final AppComponent getAppComponent() {
        return Companion.getAppComponent();
    }

    public static final void resetRenbeZo() {
        Companion.resetRenbeZo();
    }

    public static final RenbeZo getRenbeZo() {
        return Companion.getRenbeZo();
    }

    public static final void initRenbeZo(Context context) {
        Companion.initRenbeZo(context);
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AppComponent getAppComponent() {
            RenbeZoComponent renbezoComponent = RenbeZoApplication.getRenbezoComponent();
            if (renbezoComponent != null) {
                // Asks the builder's create on every call; nothing here caches the result.
                return renbezoComponent.getAppComponentBuilder().create();
            }
            throw new IllegalStateException("Unable to init RenbeZoApplication");
        }

        public final void resetRenbeZo() {
            RenbeZoApplication.setRenbezoComponent(null);
        }

        public final RenbeZo getRenbeZo() {
            RenbeZoComponent renbezoComponent = RenbeZoApplication.getRenbezoComponent();
            if (renbezoComponent != null) {
                return renbezoComponent.getRenbeZo();
            }
            throw new IllegalStateException("Unable to get SnapRenbeZo!");
        }

        public final void initRenbeZo(Context context) {
            // Overwrites any earlier component with the one the factory creates from this Context.
            RenbeZoApplication.setRenbezoComponent(RenbeZoComponentFactoryProvider.factory().createComponent(context));
        }
    }
}
