package app.renbezo.di;

import android.content.Context;

@f.b0(bv = {1, 0, 3}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\bg\u0018\u00002\u00020\u0001J\u0019\u0010\u0005\u001a\u00020\u00042\b\b\u0001\u0010\u0003\u001a\u00020\u0002H&\u00a2\u0006\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007", d2 = {"Ld/l/a/j/b;",
        "", "Landroid/content/Context;", "externalContext", "Ld/l/a/j/c;", "a",
        "(Landroid/content/Context;)Ld/l/a/j/c;", "renbezo_release"}, k = 1, mv = {1, 4, 0})
public interface RenbeZoComponentFactory {
    RenbeZoComponent createComponent(Context context);
}
