/*
 * Registers ModSettingsScreen with Mod Menu as this mod's config screen; the factory builds a
 * fresh screen on each request and passes it the screen to return to.
 */
package ru.torsalia.time.timechat.client.integrations

import com.terraformersmc.modmenu.api.ConfigScreenFactory
import com.terraformersmc.modmenu.api.ModMenuApi
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import ru.torsalia.time.timechat.client.gui.ModSettingsScreen

@Environment(EnvType.CLIENT)
class ModMenuIntegration : ModMenuApi {
    override fun getModConfigScreenFactory(): ConfigScreenFactory<*>? {
        return ConfigScreenFactory { parent ->
            ModSettingsScreen(parent)
        }
    }
}
