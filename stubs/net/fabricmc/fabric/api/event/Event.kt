// Stand-in for Fabric API's event: listeners kept in the order registered, for the stand-in client to run.
package net.fabricmc.fabric.api.event

class Event<T> {
    val listeners = mutableListOf<T>()

    fun register(listener: T) {
        listeners += listener
    }
}
