/*
 * An exception carrying only a message about invalid configuration.
 */
package com.evdetia.eltedor.exception

class InvalidConfigException(message: String) : Exception(message)
