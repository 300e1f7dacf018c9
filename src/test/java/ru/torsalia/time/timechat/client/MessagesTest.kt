/*
 * Checks how the mod rewrites received messages: it sends chat, game and action-bar commands to
 * the client and matches the printed lines. Each test first restores the default config, because
 * the config is shared by all tests.
 */
package ru.torsalia.time.timechat.client

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import ru.torsalia.time.timechat.client.config.ConfigManager

class MessagesTest {
    @BeforeEach
    fun reset() = Console.reset()

    private fun assertShown(pattern: String, vararg commands: String) {
        val shown = Console.run(*commands)
        // Exactly one line must print, so a dropped or doubled message also fails.
        assertTrue(shown.size == 1 && Regex(pattern).matches(shown[0]), "$shown does not match $pattern")
    }

    @Test
    fun chatMessagesGetThePrefix() {
        // The &7 and &r codes of the default format are printed as §7 and §r.
        assertShown("""\[CHAT] §7\[\d\d:\d\d:\d\d]§r hello there""", "chat hello there")
    }

    @Test
    fun gameMessagesGetThePrefixButTheActionBarDoesNot() {
        assertShown("""\[CHAT] §7\[\d\d:\d\d:\d\d]§r joined""", "game joined")
        assertEquals(listOf("[ACTION BAR] 64 blocks"), Console.run("overlay 64 blocks"))
    }

    @Test
    fun disabledLeavesMessagesAsTheyCame() {
        ConfigManager.config.enabled = false
        assertEquals(listOf("[CHAT] hello", "[CHAT] joined"), Console.run("chat hello", "game joined"))
    }

    @Test
    fun twelveHourTimeAndShorterTokens() {
        ConfigManager.config.time_format = "12h"
        ConfigManager.config.format = "<HH:mm:ss|HH:mm|HH>"
        // The backreferences make HH:mm and HH repeat the hour and minute of the full token. Only
        // the full token ends in AM or PM, for example <03:07:09 PM|03:07|03>.
        assertShown("""\[CHAT] <((0[1-9]|1[0-2]):\d\d):\d\d [AP]M\|\1\|\2> hi""", "chat hi")
    }
}
