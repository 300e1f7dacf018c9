/*
 * Drives the settings screen with key, click and type commands, then compares the printed title
 * and widgets. After Save and Reset it also checks the JSON file on disk.
 */
package ru.torsalia.time.timechat.client

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import ru.torsalia.time.timechat.client.config.ConfigManager

class SettingsScreenTest {
    /**
     * These are the seven lines printed for an open screen, in widget order, with button labels in
     * brackets.
     */
    private fun screen(enabled: String, format: String, timeFormat: String) =
        listOf("Timechat Settings", "[Back]", "[$enabled]", "Format: $format", "[$timeFormat]", "[Save]", "[Reset]")

    private val defaultScreen = screen("Enabled", "&7[HH:mm:ss]&r", "24h")

    @BeforeEach
    fun reset() = Console.reset()

    @Test
    fun f7OpensTheScreenOverTheOpenOne() {
        // 296 is the GLFW code for F7. No binding uses 65, so that key prints nothing.
        assertEquals(emptyList<String>(), Console.run("key 65"))
        assertEquals(defaultScreen, Console.run("key 296"))
        // F7 over an open settings screen opens a second one, whose Back returns to the first. Two
        // Backs are needed to reach no screen.
        assertEquals(defaultScreen + defaultScreen + "no screen", Console.run("key 296", "click Back", "click Back"))
    }

    @Test
    fun settingsAreToggledEditedSavedAndReset() {
        // This is 60 characters. The field keeps the first 50, so the screen and the saved file
        // hold only those.
        val long = "&e" + "x".repeat(58)
        Console.run("key 296", "click Enabled", "click 24h", "type $long")
        assertEquals(screen("Disabled", long.take(50), "12h"), Console.run("screen"))
        Console.run("click Save")
        assertEquals(ConfigManager.Config(false, long.take(50), "12h"), savedConfig())

        // Reset drops the unsaved toggle and text and writes the defaults to the file at once.
        Console.run("click Disabled", "type other", "click Reset")
        assertEquals(defaultScreen, Console.run("screen"))
        assertEquals(ConfigManager.Config(), savedConfig())
        assertEquals(listOf("no screen"), Console.run("click Back"))
    }

    @Test
    fun modMenuOpensTheScreenWithItsParent() {
        assertEquals(defaultScreen + "no screen", Console.run("modmenu", "click Back"))
        // drop(7) skips the screen that F7 printed. Back from the Mod Menu screen returns to that
        // screen.
        assertEquals(defaultScreen + defaultScreen, Console.run("key 296", "modmenu", "click Back").drop(7))
    }

    @Test
    fun dataGeneratorCreatesOnePack() {
        assertEquals(listOf("packs created: 1"), Console.run("datagen"))
    }
}
