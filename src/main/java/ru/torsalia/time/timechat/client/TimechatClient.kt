/*
 * Adds a wall-clock timestamp to incoming chat and game messages on the client. At startup the
 * config is loaded, and an F7 key binding is registered and polled every client tick to open the
 * settings screen. Two message listeners cancel each eligible message and re-add a copy prefixed
 * with the configured format. Every listener reads ConfigManager.config at the moment a message
 * arrives, so changes to it take effect on the next message.
 */
package ru.torsalia.time.timechat.client

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents
import net.minecraft.class_2561
import net.minecraft.class_304
import net.minecraft.class_310
import net.minecraft.class_3675
import org.lwjgl.glfw.GLFW

import ru.torsalia.time.timechat.client.config.ConfigManager
import ru.torsalia.time.timechat.client.gui.ModSettingsScreen

@Environment(EnvType.CLIENT)
class TimechatClient : ClientModInitializer {
    private lateinit var settingsKey: class_304

    /**
     * Gives HH:mm:ss, or hh:mm:ss with an AM/PM marker only when time_format is exactly "12h"; any
     * other value gives 24-hour time, and a disabled config gives an empty string. At 14:05:09
     * this is "14:05:09", or "02:05:09 PM" in an English locale.
     */
    fun getTime(): String {
        if (!ConfigManager.config.enabled) return ""
        
        val currentDateTime = LocalDateTime.now()
        val is12h = ConfigManager.config.time_format == "12h"
        val pattern = if (is12h) "hh:mm:ss a" else "HH:mm:ss"
        
        return currentDateTime.format(DateTimeFormatter.ofPattern(pattern))
    }

    override fun onInitializeClient() {
        // Reads or creates config/timechat.json before any listener can consult the settings.
        ConfigManager.loadConfig()

        settingsKey = KeyBindingHelper.registerKeyBinding(class_304(
            "key.timechat.settings",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_F7,
            "category.timechat.settings"
        ))
        
        // Runs at the end of every tick, and the while loop opens the settings screen once for
        // each time method_1436 returns true.
        ClientTickEvents.END_CLIENT_TICK.register(ClientTickEvents.EndTick { client ->
            while (settingsKey.method_1436()) {
                client.method_1507(ModSettingsScreen(client.field_1755))
            }
        })
        
        // Returning false cancels the normal display of the chat message, so the prefixed copy
        // added below replaces it instead of appearing twice. A disabled config lets the message
        // through unchanged.
        ClientReceiveMessageEvents.ALLOW_CHAT.register(ClientReceiveMessageEvents.AllowChat { msg, signedMessage, sender, params, time ->
            if (!ConfigManager.config.enabled) return@AllowChat true
            val timePrefix = getTime()
            // Tokens are replaced longest first, because replacing HH earlier would also eat the
            // HH inside HH:mm:ss. With "&7[HH:mm:ss]&r" at 14:05:09 this yields "§7[14:05:09]§r".
            // In 12h mode the full token becomes "02:05:09 PM", while HH:mm and HH take its first
            // 5 and 2 characters. Ampersands become section signs, which Minecraft reads as colour
            // codes.
            val processedFormat = ConfigManager.config.format
                .replace("HH:mm:ss", timePrefix)
                .replace("HH:mm", timePrefix.substring(0, 5))
                .replace("HH", timePrefix.substring(0, 2))
                .replace("&", "§")
            // The trailing space separates the prefix from the original message, which
            // method_10852 appends after it.
            val modifiedMessage = class_2561.method_43470("$processedFormat ")
            modifiedMessage.method_10852(msg)
            class_310.method_1551().field_1705.method_1743().method_1812(modifiedMessage)

            false
        })
        
        // Applies the same rewrite to game messages, but overlay messages are left alone so only
        // chat-area lines get a timestamp.
        ClientReceiveMessageEvents.ALLOW_GAME.register(ClientReceiveMessageEvents.AllowGame { message, overlay ->
            if (!ConfigManager.config.enabled || overlay) return@AllowGame true
            val timePrefix = getTime()
            val processedFormat = ConfigManager.config.format
                .replace("HH:mm:ss", timePrefix)
                .replace("HH:mm", timePrefix.substring(0, 5))
                .replace("HH", timePrefix.substring(0, 2))
                .replace("&", "§")
            val modifiedMessage = class_2561.method_43470("$processedFormat ")
            modifiedMessage.method_10852(message)
            class_310.method_1551().field_1705.method_1743().method_1812(modifiedMessage)
            return@AllowGame false
        })
    }
}
