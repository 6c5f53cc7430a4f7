/*
 * Overrides the vanilla first-person item pass. Each frame it refreshes the static itemToRender
 * from the player's current item through RenderItemCustom.getItemStackHand. The vanilla drawing is
 * called only when that returns an item.
 */
package net.RalbeNo.ApolloCrux.Client.Render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.item.ItemStack;

/**
 * First-person item renderer: the vanilla hand is drawn only while the player holds an item shown
 * in hand (the body draws the empty arms), and that item is kept for the holding animation.
 */
public class ItemRendererCustom extends ItemRenderer {

	/** The item the player holds in first person, null when the hand is empty. */
	public static ItemStack itemToRender = null;

	final Minecraft mc;

	public ItemRendererCustom(Minecraft mc) {
		super(mc);
		this.mc = mc;
	}

	@Override
	public void func_78440_a(float partialTicks) {
		// With no player loaded it is null, which also skips drawing. Otherwise getItemStackHand
		// decides from the player's current inventory item.
		itemToRender = this.mc.field_71439_g == null ? null : RenderItemCustom.getItemStackHand(this.mc.field_71439_g, this.mc.field_71439_g.field_71071_by.func_70448_g());
		// Skipping the super call means nothing is drawn in first person this frame.
		if (itemToRender != null) super.func_78440_a(partialTicks);
	}
}
