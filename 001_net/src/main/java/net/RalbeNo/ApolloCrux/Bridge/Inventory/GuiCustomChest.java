/*
 * Client screen for a global chest tab. Initialising the screen clears the button list and adds
 * one button per tab above the frame, disabling the button for the open tab. A click sends the
 * window id and the button id to the server as a container button click, and ContainerCustomChest
 * switches tabs there. The background is a translucent fill with a title and the notices held in
 * the static fields.
 */
package net.RalbeNo.ApolloCrux.Bridge.Inventory;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.EnumChatFormatting;

/**
 * Global chest screen with one button per tab. The server fills the statics: tab2Items when the
 * third tab holds items, enderChestItems when the vanilla ender chest still does, and a message
 * that is shown for five seconds from messageTime.
 */
@SideOnly(Side.CLIENT)
public class GuiCustomChest extends GuiContainerCustom {

	public static boolean tab2Items = false;
	public static boolean enderChestItems = false;
	public static String message = null;
	public static long messageTime = 0;

	private final ContainerCustomChest container;

	public GuiCustomChest(ContainerCustomChest container) {
		super(container);
		this.container = container;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		this.field_146292_n.clear();
		for (int tab = 0; tab < ContainerCustomChest.tabCount; tab++) {
			// Buttons are 40 by 14, spaced 42 apart and placed 14 pixels above the top. For
			// example, the third button starts 21 + 2 * 42 = 105 pixels in and is labelled "Tab
			// 3".
			GuiButton button = new GuiButton(tab, this.field_147003_i + 21 + tab * 42, this.field_147009_r - 14, 40, 14, "Tab " + (tab + 1) + (tab == 2 && tab2Items ? "*" : ""));
			button.field_146124_l = tab != this.container.tab;
			this.field_146292_n.add(button);
		}
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		this.field_146297_k.field_71442_b.func_78756_a(this.container.field_75152_c, button.field_146127_k);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		int x = this.field_147003_i, y = this.field_147009_r;
		// The fill colour is ARGB: alpha 0xC0 over a near-black grey.
		func_73734_a(x, y, x + this.field_146999_f, y + this.field_147000_g, 0xC0101010);
		this.field_146289_q.func_78276_b("Global Chest", x + 21, y + 6, 0xFFFFFF);
		if (enderChestItems)
			this.field_146289_q.func_78276_b(EnumChatFormatting.GOLD + "Your Ender Chest still holds items", x + 21, y + 76, 0xFFFFFF);
		if (message != null && BridgeUtils.getTimeSince(messageTime) < 5000)
			this.field_146289_q.func_78276_b(message, x + 21, y + 174, 0xFFFFFF);
	}
}
