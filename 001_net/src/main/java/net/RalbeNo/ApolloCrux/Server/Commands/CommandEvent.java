/*
 * Holds one constant, the coloured "[Event] " chat prefix, which ends in a reset so the message
 * after it starts with default formatting.
 */
package net.RalbeNo.ApolloCrux.Server.Commands;

import net.minecraft.util.EnumChatFormatting;

/**
 * Server messages about events and their items start with this prefix.
 */
public class CommandEvent {

	public static final String commandPrefix = EnumChatFormatting.DARK_GRAY + "[" + EnumChatFormatting.GOLD + "Event" + EnumChatFormatting.DARK_GRAY + "] " + EnumChatFormatting.RESET;

}
