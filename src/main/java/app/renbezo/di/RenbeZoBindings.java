package app.renbezo.di;

@f.b0(bv = {1, 0, 3}, d1 = "\0<\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0007\b'\u0018\0 \u0017:\u0001\u0018B\u0007\u00a2\u0006\u0004\b\u0015\u0010\u0016J\u0017\u0010\u0004\u001a\u00020\u00032\u0006\u0010\u0002\u001a\u00020\u0001H'\u00a2\u0006\u0004\b\u0004\u0010\u0005J\u0017\u0010\t\u001a\u00020\b2\u0006\u0010\u0007\u001a\u00020\u0006H'\u00a2\u0006\u0004\b\t\u0010\nJ\u0017\u0010\u000e\u001a\u00020\r2\u0006\u0010\f\u001a\u00020\u000bH'\u00a2\u0006\u0004\b\u000e\u0010\u000fJ\u0017\u0010\u0013\u001a\u00020\u00122\u0006\u0010\u0011\u001a\u00020\u0010H'\u00a2\u0006\u0004\b\u0013\u0010\u0014\u00a8\u0006\u0019", d2 = {"Ld/l/a/j/g;",
        "Ld/l/a/u/d;", "renbeZoTrackRepositoryImpl", "Ld/l/a/u/c;", "provideRenbeZoTrackRepository",
        "(Ld/l/a/u/d;)Ld/l/a/u/c;", "Lcom/snap/ads/base/internal/lib/adtrack/AdTracker;", "adTracker",
        "Lcom/snap/ads/base/api/AdTrackerApi;", "provideAdTrackerApi",
        "(Lcom/snap/ads/base/internal/lib/adtrack/AdTracker;)Lcom/snap/ads/base/api/AdTrackerApi;", "Ld/l/a/s/b;",
        "bannerPresenterImpl", "Ld/l/a/s/a;", "provideBannerPresenter", "(Ld/l/a/s/b;)Ld/l/a/s/a;", "Ld/l/a/q/j;",
        "playerEventListener", "Ld/m/a/a/a/a/b/h;", "providePlayerEventListener", "(Ld/l/a/q/j;)Ld/m/a/a/a/a/b/h;",
        "<init>", "()V", "a", "d/l/a/j/f", "renbezo_release"}, k = 1, mv = {1, 4, 0})
public abstract class RenbeZoBindings {
    public static final RenbeZoProvidesModule renbeZoBindingsInstance = new RenbeZoProvidesModule(null);
    
    public RenbeZoBindings() {
        super();
    }
}
