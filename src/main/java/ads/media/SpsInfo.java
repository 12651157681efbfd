/*
 * An immutable record of values read from a sequence parameter set. The constructor takes them in
 * field order, and none of them changes afterwards. Besides the values the summary names, it keeps
 * the set's id and frameNumLength.
 */
package ads.media;

/**
 * What an AVC sequence parameter set says: profile, constraints, level, picture size and pixel aspect ratio.
 */
public final class SpsInfo {
    public final int profileIdc;
    public final int constraintFlags;
    public final int levelIdc;
    public final int seqParameterSetId;
    public final int width;
    public final int height;
    public final float pixelAspectRatio;
    public final int frameNumLength;

    public SpsInfo(int profileIdc, int constraintFlags, int levelIdc, int seqParameterSetId, int width, int height, float pixelAspectRatio, int frameNumLength) {
        this.profileIdc = profileIdc;
        this.constraintFlags = constraintFlags;
        this.levelIdc = levelIdc;
        this.seqParameterSetId = seqParameterSetId;
        this.width = width;
        this.height = height;
        this.pixelAspectRatio = pixelAspectRatio;
        this.frameNumLength = frameNumLength;
    }
}
