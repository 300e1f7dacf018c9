// Stand-in for Fabric API's received message events; a listener returning false drops the message.
// The signed message, sender and parameters stay untyped: the mod never reads them.
package net.fabricmc.fabric.api.client.message.v1

import java.time.Instant
import net.fabricmc.fabric.api.event.Event
import net.minecraft.class_2561

object ClientReceiveMessageEvents {
    @JvmField val ALLOW_CHAT = Event<AllowChat>()
    @JvmField val ALLOW_GAME = Event<AllowGame>()

    fun interface AllowChat {
        fun allowReceiveChatMessage(message: class_2561, signedMessage: Any?, sender: Any?, params: Any?, receptionTimestamp: Instant): Boolean
    }

    fun interface AllowGame {
        fun allowReceiveGameMessage(message: class_2561, overlay: Boolean): Boolean
    }
}
