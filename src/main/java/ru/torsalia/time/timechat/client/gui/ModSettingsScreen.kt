/*
 * Settings screen for the mod's enabled flag, format string and 12h/24h time format, all edited
 * through the shared ConfigManager.config object. The toggle buttons change config in memory at
 * once and relabel themselves. Text typed in the format field reaches config only when Save is
 * pressed. Only Save and Reset call ConfigManager.saveConfig, so leaving with Back keeps toggle
 * changes in memory but does not write them out.
 */
package ru.torsalia.time.timechat.client.gui

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561
import net.minecraft.class_342
import net.minecraft.class_4185
import net.minecraft.class_437
import ru.torsalia.time.timechat.client.config.ConfigManager

@Environment(EnvType.CLIENT)
class ModSettingsScreen(private val parent: class_437?) : class_437(class_2561.method_43471("mod.timechat.title")) {

    private lateinit var enabledButton: class_4185
    private lateinit var formatField: class_342
    private lateinit var timeFormatButton: class_4185
    private lateinit var saveButton: class_4185
    private lateinit var resetButton: class_4185

    /**
     * Holds the reference taken when the screen is built; every handler below reads and writes
     * through it.
     */
    private val config = ConfigManager.config

    override fun method_25426() {
        super.method_25426()

        // Widgets are 200 wide, so starting 100 left of half of field_22789 centres them; for
        // example, 400 gives x = 100.
        val centerX = field_22789 / 2 - 100
        val startY = field_22790 / 2 - 40

        // The label is chosen from the current flag, so a reopened screen shows the state already
        // held in config.
        enabledButton = class_4185.method_46430(
            class_2561.method_43471(if (config.enabled) "mod.timechat.enabled" else "mod.timechat.disabled")
        ) { toggleEnabled() }
            .method_46437(200, 20)
            .method_46433(centerX, startY)
            .method_46431()

        formatField = class_342(field_22793, centerX, startY + 30, 200, 20, class_2561.method_43471("mod.timechat.format")).apply {
            // The limit must be raised before the text is set, otherwise the default limit truncates it
            method_1880(50)
            method_1852(config.format)
            // The empty responder means typing changes only the field; config.format is updated
            // from it in saveConfig.
            method_1863 { }
        }

        timeFormatButton = class_4185.method_46430(
            class_2561.method_43471("mod.timechat.time_format.${config.time_format}")
        ) { toggleTimeFormat() }
            .method_46437(200, 20)
            .method_46433(centerX, startY + 60)
            .method_46431()

        saveButton = class_4185.method_46430(class_2561.method_43471("mod.timechat.save")) {
            saveConfig()
        }
            .method_46437(90, 20)
            .method_46433(centerX, startY + 100)
            .method_46431()

        resetButton = class_4185.method_46430(class_2561.method_43471("mod.timechat.reset")) {
            resetConfig()
        }
            .method_46437(90, 20)
            .method_46433(centerX + 110, startY + 100)
            .method_46431()

        method_37063(
            class_4185.method_46430(class_2561.method_43471("mod.timechat.back")) {
                // Back returns to parent without saving; the null-safe call does nothing when
                // field_22787 is null.
                field_22787?.method_1507(parent)
            }
                .method_46437(90, 20)
                .method_46433(centerX + 55, startY + 130)
                .method_46431()
        )

        method_37063(enabledButton)
        method_37063(formatField)
        method_37063(timeFormatButton)
        method_37063(saveButton)
        method_37063(resetButton)
    }

    private fun toggleEnabled() {
        config.enabled = !config.enabled
        enabledButton.method_25355(class_2561.method_43471(
            if (config.enabled) "mod.timechat.enabled" else "mod.timechat.disabled"
        ))
    }

    private fun toggleTimeFormat() {
        // Any value other than "24h", including an unexpected one, becomes "24h", so the cycle
        // recovers from a bad stored value.
        config.time_format = if (config.time_format == "24h") "12h" else "24h"
        // The translation key is built from the value; for example, "12h" gives
        // mod.timechat.time_format.12h.
        timeFormatButton.method_25355(class_2561.method_43471("mod.timechat.time_format.${config.time_format}"))
    }

    private fun saveConfig() {
        config.format = formatField.method_1882()
        ConfigManager.saveConfig()
    }

    /**
     * Restores the defaults and saves them at once; each widget is updated by hand because none of
     * them follows config changes.
     */
    private fun resetConfig() {
        config.enabled = true
        config.format = "&7[HH:mm:ss]&r"
        config.time_format = "24h"
        formatField.method_1852(config.format)
        enabledButton.method_25355(class_2561.method_43471("mod.timechat.enabled"))
        timeFormatButton.method_25355(class_2561.method_43471("mod.timechat.time_format.24h"))
        ConfigManager.saveConfig()
    }
}
