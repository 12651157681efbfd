/*
 * Wraps a session manager as a no-argument function. Each call asks the manager's device-info
 * provider for its supplier and casts the result; nothing is cached here.
 */
package com.snap.renbezo.internal;

import ads.media.DeviceInfoSupplierApi;
import ads.session.AdSessionManager;

import kotlin.jvm.functions.Function0;

/**
 * Gets the session manager's device info supplier on first use.
 */
public final class DeviceInfoSupplierFactory implements Function0<DeviceInfoSupplierApi> {
    private final AdSessionManager manager;

    public DeviceInfoSupplierFactory(AdSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public DeviceInfoSupplierApi invoke() {
        return (DeviceInfoSupplierApi) AdSessionManager.getDeviceInfoSupplierProvider(manager).get();
    }
}
