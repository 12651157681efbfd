/*
 * Targeting and values are public fields, while phone number, email and type sit behind plain
 * setters and getters that store and return them unchanged. Type starts at 0 and the other fields
 * at null until they are set.
 */
package ads.media;

/**
 * The third-party info: contact, targeting, type and values.
 */
public final class ThirdPartyRequest {
    public AdTargeting targeting;
    public int[] values;
    private String phoneNumber;
    private String email;
    private int type;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
