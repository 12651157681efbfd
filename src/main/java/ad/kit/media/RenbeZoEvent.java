package ad.kit.media;

/**
 * Empty base type for the events passed to RenbeZoEventListener.onEvent.
 */
public abstract class RenbeZoEvent {

}
