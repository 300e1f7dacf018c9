/*
 * Tests how loadConfig treats a missing, broken, partial or empty file. Each case first sets a
 * non-default config, so leftover values would show.
 */
package ru.torsalia.time.timechat.client.config

import java.io.File
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import ru.torsalia.time.timechat.client.savedConfig

class ConfigManagerTest {
    private val file = File("config/timechat.json")

    private fun load(content: String?): ConfigManager.Config {
        file.delete()
        // mkdirs is needed because the config folder may not exist yet.
        if (content != null) file.apply { parentFile.mkdirs() }.writeText(content)
        ConfigManager.config = ConfigManager.Config(false, "x", "12h")
        ConfigManager.loadConfig()
        return ConfigManager.config
    }

    @Test
    fun missingOrMalformedFileIsWrittenWithDefaults() {
        // null means no file at all, and the second entry is truncated JSON.
        for (content in listOf(null, "{\"enabled\": ")) {
            assertEquals(ConfigManager.Config(), load(content))
            assertEquals(ConfigManager.Config(), savedConfig())
        }
    }

    @Test
    fun partialOrEmptyFileKeepsDefaultsAndIsNotRewritten() {
        assertEquals(ConfigManager.Config(time_format = "12h"), load("{\"time_format\": \"12h\"}"))
        // An empty file gives the defaults, yet the file stays empty because it is not rewritten.
        assertEquals(ConfigManager.Config(), load(""))
        assertEquals("", file.readText())
    }
}
