// Stand-in for Mod Menu's API: the config screen factory that its config button calls.
package com.terraformersmc.modmenu.api

import net.minecraft.class_437

interface ModMenuApi {
    fun getModConfigScreenFactory(): ConfigScreenFactory<*>? = null
}

fun interface ConfigScreenFactory<S : class_437> {
    fun create(parent: class_437?): S
}
