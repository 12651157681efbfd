package ads.media;

/**
 * What an ad shows below its top snap.
 */
public class BottomSnapData {
}
