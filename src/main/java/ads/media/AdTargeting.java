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
}
