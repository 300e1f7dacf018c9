// Stand-in for the Minecraft client under its intermediary names: texts, a screen with its widgets,
// key bindings and the chat HUD. It draws nothing: what the player would see is printed as lines.
package net.minecraft

import java.util.function.Consumer

/** Text: a literal or a translation key, then its appended parts. */
open class class_2561(private val literal: String?, private val key: String?) {
    protected val siblings = mutableListOf<class_2561>()

    fun getString(): String = (literal ?: language[key] ?: key) + siblings.joinToString("") { it.getString() }

    companion object {
        /** The loaded language file: translation key to English text. */
        val language = HashMap<String, String>()

        fun method_43471(key: String) = class_5250(null, key)
        fun method_43470(literal: String) = class_5250(literal, null)
    }
}

class class_5250(literal: String?, key: String?) : class_2561(literal, key) {
    fun method_10852(text: class_2561): class_5250 = apply { siblings += text }
}

/** Text renderer. */
class class_327

/** A widget with its label. */
open class class_339(var message: class_2561) {
    fun method_25355(text: class_2561) {
        message = text
    }
}

/** Button. */
class class_4185(message: class_2561, private val onPress: class_4241) : class_339(message) {
    fun press() = onPress.onPress(this)

    override fun toString() = "[${message.getString()}]"

    fun interface class_4241 {
        fun onPress(button: class_4185)
    }

    /** Builder: size and position only place the button, which is not drawn here. */
    class class_7840(private val message: class_2561, private val onPress: class_4241) {
        fun method_46437(width: Int, height: Int) = this
        fun method_46433(x: Int, y: Int) = this
        fun method_46431() = class_4185(message, onPress)
    }

    companion object {
        fun method_46430(message: class_2561, onPress: class_4241) = class_7840(message, onPress)
    }
}

/** Text field. */
class class_342(textRenderer: class_327, x: Int, y: Int, width: Int, height: Int, message: class_2561) : class_339(message) {
    private var maxLength = 32
    private var text = ""
    private var changedListener: Consumer<String>? = null

    fun method_1880(maxLength: Int) {
        this.maxLength = maxLength
    }

    fun method_1852(text: String) {
        this.text = text.take(maxLength)
        changedListener?.accept(this.text)
    }

    fun method_1863(listener: Consumer<String>) {
        changedListener = listener
    }

    fun method_1882() = text

    override fun toString() = "${message.getString()}: $text"
}

/** Screen. */
open class class_437(val title: class_2561) {
    var field_22787: class_310? = null
    var field_22789 = 0
    var field_22790 = 0
    val field_22793 = class_327()
    val children = mutableListOf<class_339>()

    /** Init with the client and window size, adding the widgets anew. */
    fun method_25423(client: class_310, width: Int, height: Int) {
        field_22787 = client
        field_22789 = width
        field_22790 = height
        children.clear()
        method_25426()
    }

    open fun method_25426() {}

    fun <T : class_339> method_37063(widget: T): T = widget.also { children += it }
}

/** Input utilities: the key type. */
class class_3675 {
    enum class class_307 { field_1668 }
}

/** Key binding: counts presses until they are asked for. */
class class_304(val translationKey: String, val type: class_3675.class_307, val code: Int, val category: String) {
    var timesPressed = 0

    fun method_1436(): Boolean {
        if (timesPressed == 0) return false
        timesPressed--
        return true
    }
}

/** Chat HUD. */
class class_338 {
    fun method_1812(text: class_2561) = println("[CHAT] ${text.getString()}")
}

/** In-game HUD: the chat and the action bar. */
class class_329 {
    private val chatHud = class_338()

    fun method_1743() = chatHud

    fun method_1758(text: class_2561, tinted: Boolean) = println("[ACTION BAR] ${text.getString()}")
}

/** The client: its open screen and HUD. */
class class_310 private constructor() {
    var field_1755: class_437? = null
    val field_1705 = class_329()

    fun method_1507(screen: class_437?) {
        field_1755 = screen
        screen?.method_25423(this, 427, 240)
        printScreen()
    }

    fun printScreen() {
        val screen = field_1755 ?: return println("no screen")
        println(screen.title.getString())
        screen.children.forEach(::println)
    }

    companion object {
        private val instance = class_310()

        fun method_1551() = instance
    }
}
