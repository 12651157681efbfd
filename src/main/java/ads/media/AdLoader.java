/*
 * Contract for loading an ad outcome by a deadline, then releasing resources.
 */
package ads.media;

import java.io.IOException;

public interface AdLoader {

  Outcome loadAd(LoadInput session, long deadline) throws IOException, InterruptedException;

  void release();
}
