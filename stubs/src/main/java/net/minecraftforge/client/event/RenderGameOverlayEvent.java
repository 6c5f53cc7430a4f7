// Stand-in for Forge 1.7.10 net.minecraftforge.client.event.RenderGameOverlayEvent: the in-game overlay is drawn; Pre (cancelable) and Post for each element type, plus Text and Chat.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

import java.util.ArrayList;

import net.minecraft.client.gui.ScaledResolution;

public class RenderGameOverlayEvent extends Event {
    public enum ElementType {
        ALL,
        HELMET,
        PORTAL,
        CROSSHAIRS,
        HEALTH,
        ARMOR,
        FOOD,
        HEALTHMOUNT,
        AIR,
        EXPERIENCE,
        JUMPBAR,
        CHAT,
        PLAYER_LIST,
        DEBUG,
        TEXT
    }

    public final ScaledResolution resolution;
    public final ElementType type;

    /** The parent event of one overlay frame; Pre/Post/Text/Chat copy its resolution. */
    public RenderGameOverlayEvent(float partialTicks, ScaledResolution resolution, int mouseX, int mouseY) {
        this.resolution = resolution;
        this.type = null;
    }

    private RenderGameOverlayEvent(RenderGameOverlayEvent parent, ElementType type) {
        this.resolution = parent.resolution;
        this.type = type;
    }

    @Cancelable
    public static class Pre extends RenderGameOverlayEvent {
        public Pre(RenderGameOverlayEvent parent, ElementType type) {
            super(parent, type);
        }
    }

    public static class Post extends RenderGameOverlayEvent {
        public Post(RenderGameOverlayEvent parent, ElementType type) {
            super(parent, type);
        }
    }

    /** Before the corner text lines are drawn; cancelling hides them. */
    @Cancelable
    public static class Text extends Pre {
        /**
         * The left and right lists are dropped; Forge keeps them as fields that listeners can
         * edit.
         */
        public Text(RenderGameOverlayEvent parent, ArrayList<String> left, ArrayList<String> right) {
            super(parent, ElementType.TEXT);
        }
    }

    /** Where the chat box is drawn; listeners may move it. */
    @Cancelable
    public static class Chat extends Pre {
        public int posX;
        public int posY;

        public Chat(RenderGameOverlayEvent parent, int posX, int posY) {
            super(parent, ElementType.CHAT);
            this.posX = posX;
            this.posY = posY;
        }
    }
}
