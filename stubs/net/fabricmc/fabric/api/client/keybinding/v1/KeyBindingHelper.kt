// Stand-in for Fabric API's key binding registry: the stand-in client presses the bindings kept here.
package net.fabricmc.fabric.api.client.keybinding.v1

import net.minecraft.class_304

object KeyBindingHelper {
    val registered = mutableListOf<class_304>()

    fun registerKeyBinding(keyBinding: class_304): class_304 {
        registered += keyBinding
        return keyBinding
    }
}
