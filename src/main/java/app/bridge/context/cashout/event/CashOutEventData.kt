/*
 * Both values are read once at construction; a missing or non-numeric level becomes 0.
 */
package app.bridge.context.cashout.event

import app.event.EventArgs

/** A cash-out's level and amount. */
class CashOutEventData(args: EventArgs) {
    val level: Int = args.getInt("level")
    val amount: Any? = args.get("amount")
}
