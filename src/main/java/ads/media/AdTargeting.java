package ads.media;

/**
 * The targeting of an ad request.
 */
public final class AdTargeting {
    private int age;
    private int value;

    public void setAge(int age) {
        this.age = age;
    }

    public int getAge() {
        return age;
    }

    /** The targeting as one number, such as a delay in seconds. */
    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
