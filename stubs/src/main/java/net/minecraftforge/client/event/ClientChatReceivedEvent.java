// Stand-in for Forge 1.7.10 net.minecraftforge.client.event.ClientChatReceivedEvent: a chat line reaches the client; listeners may replace or cancel it.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.util.IChatComponent;

@Cancelable
public class ClientChatReceivedEvent extends Event {
    public IChatComponent message;

    public ClientChatReceivedEvent(IChatComponent message) {
        this.message = message;
    }
}
