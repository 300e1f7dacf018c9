/*
 * Starting the mod with no config file must write the default config and register only the F7
 * binding, code 296.
 */
package ru.torsalia.time.timechat.client

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import ru.torsalia.time.timechat.client.config.ConfigManager

class StartTest {
    @Test
    fun startWritesDefaultConfigAndRegistersF7() {
        // No commands are run; the call only triggers Console's setup.
        Console.run()
        assertEquals(ConfigManager.Config(), ConfigManager.config)
        assertEquals(ConfigManager.Config(), savedConfig())
        assertEquals(listOf("key.timechat.settings 296"), KeyBindingHelper.registered.map { "${it.translationKey} ${it.code}" })
    }
}
