package ads.media;

/**
 * Supplies the device facts an ad interaction is reported with.
 */
public interface DeviceInfoSupplierApi {
}
