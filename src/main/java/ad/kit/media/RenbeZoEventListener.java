/*
 * Callback that receives each RenbeZoEvent together with a log name string.
 */
package ad.kit.media;

public interface RenbeZoEventListener {

  void onEvent(RenbeZoEvent renbezo, String logName);
}
