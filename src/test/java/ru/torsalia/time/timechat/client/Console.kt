package ru.torsalia.time.timechat.client

import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import net.minecraft.class_310
import ru.torsalia.time.timechat.client.config.ConfigManager
import standin.StandInClient

fun savedConfig(): ConfigManager.Config = Gson().fromJson(File("config/timechat.json").readText(), ConfigManager.Config::class.java)

/** Starts the mod as the stand-in client does, once a JVM (surefire gives each test class its own), with no config file. */
object Console {
    init {
        File("config/timechat.json").delete()
        StandInClient.start()
    }

    /** Default config and no screen open. */
    fun reset() {
        ConfigManager.config = ConfigManager.Config()
        class_310.method_1551().field_1755 = null
    }

    /** Runs console commands and returns the lines that they print. */
    fun run(vararg commands: String): List<String> {
        val output = ByteArrayOutputStream()
        val console = System.out
        System.setOut(PrintStream(output, true, Charsets.UTF_8))
        commands.forEach(StandInClient::handle)
        System.setOut(console)
        return output.toString(Charsets.UTF_8).lines().filter(String::isNotEmpty)
    }
}
