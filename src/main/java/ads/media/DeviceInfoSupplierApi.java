/*
 * Device, OS, app and advertising identifiers; only the timing has a default.
 */
package ads.media;

/**
 * Supplies the device facts an ad interaction is reported with.
 */
public interface DeviceInfoSupplierApi {
    String osVersion();

    String deviceModel();

    String locale();

    String appId();

    /** The advertising id, or empty when none can be had. */
    String advertisingId();

    /** The device's wall-clock and since-boot times now. */
    default DeviceTiming getDeviceTiming() {
        // Both clocks are read back to back for nearly the same instant; elapsedRealtime counts
        // through deep sleep and ignores wall-clock changes.
        return new DeviceTiming(System.currentTimeMillis(), android.os.SystemClock.elapsedRealtime());
    }
}
