package app.renbezo.di;

@f.b0(bv = {1, 0, 3}, d1 = "\0\u0010\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\b\u0003\bg\u0018\u00002\u00020\u0001J\u000f\u0010\u0003\u001a\u00020\u0002H&\u00a2\u0006\u0004\b\u0003\u0010\u0004\u00a8\u0006\u0005", d2 = {"Ld/l/a/j/d0;",
        "", "Ld/l/a/j/e0;", "create", "()Ld/l/a/j/e0;", "renbezo_release"}, k = 1, mv = {1, 4, 0})
public interface RenbeZoComponentBuilder {
    AppComponent create();
}
