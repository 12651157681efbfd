package app.bridge.userinput

import app.bridge.context.BaseBridgeHandler

/**
 * The page's user-input target; this build answers no invoke name on it.
 */
class UserInputContext : BaseBridgeHandler()
