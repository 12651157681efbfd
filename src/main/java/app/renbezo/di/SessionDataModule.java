package app.renbezo.di;

import app.renbezo.core.media.UuidGenerator;

import ads.session.RenbeZoSessionData;

import ads.media.h70;
import ads.media.yv0;

public abstract class SessionDataModule implements yv0 {
    /**
     * Each call builds new session data: a fresh UUID string and a counter starting at zero.
     */
    public static RenbeZoSessionData provideRenbeZoSessionData(UuidGenerator uuidGenerator) {
        return h70.b(RenbeZoBindings.renbeZoBindingsInstance.provideRenbeZoSessionData(uuidGenerator), "Cannot return null from a non-@Nullable @Provides method");
    }
}
