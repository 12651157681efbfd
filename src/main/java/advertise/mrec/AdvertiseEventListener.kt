/*
 * Bridges MRec events to one pending action: the target event settles it with success, Error
 * settles it with failure, and all other events are ignored.
 */
package advertise.mrec

import app.bridge.advertise.AdvertiseAction
import com.evdetia.eltedor.bridge.context.advertise.mrec.MRecAdEvent

/**
 * Settles an MRec action: a success when its target event comes, a failure on an Error.
 */
class AdvertiseEventListener(private val target: MRecAdEvent, private val action: AdvertiseAction) : MRecAdListener {
    override fun onEvent(event: MRecAdEvent, args: Any?) {
        // target is checked first, so if the target is Error itself, an Error event settles the
        // action with success, not failure.
        when (event) {
            target -> action.success(args)
            MRecAdEvent.Error -> action.failure(args)
            else -> {
            }
        }
    }
}
