/*
 * Mutable targeting settings: an age and a general integer value, each 0 until its setter is
 * called.
 */
package ads.media;

/**
 * The targeting of an ad request.
 */
public final class AdTargeting {
    private int age;

    public void setAge(int age) {
        this.age = age;
    }

    public int getAge() {
        return age;
    }

    private int value;

    /** The whole number this targeting carries (a delay in seconds, for the media info). */
    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
