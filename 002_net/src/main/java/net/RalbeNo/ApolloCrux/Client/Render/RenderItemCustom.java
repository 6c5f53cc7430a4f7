package net.RalbeNo.ApolloCrux.Client.Render;

import net.RalbeNo.ApolloCrux.Bridge.Items.ItemEdible;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.opengl.GL11;

/**
 * Item renderer with opacity for screens, the stack size in the mod's style, and a glow over
 * dropped gear of higher rarity.
 */
public class RenderItemCustom extends RenderItem {

	static RenderItemCustom instance;

	/** Glow colour per gear rarity (the "rarity" tag, 1 common .. 5). */
	static final int[] rarityColors = { 0xFFFFFF, 0xFFFFFF, 0x5AFF7A, 0x5A8AFF, 0xB05AFF, 0xFFB030 };

	public static RenderItemCustom getInstance() {
		if (instance == null) {
			instance = new RenderItemCustom();
			instance.func_76976_a(RenderManager.field_78727_a);
		}
		return instance;
	}

	public void renderItemIntoGUI(ItemStack itemStack, double posX, double posY) {
		renderItemIntoGUI(Main.mc.field_71466_p, Main.mc.func_110434_K(), itemStack, (int) posX, (int) posY, false, 1F);
	}

	/** The item's icon at opacity (0..1); effect is kept for the callers that ask for the glint path. */
	public void renderItemIntoGUI(FontRenderer fontRenderer, TextureManager textureManager, ItemStack itemStack, int posX, int posY, boolean effect, float opacity) {
		if (itemStack == null || opacity <= 0F) return;
		GL11.glPushMatrix();
		GL11.glEnable(GL11.GL_BLEND);
		OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
		GL11.glColor4f(1F, 1F, 1F, opacity);
		super.func_77015_a(fontRenderer, textureManager, itemStack, posX, posY);
		GL11.glColor4f(1F, 1F, 1F, 1F);
		GL11.glPopMatrix();
	}

	public void renderItemIntoGUI(FontRenderer fontRenderer, TextureManager textureManager, ItemStack itemStack, int posX, int posY, boolean effect, float opacity, boolean vanillaCall) {
		renderItemIntoGUI(fontRenderer, textureManager, itemStack, posX, posY, effect, opacity);
	}

	public void renderItemOverlayIntoGUI(FontRenderer fontRenderer, TextureManager textureManager, ItemStack itemStack, int posX, int posY, boolean drawStackSize) {
		if (itemStack != null && drawStackSize) drawItemStackSize(itemStack, posX, posY);
	}

	/** "x<count>" in small yellow text at the slot's lower right, for stacks of more than one. */
	public static void drawItemStackSize(ItemStack itemStack, int posX, int posY) {
		if (itemStack == null || itemStack.field_77994_a <= 1) return;
		drawItemStackSize(String.valueOf(itemStack.field_77994_a), posX, posY);
	}

	/** The same style with a container's own count text in place of the stack's size. */
	public static void drawItemStackSize(String count, int posX, int posY) {
		GL11.glPushMatrix();
		GL11.glTranslatef(0F, 0F, 200F);
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		RenderUtils.drawScaledText(Main.mc, EnumChatFormatting.YELLOW + "x" + count, 0.5D, posX + 17, posY + 12, true, 2);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glPopMatrix();
	}

	/** The held item when it is drawn in the hand; recovery items are used from quick selection, not held. */
	public static ItemStack getItemStackHand(AbstractClientPlayer player, ItemStack itemStack) {
		if (itemStack == null || itemStack.func_77973_b() instanceof ItemEdible) return null;
		return itemStack;
	}

	static double interpolate(double previous, double now, double partialTicks) {
		return previous + (now - previous) * partialTicks;
	}

	/**
	 * A turning glow under dropped gear whose rarity is above common, in the rarity's colour, drawn
	 * in the world pass relative to the camera.
	 */
	public static void renderShiny(EntityItem entityItem, double partialTicks) {
		ItemStack itemStack = entityItem.func_92059_d();
		if (itemStack == null || !itemStack.func_77942_o() || !itemStack.func_77978_p().func_74764_b("rarity")) return;
		int rarity = itemStack.func_77978_p().func_74762_e("rarity");
		if (rarity < 2) return;
		int color = rarityColors[Math.min(rarityColors.length - 1, rarity)];
		Entity camera = Main.mc.field_71451_h;
		if (camera == null) return;
		double x = interpolate(entityItem.field_70169_q, entityItem.field_70165_t, partialTicks) - interpolate(camera.field_70169_q, camera.field_70165_t, partialTicks);
		double y = interpolate(entityItem.field_70167_r, entityItem.field_70163_u, partialTicks) - interpolate(camera.field_70167_r, camera.field_70163_u, partialTicks);
		double z = interpolate(entityItem.field_70166_s, entityItem.field_70161_v, partialTicks) - interpolate(camera.field_70166_s, camera.field_70161_v, partialTicks);
		float spin = (entityItem.field_70173_aa + (float) partialTicks) * 3F;
		GL11.glPushMatrix();
		GL11.glTranslated(x, y + 0.05D, z);
		GL11.glRotatef(spin, 0F, 1F, 0F);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glDisable(GL11.GL_CULL_FACE);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
		GL11.glDepthMask(false);
		Tessellator tessellator = Tessellator.field_78398_a;
		float[] rgb = GLUtils.rgbFromColor(color);
		tessellator.func_78371_b(GL11.GL_TRIANGLE_FAN);
		tessellator.func_78369_a(rgb[0], rgb[1], rgb[2], 0.5F);
		tessellator.func_78377_a(0D, 0D, 0D);
		tessellator.func_78369_a(rgb[0], rgb[1], rgb[2], 0F);
		for (int i = 0; i <= 16; i++) {
			double angle = i * Math.PI / 8D, radius = i % 2 == 0 ? 0.45D : 0.25D;
			tessellator.func_78377_a(Math.cos(angle) * radius, 0D, Math.sin(angle) * radius);
		}
		tessellator.func_78381_a();
		GL11.glDepthMask(true);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_CULL_FACE);
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glPopMatrix();
	}
}
