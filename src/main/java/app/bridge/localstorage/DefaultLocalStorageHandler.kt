/*
 * Binds the local-storage bridge handler to the LocalStorageImpl backend.
 */
package app.bridge.localstorage

class DefaultLocalStorageHandler : LocalStorageHandler(LocalStorageImpl())
