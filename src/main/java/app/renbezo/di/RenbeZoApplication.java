package app.renbezo.di;

import android.content.Context;

import app.renbezo.core.kit.RenbeZo;

import ads.media.tp;

@f.b0(bv = {1, 0, 3}, d1 = "\0\b\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 \u0003:\u0001\u0004B\u0007\u00a2\u0006\u0004\b\u0001\u0010\u0002\u00a8\u0006\u0005", d2 = {"Ld/l/a/j/a;",
        "<init>", "()V", "b", "a", "renbezo_release"}, k = 1, mv = {1, 4, 0})
public final class RenbeZoApplication {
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

    @f.b0(bv = {1, 0, 3}, d1 = "\0(\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\b\u0086\u0003\u0018\0B\t\b\u0002\u00a2\u0006\u0004\b\u0011\u0010\rJ\u0017\u0010\u0004\u001a\u00020\u00032\u0006\u0010\u0002\u001a\u00020\u0001H\u0007\u00a2\u0006\u0004\b\u0004\u0010\u0005J\u000f\u0010\u0007\u001a\u00020\u0006H\u0007\u00a2\u0006\u0004\b\u0007\u0010\bJ\u000f\u0010\n\u001a\u00020\tH\u0007\u00a2\u0006\u0004\b\n\u0010\u000bJ\u000f\u0010\f\u001a\u00020\u0003H\u0007\u00a2\u0006\u0004\b\f\u0010\rR\u0018\u0010\u000f\u001a\u0004\u0018\u00010\u000e8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u000f\u0010\u0010\u00a8\u0006\u0012", d2 = {"d/l/a/j/a$a",
            "Landroid/content/Context;", "externalContext", "Lf/t1;", "d", "(Landroid/content/Context;)V",
            "Ld/l/a/k/f0;", "c", "()Ld/l/a/k/f0;", "Ld/l/a/j/e0;", "a", "()Ld/l/a/j/e0;", "b", "()V", "Ld/l/a/j/c;",
            "renbezoComponent", "Ld/l/a/j/c;", "<init>", "renbezo_release"}, k = 1, mv = {1, 4, 0})
    public static final class Companion {
        public Companion() {}

        public Companion(tp marker) {
            this();
        }

        public final AppComponent getAppComponent() {
            RenbeZoComponent renbezoComponent = RenbeZoApplication.getRenbezoComponent();
            if (renbezoComponent != null) {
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
            RenbeZoApplication.setRenbezoComponent(RenbeZoComponentFactoryProvider.factory().createComponent(context));
        }
    }
}
