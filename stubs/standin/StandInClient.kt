// Stand-in for the host: Fabric Loader starting the mod from fabric.mod.json, and the Minecraft client
// with the player, whose part is taken by commands read one a line from standard input.
package standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.terraformersmc.modmenu.api.ModMenuApi
import java.time.Instant
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator
import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_342
import net.minecraft.class_4185

object StandInClient {
    private val classLoader get() = Thread.currentThread().contextClassLoader
    private lateinit var mod: JsonObject

    private fun readJson(path: String): JsonObject =
        classLoader.getResourceAsStream(path)!!.reader().use { JsonParser.parseReader(it).asJsonObject }

    /** Creates the entrypoints of that kind, in the order fabric.mod.json lists them. */
    private fun <T> entrypoints(kind: String): List<T> =
        mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)?.map {
            @Suppress("UNCHECKED_CAST")
            Class.forName(it.asString, true, classLoader).getDeclaredConstructor().newInstance() as T
        } ?: emptyList()

    fun start() {
        mod = readJson("fabric.mod.json")
        readJson("assets/${mod["id"].asString}/lang/en_us.json").entrySet().forEach { class_2561.language[it.key] = it.value.asString }
        entrypoints<ModInitializer>("main").forEach { it.onInitialize() }
        entrypoints<ClientModInitializer>("client").forEach { it.onInitializeClient() }
    }

    fun handle(line: String) {
        val command = line.substringBefore(' ')
        val argument = line.substringAfter(' ', "")
        val client = class_310.method_1551()
        val screen = client.field_1755
        when (command) {
            "key" -> {
                KeyBindingHelper.registered.filter { it.code == argument.toIntOrNull() }.forEach { it.timesPressed++ }
                ClientTickEvents.END_CLIENT_TICK.listeners.forEach { it.onEndTick(client) }
            }
            "chat", "game", "overlay" -> {
                val message = class_2561.method_43470(argument)
                val overlay = command == "overlay"
                val allowed = if (command == "chat") {
                    // Signed message, sender and parameters are all passed as null. Fabric API
                    // always passes the message type parameters for a chat message.
                    ClientReceiveMessageEvents.ALLOW_CHAT.listeners.all { it.allowReceiveChatMessage(message, null, null, null, Instant.now()) }
                } else {
                    ClientReceiveMessageEvents.ALLOW_GAME.listeners.all { it.allowReceiveGameMessage(message, overlay) }
                }
                if (allowed && overlay) client.field_1705.method_1758(message, false)
                if (allowed && !overlay) client.field_1705.method_1743().method_1812(message)
            }
            "modmenu" -> entrypoints<ModMenuApi>("modmenu").firstNotNullOfOrNull { it.getModConfigScreenFactory() }
                ?.let { client.method_1507(it.create(screen)) }
            "click" -> screen?.children?.filterIsInstance<class_4185>()?.firstOrNull { it.message.getString() == argument }?.press()
                ?: println("no button $argument")
            "type" -> screen?.children?.filterIsInstance<class_342>()?.firstOrNull()?.method_1852(argument) ?: println("no text field")
            "screen" -> client.printScreen()
            "datagen" -> {
                val generator = FabricDataGenerator()
                entrypoints<DataGeneratorEntrypoint>("fabric-datagen").forEach { it.onInitializeDataGenerator(generator) }
                println("packs created: ${generator.packs.size}")
            }
            else -> println("unknown command: $line")
        }
    }

    @JvmStatic
    fun main(args: Array<String>) {
        start()
        generateSequence(::readLine).forEach(::handle)
    }
}
