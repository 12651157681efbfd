/*
 * Declares the callback through which MRec ad events and their arguments are delivered.
 */
package advertise.mrec

import com.evdetia.eltedor.bridge.context.advertise.mrec.MRecAdEvent

interface MRecAdListener {
    fun onEvent(event: MRecAdEvent, args: Any?)
}
