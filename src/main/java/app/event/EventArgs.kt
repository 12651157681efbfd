package app.event

/**
 * The same event type under the name its report and exit handlers use.
 */
typealias EventArgs = EventArgs2
