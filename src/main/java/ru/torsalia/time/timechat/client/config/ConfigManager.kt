/*
 * Holds the client settings in memory and persists them as pretty-printed JSON in
 * config/timechat.json, a path relative to the working directory. loadConfig replaces config with
 * the file's contents. If the file is missing or unreadable, it falls back to defaults and writes
 * them out. saveConfig writes the current object back.
 */
package ru.torsalia.time.timechat.client.config

import com.google.gson.GsonBuilder

import java.io.File
import java.nio.file.Files

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

@Environment(EnvType.CLIENT)
object ConfigManager {
    @Environment(EnvType.CLIENT)
    data class Config(
        var enabled: Boolean = true,
        var format: String = "&7[HH:mm:ss]&r",
        var time_format: String = "24h"
    )

    /**
     * Starts as defaults, so reads made before loadConfig still get a usable value.
     */
    var config = Config()
    private val configFile = File("config/timechat.json")
    private val gson = GsonBuilder().setPrettyPrinting().create()

    fun loadConfig() {
        if (configFile.exists()) {
            try {
                val jsonContent = String(Files.readAllBytes(configFile.toPath()), Charsets.UTF_8)
                val loadedConfig = gson.fromJson(jsonContent, Config::class.java)
                // fromJson returns null for an empty file, which also falls back to defaults but
                // leaves the file as it is.
                config = loadedConfig ?: Config()
            } catch (e: Exception) {
                println("Failed to load config, resetting to default: ${e.message}")
                config = Config()
                saveConfig()
            }
        } else {
            config = Config()
            saveConfig()
        }
    }

    fun saveConfig() {
        try {
            // Creates config/ if absent. Failures are only printed, so after a failed save the
            // in-memory config stays in effect but is not stored.
            configFile.parentFile.mkdirs()
            Files.writeString(configFile.toPath(), gson.toJson(config))
        } catch (e: Exception) {
            println("Failed to save config: ${e.message}")
        }
    }
}
