/*
 * Pairs a picture parameter set's id with the id of the sequence parameter set it uses; both are
 * fixed at construction.
 */
package ads.media;

/**
 * What an AVC picture parameter set says: its id and the sequence parameter set it uses.
 */
public final class PpsInfo {
    public final int picParameterSetId;
    public final int seqParameterSetId;

    public PpsInfo(int picParameterSetId, int seqParameterSetId) {
        this.picParameterSetId = picParameterSetId;
        this.seqParameterSetId = seqParameterSetId;
    }
}
