/*
 * Common mod entry point whose initialization hook does nothing.
 */
package ru.torsalia.time.timechat

import net.fabricmc.api.ModInitializer

class Timechat : ModInitializer {
    override fun onInitialize() {
    }
}
