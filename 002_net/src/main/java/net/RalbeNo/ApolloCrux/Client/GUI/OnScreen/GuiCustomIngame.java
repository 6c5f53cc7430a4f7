/*
 * Replaces the Forge in-game HUD with a custom overlay. func_73830_a runs once per rendered frame:
 * it builds a fresh ScaledResolution and a parent RenderGameOverlayEvent, then draws its layers in
 * a fixed order (vignette or blend reset, helmet, portal, air and a custom hot bar, sleep fade,
 * HUD and debug text, record message, scoreboard, chat, player list). Most layers are bracketed by
 * pre/post events that listeners can cancel or follow, and all of these events share the
 * eventParent of the current frame, so func_73830_a must run before any of them. Status rows stack
 * upward from the bottom through left_height and right_height, which are reset to 39 at the start
 * of each frame. Held-item text fading is split between hotBarTextFade, which counts timeToFade
 * down, and renderToolHightlight, which reads it; the player list keeps its fade-in/fade-out state
 * across frames in instance fields.
 */
package net.RalbeNo.ApolloCrux.Client.GUI.OnScreen;

import RalveNor.JRMCore.items.ItemVanity;

import cpw.mods.fml.common.FMLCommonHandler;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.RalbeNo.ApolloCrux.Bridge.Items.ItemEdible;
import net.RalbeNo.ApolloCrux.Bridge.Items.ItemEvent;
import net.RalbeNo.ApolloCrux.Bridge.Items.ItemRecovery;
import net.RalbeNo.ApolloCrux.Bridge.Items.ItemSuperCoin;
import net.RalbeNo.ApolloCrux.Bridge.Items.ItemTpBooster;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Gear.ArmorSetup;
import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Gear.ClothingSetup;
import net.RalbeNo.ApolloCrux.Bridge.Utils.ExtendedPlayer;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Client.Events.SUBEvents;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.EscapeMenu;
import net.RalbeNo.ApolloCrux.Client.GUI.GuiRender;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Environment.EnvironmentUtils;
import net.RalbeNo.ApolloCrux.Client.Render.RenderItemCustom;
import net.RalbeNo.ApolloCrux.Client.Render.Sky.CustomSky;
import net.RalbeNo.ApolloCrux.Client.Utils.CinematicUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientKeyHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ApolloConfig;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ConfigHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.LaunchInfo;
import net.RalbeNo.ApolloCrux.Client.Utils.MovieUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.UrlWalker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.GuiPlayerInfo;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.util.Direction;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.FoodStats;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.client.GuiIngameForge;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import static net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType.*;

/**
 * The public static flags below let other classes switch single layers on or off. Because they are
 * static, they are shared by every instance of this overlay.
 */
public class GuiCustomIngame extends GuiIngameForge {
	private static final ResourceLocation WIDGITS = new ResourceLocation("textures/gui/widgets.png");
	private static final int WHITE = 0xFFFFFF;
	/**
	 * renderHealthMount, renderFood and renderJumpBar are recomputed from the riding state at the
	 * start of every frame, so any value set on them from outside only lasts until the next frame.
	 */
	public static boolean renderHelmet = true;
	public static boolean renderPortal = true;
	public static boolean renderHotbar = true;
	public static boolean renderCrosshairs = true;
	public static boolean renderBossHealth = true;
	public static boolean renderHealth = true;
	public static boolean renderArmor = true;
	public static boolean renderFood = true;
	public static boolean renderHealthMount = true;
	public static boolean renderAir = true;
	public static boolean renderExperience = true;
	public static boolean renderJumpBar = true;
	public static boolean renderObjective = true;
	/**
	 * Distance in pixels from the bottom of the screen for the next status row on the left side.
	 * Each left-side row drawn raises it; right_height plays the same role for the right side and
	 * is not redeclared here.
	 */
	public static int left_height = 39;
	/**
	 * Holds the resolution of the most recent frame; it stays null until func_73830_a has run
	 * once.
	 */
	private ScaledResolution res = null;
	/**
	 * Static, so each newly constructed overlay replaces the Chat instance that every other reader
	 * sees.
	 */
	public static Chat chat = null;
	private FontRenderer fontrenderer = null;
	/**
	 * Parent of every pre/post/Text/Chat event fired during one frame. It is null until the first
	 * frame, so pre and post must not be called before func_73830_a.
	 */
	private RenderGameOverlayEvent eventParent;
	private static final String MC_VERSION = "1.7.10";
	/**
	 * Normalised RGB colours in the range 0 to 1, filled by renderHotbar2. Colour 1 tints the
	 * border and the selected slot, and colour 2 tints the backing.
	 */
	static float[] hotBarGuiColor1;
	static float[] hotBarGuiColor2;

	public GuiCustomIngame(Minecraft m) {
		super(m);
		// The chat is created together with the overlay, so the static field points at the chat of
		// the latest overlay.
		chat = new Chat(m);
	}

	@Override
	public void func_73830_a(float partialTicks, boolean hasScreen, int mouseX, int mouseY) {
		// Recomputing the resolution every frame picks up window resizes and GUI-scale changes.
		// The event built from it on the next line is the parent for every event fired in this
		// frame.
		res = new ScaledResolution(Main.mc, Main.mc.field_71443_c, Main.mc.field_71440_d);
		eventParent = new RenderGameOverlayEvent(partialTicks, res, mouseX, mouseY);
		int width = res.func_78326_a();
		int height = res.func_78328_b();
		// Mount health is shown only while riding a living entity, and food only while riding
		// nothing, so the two never appear together on the right side.
		renderHealthMount = Main.mc.field_71439_g.field_70154_o instanceof EntityLivingBase; // ridingEntity
		renderFood = Main.mc.field_71439_g.field_70154_o == null; // ridingEntity
		renderJumpBar = Main.mc.field_71439_g.func_110317_t(); // isRidingHorse
		// Both sides restart at 39 before anything draws. Without this reset, every frame would
		// stack its rows on top of the previous frame's heights and the bars would climb up the
		// screen.
		right_height = 39;
		left_height = 39;
		// If a listener cancels ALL, no layer is drawn and no post(ALL) is sent for this frame.
		if (pre(ALL)) return;
		fontrenderer = Main.mc.field_71466_p;
		Main.mc.field_71460_t.func_78478_c(); // setupOverlayRendering
		// this sets our screen res for drawings so they are scaled to the player's
		// minecraft GUI settings
		GL11.glEnable(GL11.GL_BLEND);

		// In performance mode the frame ends here. Only the field_73839_d.field_71426_K string is
		// drawn, at 80% scale, and post(ALL) is never sent. Its x is width minus the string width
		// in scaled space: with width 480 and text width 100 it is 380, which lands at about 304
		// on screen after the 0.8 scale.
		if (GuiRender.performanceMode) {
			GL11.glPushMatrix();
			GL11.glScalef(0.8F, 0.8F, 0.0F);
			String textA = field_73839_d.field_71426_K;
			field_73839_d.field_71456_v.func_73731_b(Main.mc.field_71466_p, EnumChatFormatting.GRAY + textA, width - Main.mc.field_71466_p.func_78256_a(textA), height + 10, 16775936);
			GL11.glScalef(1.0F, 1.0F, 1.0F);
			GL11.glPopMatrix();
			return;
		}

		// When func_71375_t is true, the vignette pass uses the player's brightness interpolated
		// at partialTicks. Otherwise only the blend function is put back to standard alpha
		// blending.
		if (Minecraft.func_71375_t()) {
			func_73829_a(Main.mc.field_71439_g.func_70013_c(partialTicks), width, height); // renderVignette
		} else {
			OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO); // set blend func to orig settings
		}
		if (renderHelmet) renderHelmet(res, partialTicks, hasScreen, mouseX, mouseY);
		// The portal overlay is skipped while the player has the field_76431_k effect.
		if (renderPortal && !Main.mc.field_71439_g.func_70644_a(Potion.field_76431_k)) // confusion
			renderPortal(width, height, partialTicks);
		// Air and the hot bar are drawn only when func_78747_a returns false. Helmet, portal,
		// text, chat and player list do not depend on it.
		if (!Main.mc.field_71442_b.func_78747_a()) {
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			field_73735_i = -90.0F; // field_73735_i = zLevel // bias for gui elements
			// Seeding the shared Random from the tick counter makes random jitters, such as the
			// low-health heart shake, repeat identically for every frame within one tick instead
			// of flickering every frame.
			field_73842_c.setSeed(field_73837_f * 312871L); // rand, updateCounter
			if (renderAir) renderAir(width, height);
			if (renderHotbar) renderHotbar2(partialTicks);
		}
		renderSleepFade(width, height);
		renderHUDText(width, height);
		renderRecordOverlay(width, height, partialTicks);
		// The scoreboard is read from display slot 1 and drawn only when that slot has an
		// objective and renderObjective is set.
		ScoreObjective objective = Main.mc.field_71441_e.func_96441_U().func_96539_a(1); // getObjectiveInDisplaySlot
		if (renderObjective && objective != null) {
			func_96136_a(objective, height, width, fontrenderer); // renderScoreboard
		}
		// Earlier layers change blend and alpha state. Chat and player list need standard alpha
		// blending with the alpha test off so that text faded to a low alpha still shows; the
		// alpha test is switched back on at the end of the frame.
		GL11.glEnable(GL11.GL_BLEND); // BLENDING
		OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO); // set blend func to orig settings
		GL11.glDisable(GL11.GL_ALPHA_TEST); // ALPHA_TEST
		renderChat(width, height, mouseX, mouseY);
		// An exception from the player list, for example a malformed team name string, is printed
		// here. The frame then goes on, so GL state is still restored and post(ALL) is still sent.
		try {
			renderPlayerList2(width, height);
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glEnable(GL11.GL_ALPHA_TEST); // ALPHA_TEST
		post(ALL);
	}

	/**
	 * Returns the resolution cached by the last func_73830_a call, or null before the first one.
	 */
	public ScaledResolution getResolution() {
		return res;
	}

	/**
	 * Static, because renderHotbar2 writes it each frame and renderToolHightlight uses it to scale
	 * the held-item text opacity.
	 */
	static float hotBarOpacity = 1F;

	protected void renderHotbar2(float partialTicks) {
		// The hot bar is hidden when uiRenderWithChat is off and field_71415_G is false, and also
		// while the escape menu, the quick selection overlay, a movie or a cinematic is active.
		if ((!ApolloConfig.uiRenderWithChat && !this.field_73839_d.field_71415_G) || EscapeMenu.isOpen || QuickSelection.overlayDrawn || MovieUtils.isMovieActive() || CinematicUtils.isCinematicActive()) {
			return;
		}
		int hotBarColorConfig = ConfigHandler.getConfigOption(ApolloConfig.hotBarColor, ApolloConfig.guiColor);
		Float[][] array = OnScreen.getGuiColors(hotBarColorConfig, false);
		// Each 0–255 channel is unboxed from Float and divided by 255 to get the 0–1 range that
		// glColor4f expects. For example, 128 becomes about 0.502.
		hotBarGuiColor1 = new float[]{array[0][0] / 255, array[0][1] / 255, array[0][2] / 255};
		hotBarGuiColor2 = new float[]{array[1][0] / 255, array[1][1] / 255, array[1][2] / 255};
		hotBarOpacity = ConfigHandler.getConfigOption(ApolloConfig.hotBarOpacity, ApolloConfig.guiOpacity);
		float hotBarScale = ConfigHandler.getConfigOption(ApolloConfig.hotBarScale, ApolloConfig.guiScale);

		float displayScaleX = OnScreen.getScreenScaleWidth();
		float displayScaleUpX = (float) Math.pow(displayScaleX, -1);
		float displayScaleY = OnScreen.getScreenScaleHeight();
		float displayScaleUpY = (float) Math.pow(displayScaleY, -1);
		// The final scale combines the screen-scale factor with the hot-bar scale option. With a
		// display scale of 1 and hotBarScale 1.2 the bar is drawn 1.2 times larger.
		float scaleX = displayScaleX * hotBarScale;
		float scaleUpX = (float) Math.pow(scaleX, -1);
		float scaleY = displayScaleY * hotBarScale;
		float scaleUpY = (float) Math.pow(scaleY, -1);
		ScaledResolution scaledResolution = new ScaledResolution(this.field_73839_d, this.field_73839_d.field_71443_c, this.field_73839_d.field_71440_d);
		// The anchor is the horizontal centre and 95.6% of the scaled height. A 480×270 scaled
		// screen gives an anchor of (240, about 258.1).
		double width = scaledResolution.func_78326_a() * 0.5;
		double height = (scaledResolution.func_78328_b()) * 0.956F;

		// These offsets are applied after the scale. Slot n starts at -104 + 22n, so slot 0 begins
		// 104 units left of the anchor and slot 8 starts at +72.
		int widthOffset = -104;
		int heightOffset = -17;

		// Screen Scale Offset Slider
		int[] guiScale = new int[]{51, 20, 10, 3, 2};
		// Index is the GUI scale factor minus one, and factors above 5 use the last offset. The
		// offset is divided by hotBarScale to cancel the glScalef below. With factor 2 and display
		// scale 1, the bar moves down 20 units whatever hotBarScale is.
		float translateHeightOffset = guiScale[Math.min(scaledResolution.func_78325_e(), guiScale.length) - 1] * (float) Math.pow(hotBarScale, -1);
		// The order of transforms matters: the translate to the anchor plus the config offsets
		// comes before the scale, so hotBarOffsetX and hotBarOffsetY stay in unscaled GUI units,
		// while widthOffset, heightOffset and translateHeightOffset are scaled. The depth mask is
		// turned off so that overlapping quads do not reject each other, and it is restored before
		// the matrix is popped.
		GL11.glPushMatrix();
		GL11.glDepthMask(false);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glTranslated(width + ApolloConfig.hotBarOffsetX, height + ApolloConfig.hotBarOffsetY, 0);
		GL11.glScalef(scaleX, scaleY, 1);
		GL11.glTranslatef(0, translateHeightOffset, 0);
		// Back
		float[] colorArray = hotBarGuiColor2;
		GL11.glColor4f(colorArray[0], colorArray[1], colorArray[2], hotBarOpacity);
		RenderUtils.bindTexture("dbapollo:textures/gui/onScreen/hotBar/barBack.png");
		RenderUtils.drawBasicTexture(widthOffset, heightOffset, 0, 0, 256, 32);
		GL11.glColor4f(1F, 1F, 1F, 1F);
		// Logo
		RenderUtils.drawBasicTexture(widthOffset, heightOffset, 0, 32, 256, 32);
		// Border
		GL11.glColor4f(1F, 1F, 1F, 1F);
		colorArray = hotBarGuiColor1;
		GL11.glColor4f(colorArray[0], colorArray[1], colorArray[2], hotBarOpacity);
		RenderUtils.drawBasicTexture(widthOffset, heightOffset, 0, 64, 256, 32);
		GL11.glColor4f(1F, 1F, 1F, 1F);
		// Slots
		int slotSelected = this.field_73839_d.field_71439_g.field_71071_by.field_70461_c;
		for (int slot = 0; slot < 9; slot++) {
			int slotSpacing = slot * 22;
			// The highlight is suppressed while quick selection is on a later page or in its mode,
			// because the hot bar then does not act as the selector.
			boolean isSlotSelected = QuickSelection.qsPage == 0 && !QuickSelection.qsMode && slot == slotSelected;
			// Back
			RenderUtils.bindTexture("dbapollo:textures/gui/onScreen/hotBar/itemSlots.png");
			colorArray = hotBarGuiColor2;
			GL11.glColor4f(colorArray[0], colorArray[1], colorArray[2], hotBarOpacity); // Backing Color
			RenderUtils.drawBasicTexture(widthOffset + slotSpacing, heightOffset, 0, 0, 32, 32); // Backing
			GL11.glColor4f(1F, 1F, 1F, hotBarOpacity);
			RenderUtils.drawBasicTexture(widthOffset + slotSpacing, heightOffset, 0, 32, 32, 32);
			// The seasonal overlay picks its texture row from the slot position in a repeating
			// group of three. Slots 0, 3 and 6 use row 0, slots 1, 4 and 7 use row 1, and slots 2,
			// 5 and 8 use row 2. For example, slot 4 reads v = 32.
			if (Main.spookActive || Main.jollyActive) {
				RenderUtils.bindTexture("dbapollo:textures/gui/onScreen/hotBar/itemSlots_" + (Main.spookActive ? "spook24" : "jolly25") + ".png");
				int slotType = (slot == 0 || slot == 3 || slot == 6) ? 0 : (slot == 1 || slot == 4 || slot == 7) ? 1 : (slot == 2 || slot == 5 || slot == 8) ? 2 : 0;
				RenderUtils.drawBasicTexture(widthOffset + slotSpacing, heightOffset, 0, slotType * 32, 32, 32);
			}
			if (isSlotSelected && QuickSelection.qsPage == 0 && !QuickSelection.qsMode) {
				colorArray = hotBarGuiColor1;
				GL11.glColor4f(colorArray[0], colorArray[1], colorArray[2], hotBarOpacity); // Selected Color
				RenderUtils.drawBasicTexture(widthOffset + slotSpacing, heightOffset, 32, 0, 32, 32);
			}
			// Slot Number
			String text = EnumChatFormatting.GRAY + "" + (slot + 1);
			RenderUtils.drawScaledText(Main.mc, text, 0.4F, 8 + widthOffset + slotSpacing, -9, false, 0);
			// Items
			GL11.glPushMatrix();
			GLUtils.glBlendAlpha();
			GL11.glEnable(GL12.GL_RESCALE_NORMAL);
			RenderHelper.func_74520_c();
			renderInventorySlot(slot, 8 + widthOffset + slotSpacing, -9, partialTicks, 777, hotBarOpacity, ApolloConfig.hotBarStackSize);
			RenderHelper.func_74518_a();
			GL11.glDisable(GL12.GL_RESCALE_NORMAL);
			GLUtils.glBlendAlphaPop();
			GL11.glPopMatrix();
			// Guide Slots
			RenderUtils.bindTexture("dbapollo:textures/gui/onScreen/hotBar/itemSlots.png");
			// Guide slots are drawn over every slot while quick selection is on a later page or in
			// its mode, which marks the hot bar as locked.
			if (QuickSelection.qsPage > 0 || QuickSelection.qsMode) {
				RenderUtils.drawBasicTexture(widthOffset + slotSpacing, heightOffset, 100, 32, 32, 32, 32);
			}
		}
		// This is called inside the hot bar's translated and scaled matrix, so the (0, 0) it
		// receives is the hot-bar anchor, not the screen origin.
		renderToolHightlight(0, 0, 0);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glDepthMask(true);
		GL11.glPopMatrix();

	}

	/**
	 * Draws one stack at (width, height) in the current GUI space. The offset argument is the
	 * partial tick and is used only for the pickup animation.
	 */
	protected void renderInventorySlot(int slot, int width, int height, float offset, int textOffset, float opacity, boolean drawStackSize) {
		ExtendedPlayer extendedPlayer = ExtendedPlayer.get(Main.mc.field_71439_g);
		// Indices above 9 read the ExtendedPlayer inventory. Everything else, including 9, indexes
		// the vanilla main inventory array directly.
		ItemStack itemStack = slot > 9 ? extendedPlayer.inventory.func_70301_a(slot) : Main.mc.field_71439_g.field_71071_by.field_70462_a[slot];
		if (itemStack != null) {
			// The pickup pop uses field_77992_b minus partialTicks. While it is positive, the item
			// is squashed around its centre (width + 8, height + 12) with an x scale of 1/f2 and a
			// y scale of (f2 + 1)/2. For example, anim 5 gives f2 = 2, so x is 0.5 and y is 1.5.
			float anim = (float) itemStack.field_77992_b - offset;
			if (anim > 0.0F) {
				GL11.glPushMatrix();
				float f2 = 1.0F + anim / 5.0F;
				GL11.glTranslatef(width + 8, height + 12, 0.0F);
				GL11.glScalef(1.0F / f2, (f2 + 1.0F) / 2.0F, 1.0F);
				GL11.glTranslatef(-(width + 8), -(height + 12), 0.0F);
			}
			// Depth writes are enabled only while the item draws, since item models need depth.
			// They are then switched off again to match the hot bar's state.
			GL11.glDepthMask(true);
			RenderItemCustom itemRenderer = new RenderItemCustom();
			itemRenderer.renderItemIntoGUI(Main.mc.field_71466_p, Main.mc.func_110434_K(), itemStack, width, height, false, opacity);
			itemRenderer.renderItemOverlayIntoGUI(Main.mc.field_71466_p, Main.mc.func_110434_K(), itemStack, width, height, drawStackSize);
			GL11.glDepthMask(false);
			if (anim > 0.0F) GL11.glPopMatrix();
		}
	}

	protected void renderCrosshairs(int width, int height) {
		if (pre(CROSSHAIRS)) return;
		RenderUtils.bindTexture(field_110324_m);
		GL11.glEnable(GL11.GL_BLEND);
		// Blending with ONE_MINUS_DST_COLOR inverts the colour beneath the 16×16 crosshair so it
		// stays visible on any background. The standard blend is restored right after.
		OpenGlHelper.func_148821_a(GL11.GL_ONE_MINUS_DST_COLOR, GL11.GL_ONE_MINUS_SRC_COLOR, GL11.GL_ONE, GL11.GL_ZERO);
		this.func_73729_b(width / 2 - 7, height / 2 - 7, 0, 0, 16, 16); // drawTexturedModalRect
		OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
		GL11.glDisable(GL11.GL_BLEND);
		post(CROSSHAIRS);
	}

	private void renderHelmet(ScaledResolution res, float partialTicks, boolean hasScreen, int mouseX, int mouseY) {
		if (pre(HELMET)) return;
		ItemStack itemstack = Main.mc.field_71439_g.field_71071_by.func_70440_f(3); // armorItemInSlot

		// The overlay applies only when field_74320_O is 0 and a helmet with an item is worn. A
		// pumpkin uses func_73836_a, and any other helmet draws its own overlay through
		// renderHelmetOverlay.
		if (Main.mc.field_71474_y.field_74320_O == 0 && itemstack != null && itemstack.func_77973_b() != null) {
			if (itemstack.func_77973_b() == Item.func_150898_a(Blocks.field_150423_aK)) // getItemFromBlock : pumpkin
			{
				func_73836_a(res.func_78326_a(), res.func_78328_b()); // renderPumpkinBlur
			} else {
				itemstack.func_77973_b().renderHelmetOverlay(itemstack, Main.mc.field_71439_g, res, partialTicks, hasScreen, mouseX,
						mouseY);
			}
		}
		post(HELMET);
	}

	protected void renderArmor(int width, int height) {
		if (pre(ARMOR)) return;
		Main.mc.field_71424_I.func_76320_a("armor"); // mc.mcProfiler
		GL11.glEnable(GL11.GL_BLEND);
		int left = width / 2 - 91;
		int top = height - left_height;
		int level = ForgeHooks.getTotalArmorValue(Main.mc.field_71439_g); // .getTotalArmorValue .func_70658_aO
		// Ten icons are drawn for odd i from 1 to 19. An icon is full when i < level, half when i
		// == level and empty otherwise. With level 7 this gives 3 full, 1 half and 6 empty. When
		// the level is 0 the loop body never runs, but left_height still rises by 10 below.
		for (int i = 1; level > 0 && i < 20; i += 2) {
			if (i < level) {
				func_73729_b(left, top, 34, 9, 9, 9); // drawTexturedModalRect
			} else if (i == level) {
				func_73729_b(left, top, 25, 9, 9, 9); // drawTexturedModalRect //half
			} else if (i > level) {
				func_73729_b(left, top, 16, 9, 9, 9); // drawTexturedModalRect //empty
			}
			left += 8;
		}
		left_height += 10;
		GL11.glDisable(GL11.GL_BLEND);
		Main.mc.field_71424_I.func_76319_b(); // mcProfiler.endSection
		post(ARMOR);
	}

	protected void renderPortal(int width, int height, float partialTicks) {
		if (pre(PORTAL)) return;
		// Time in the portal is interpolated between the previous and current tick. With prev 0.2,
		// current 0.4 and partialTicks 0.5 it gives 0.3, and the overlay draws only when this is
		// positive.
		float f1 = Main.mc.field_71439_g.field_71080_cy + (Main.mc.field_71439_g.field_71086_bY - Main.mc.field_71439_g.field_71080_cy) * partialTicks;
		// prevTimeInPortal
		// timeInPortal
		if (f1 > 0.0F) {
			func_130015_b(f1, width, height); // renderPortalOverlay
		}
		post(PORTAL);
	}

	protected void renderAir(int width, int height) {
		if (pre(AIR)) return;
		Main.mc.field_71424_I.func_76320_a("air"); // mc.mcProfiler
		GL11.glEnable(GL11.GL_BLEND);
		int left = width / 2 + 91;
		int top = height - right_height;
		GL11.glDisable(GL11.GL_BLEND);
		Main.mc.field_71424_I.func_76319_b(); // mc.mcProfiler
		post(AIR);
	}

	public void renderHealth(int width, int height) {
		// The icons texture is bound before the pre check, so it stays bound even when a listener
		// cancels the health row.
		RenderUtils.bindTexture(field_110324_m); // icons
		// render the hearts
		if (pre(HEALTH)) return;

		Main.mc.field_71424_I.func_76320_a("health"); // mc.mcProfiler
		GL11.glEnable(GL11.GL_BLEND);
		// Hearts blink in 3-tick phases while field_70172_ad is at least 10. For example, 10 / 3 =
		// 3, which is odd, so they are highlighted; 13 / 3 = 4, which is even, so they are not.
		boolean highlight = Main.mc.field_71439_g.field_70172_ad / 3 % 2 == 1; // hearts that blink after damage
		if (Main.mc.field_71439_g.field_70172_ad < 10) highlight = false;
		IAttributeInstance attrMaxHealth = Main.mc.field_71439_g.func_110148_a(SharedMonsterAttributes.field_111267_a); // getEntityAttribute
		int health = MathHelper.func_76123_f(Main.mc.field_71439_g.func_110143_aJ()); // getHealth
		int healthLast = MathHelper.func_76123_f(Main.mc.field_71439_g.field_70735_aL); // prevHealth
		float healthMax = (float) attrMaxHealth.func_111126_e(); // getAttributeValue
		float absorb = Main.mc.field_71439_g.func_110139_bj(); // getAbsorptionAmount
		// There is one row per 10 hearts of health plus absorption, and rows pack tighter as they
		// multiply. Max 20 with absorb 8 needs ceil(28 / 20) = 2 rows with rowHeight max(10 − 2 −
		// 2, 3) = 6, so left_height grows by 12 + 4 = 16. A single row gives 7 + 3 = 10.
		int healthRows = MathHelper.func_76123_f((healthMax + absorb) / 2.0F / 10.0F);
		int rowHeight = Math.max(10 - healthRows - 2, 3);
		this.field_73842_c.setSeed(field_73837_f * 312871L); // rand, updateCounter
		int left = width / 2 - 91;
		int top = height - left_height;
		left_height += (healthRows * rowHeight);
		if (rowHeight != 10) left_height += 10 - rowHeight;
		// Under the field_76428_l effect, the heart whose index equals field_73837_f % 25 is
		// lifted 2 pixels. This heart moves along the row as the tick counter advances.
		int regen = -1;
		if (Main.mc.field_71439_g.func_70644_a(Potion.field_76428_l)) {
			regen = field_73837_f % 25;
		}
		// The texture row is 45 in hardcore worlds and 0 otherwise. MARGIN then picks the column
		// set: 16 normally, 52 for field_76436_u and 88 for field_82731_v.
		final int TOP = 9 * (Main.mc.field_71441_e.func_72912_H().func_76093_s() ? 5 : 0); // worldInfo.isHardcoreModeEnabled
		final int BACKGROUND = (highlight ? 25 : 16);
		int MARGIN = 16;
		if (Main.mc.field_71439_g.func_70644_a(Potion.field_76436_u)) // Potion.POISON
		{
			MARGIN += 36;
		} else if (Main.mc.field_71439_g.func_70644_a(Potion.field_82731_v)) {
			MARGIN += 72;
		}
		float absorbRemaining = absorb;
		// Hearts are iterated from the highest index down, so absorption is used up first and
		// fills the highest-indexed hearts. With max 20, absorb 4 and health 20, hearts 11 and 10
		// show absorption and hearts 9 to 0 show health.
		for (int i = MathHelper.func_76123_f((healthMax + absorb) / 2.0F) - 1; i >= 0; --i) {
			// Hearts 0 to 9 map to row 0 and hearts 10 to 19 to row 1. Each row is drawn rowHeight
			// pixels above the previous one.
			int row = MathHelper.func_76123_f((i + 1) / 10.0F) - 1; // row we're printing at in this case
			int x = left + i % 10 * 8; // offset to left by number of remainder hearts
			int y = top - row * rowHeight; // offset up by number of rows
			if (health <= 4) y += field_73842_c.nextInt(2); // hearts shake when health is low
			if (i == regen) y -= 2; // regen potion heart
			func_73729_b(x, y, BACKGROUND, TOP, 9, 9); // heart background

			if (highlight) {
				if (i * 2 + 1 < healthLast) {
					func_73729_b(x, y, MARGIN + 54, TOP, 9, 9); // drawTexturedModalRect
				} else if (i * 2 + 1 == healthLast) {
					func_73729_b(x, y, MARGIN + 63, TOP, 9, 9);
				}
			}
			if (absorbRemaining > 0.0F) {
				// A half absorption heart appears only on the first absorption heart drawn, and
				// only when absorb leaves an exact remainder of 1.0 after dividing by 2.
				if (absorbRemaining == absorb && absorb % 2.0F == 1.0F) {
					func_73729_b(x, y, MARGIN + 153, TOP, 9, 9); // half absorb heart
				} else {
					func_73729_b(x, y, MARGIN + 144, TOP, 9, 9); // full absorb heart
				}
				absorbRemaining -= 2.0F;
			} else {
				// Heart i covers health points 2i + 1 and 2i + 2. With health 7, hearts 0 to 2 are
				// full (1, 3 and 5 are below 7) and heart 3 is half.
				if (i * 2 + 1 < health) {
					func_73729_b(x, y, MARGIN + 36, TOP, 9, 9); // full heart
				} else if (i * 2 + 1 == health) {
					func_73729_b(x, y, MARGIN + 45, TOP, 9, 9); // half heart
				}
			}
		}
		GL11.glDisable(GL11.GL_BLEND);
		Main.mc.field_71424_I.func_76319_b(); // mc.mcProfiler
		post(HEALTH);
	}

	public void renderFood(int width, int height) {
		if (pre(FOOD)) return;
		// render the shanks
		Main.mc.field_71424_I.func_76320_a("food"); // mc.mcProfiler
		GL11.glEnable(GL11.GL_BLEND);
		int left = width / 2 + 91;
		// The food row takes the current right_height slot and reserves 10 pixels, so mount health
		// or other right-side rows drawn later stack above it.
		int top = height - right_height;
		right_height += 10;
		boolean unused = false;
		FoodStats stats = Main.mc.field_71439_g.func_71024_bL(); // getFoodStats
		int level = stats.func_75116_a(); // getFoodLevel
		int levelLast = stats.func_75120_b(); // getPrevFoodLevel
		// Shanks run from right to left, with shank i at 9 + 8i pixels left of the right edge. idx
		// = 2i + 1 is compared with the food level just as hearts are compared with health.
		for (int i = 0; i < 10; ++i) {
			int idx = i * 2 + 1;
			int x = left - i * 8 - 9;
			int y = top;
			int icon = 16;
			byte backgound = 0;
			if (Main.mc.field_71439_g.func_70644_a(Potion.field_76438_s)) // Potion.HUNGER
			{
				icon += 36;
				backgound = 13;
			}
			if (unused) {
				backgound = 1;
			}
			// With no saturation, a shank shakes on ticks where field_73837_f is divisible by
			// level × 3 + 1. Lower food therefore shakes more often, and level 0 shakes every
			// tick, by −1 to +1 pixels.
			if (Main.mc.field_71439_g.func_71024_bL().func_75115_e() <= 0.0F && this.field_73837_f % (level * 3 + 1) == 0) // getSaturationLevel
			{
				y = top + field_73842_c.nextInt(3) - 1;
			}
			func_73729_b(x, y, 16 + backgound * 9, 27, 9, 9);
			if (unused) {
				if (idx < levelLast) func_73729_b(x, y, icon + 54, 27, 9, 9);
				else if (idx == levelLast) func_73729_b(x, y, icon + 63, 27, 9, 9);
			}
			if (idx < level) func_73729_b(x, y, icon + 36, 27, 9, 9);
			else if (idx == level) func_73729_b(x, y, icon + 45, 27, 9, 9);
		}
		GL11.glDisable(GL11.GL_BLEND);
		Main.mc.field_71424_I.func_76319_b(); // mc.mcProfiler
		post(FOOD);
	}

	public void renderFood2(int width, int height) {
		ScaledResolution scaledResolution = new ScaledResolution(Main.mc, Main.mc.field_71443_c, Main.mc.field_71440_d);
		int screenWidth = (scaledResolution.func_78326_a()) / 2;
		int screenHeight = (int) ((scaledResolution.func_78328_b()) * 0.9F);
		if (pre(FOOD)) return;
		Main.mc.field_71424_I.func_76320_a("food"); // mc.mcProfiler
		Main.mc.field_71424_I.func_76319_b(); // mc.mcProfiler
		post(FOOD);
	}

	protected void renderSleepFade(int width, int height) {
		if (Main.mc.field_71439_g.func_71060_bI() > 0) // getSleepTimer
		{
			Main.mc.field_71424_I.func_76320_a("sleep"); // mc.mcProfiler
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			GL11.glDisable(GL11.GL_ALPHA_TEST);
			int sleepTime = Main.mc.field_71439_g.func_71060_bI(); // getSleepTimer
			// Opacity rises with the sleep timer up to 100 and then falls by 0.1 per tick. Timer
			// 50 gives 0.5, so alpha is 110; timer 105 gives 1 − 0.5 = 0.5. The alpha is shifted
			// into the top byte of a fixed RGB colour.
			float opacity = ((float) sleepTime) / 100.0F;
			if (opacity > 1.0F) opacity = 1.0F - ((float) sleepTime - 100.0F) / 10.0F;
			int color = ((int) (220.0F * opacity)) << 24 | 1052704;
			func_73734_a(0, 0, width, height, color);
			GL11.glEnable(GL11.GL_ALPHA_TEST); // ALPHA_TEST
			GL11.glEnable(GL11.GL_DEPTH_TEST);
			Main.mc.field_71424_I.func_76319_b(); // mc.mcProfiler
		}
	}

	protected void renderExperience(int width, int height) {
		RenderUtils.bindTexture(field_110324_m); // icons
		if (pre(EXPERIENCE)) return;
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glDisable(GL11.GL_BLEND);
		if (Main.mc.field_71442_b.func_78763_f()) // shouldDrawHUD
		{
			Main.mc.field_71424_I.func_76320_a("expBar"); // mc.mcProfiler
			int cap = Main.mc.field_71439_g.func_71050_bK(); // xpBarCap // experience level cap
			int left = width / 2 - 91;
			if (cap > 0) {
				short barWidth = 182;
				// The fill is the experience fraction times 183 pixels. A fraction of 0.5 gives
				// 91, and nothing is drawn over the background when the result is 0.
				int filled = (int) (Main.mc.field_71439_g.field_71106_cc * (float) (barWidth + 1)); // experience
				int top = height - 32 + 3;
				this.func_73729_b(left, top, 0, 64, barWidth, 5); // drawTexturedModalRect
				if (filled > 0) {
					this.func_73729_b(left, top, 0, 69, filled, 5); // exp bar based on percent
				}
			}
			Main.mc.field_71424_I.func_76319_b(); // mc.mcProfiler
			if (Main.mc.field_71442_b.func_78763_f() && Main.mc.field_71439_g.field_71068_ca > 0) // experienceLevel
			{
				Main.mc.field_71424_I.func_76320_a("expLevel"); // mc.mcProfiler
				boolean flag1 = false;
				int color = flag1 ? WHITE : 8453920;
				String text = "" + Main.mc.field_71439_g.field_71068_ca; // experienceLevel
				// The level number is centred and drawn four times in black, offset by one pixel
				// in each direction, to form an outline before the coloured copy goes on top.
				int x = (width - fontrenderer.func_78256_a(text)) / 2; // getStringWidth
				int y = height - 31 - 4;
				fontrenderer.func_78276_b(text, x + 1, y, 0); // drawString
				fontrenderer.func_78276_b(text, x - 1, y, 0);
				fontrenderer.func_78276_b(text, x, y + 1, 0);
				fontrenderer.func_78276_b(text, x, y - 1, 0);
				// end of outline
				fontrenderer.func_78276_b(text, x, y, color);
				Main.mc.field_71424_I.func_76319_b(); // mc.mcProfiler
			}
		}
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		post(EXPERIENCE);
	}

	protected void renderJumpBar(int width, int height) {
		RenderUtils.bindTexture(field_110324_m); // icons
		if (pre(JUMPBAR)) return;
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glDisable(GL11.GL_BLEND);
		Main.mc.field_71424_I.func_76320_a("jumpBar"); // mc.mcProfiler
		float charge = Main.mc.field_71439_g.func_110319_bJ(); // getHorseJumpPower
		int barWidth = 182;
		int x = width / 2 - 91;
		// The horse jump charge uses the same 183-pixel scaling as the experience bar. For
		// example, 0.25 fills 45 pixels.
		int filled = (int) (charge * (float) (barWidth + 1));
		int top = height - 32 + 3;
		func_73729_b(x, top, 0, 84, barWidth, 5); // bar background

		if (filled > 0) {
			func_73729_b(x, top, 0, 89, filled, 5); // visible bar for charge jumps
		}
		GL11.glEnable(GL11.GL_BLEND);
		Main.mc.field_71424_I.func_76319_b(); // mc.mcProfiler
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		post(JUMPBAR);
	}

	/**
	 * Draws the held item's name and filtered lore while timeToFade is positive. Otherwise, or
	 * when neither the name nor the lore option is on, it draws a quick-selection hint or
	 * creative-mode label and the build line. Positions are relative to the caller's matrix.
	 */
	protected void renderToolHightlight(int width, int height, int textOffset) {
		boolean didDrawItemName = false;
		if (Main.mc.field_71474_y.field_92117_D) {
			Main.mc.field_71424_I.func_76320_a("toolHighlight"); // mc.mcProfiler
			if (timeToFade > 0 && field_92016_l != null && QuickSelection.qsPage == 0 && !QuickSelection.qsMode) {
				didDrawItemName = true;
				String name = field_92016_l.func_82833_r();
				Item item = field_92016_l.func_77973_b();
				// Opacity is the ratio of remaining to starting fade time, tripled, so text stays
				// at full strength for the first two thirds and then fades. With hotBarOpacity 1
				// and 60 starting ticks, 20 left gives 1.0 and 10 left gives 0.5.
				float opacity = (hotBarOpacity * ((float) timeToFade / startToFade)) * 3;
				if (opacity > 0.0F) {
					int posX = width;
					int posY = (height - 32);
					GL11.glPushMatrix();
					GL11.glEnable(GL11.GL_BLEND); // BLENDING
					float scale = 0.8F;
					float scaleUp = (float) Math.pow(scale, -1);
					GL11.glScalef(scale, scale, scale);
					List loreList = field_92016_l.func_82840_a(field_73839_d.field_71439_g, true); // getTooltip
					int loreOffset = 0;
					boolean doLore = ApolloConfig.hotBarLore && canLore(item);
					if (doLore) {
						loreList = loreParse(item, loreList);
						// Each lore line kept beyond the first tooltip entry pushes the text block
						// up 11 pixels. On the first draw with addedLore false, both timers grow
						// by 1.5 times that amount, so 3 kept lines add 33 ticks.
						loreOffset = 11 * (loreList.size() - 1);
						if (!addedLore) {
							addedLore = true;
							timeToFade += loreOffset * 1.5;
							startToFade += loreOffset * 1.5;
						}
						// Lore starts at index 1. Line i sits at posY + 5 − loreOffset + 11i, so
						// the last line always lands at posY + 5 while the block grows upward and
						// the name moves above it.
						for (int i = 1; i < loreList.size(); i++) {
							String lore = loreList.get(i).toString();
							RenderUtils.drawScaledOpaqueText(Main.mc, lore, 0.8F, opacity, posX, (posY + 5 - loreOffset + (i * 11)) - textOffset, true, 1);

						}
					}
					if (ApolloConfig.hotBarItemName) {
						RenderUtils.drawBasicText(Main.mc, name, posX, (posY + 3 - loreOffset) - textOffset, true, 1);
					}
					GL11.glColor4f(1F, 1F, 1F, 1F);
					GL11.glDisable(GL11.GL_BLEND);
					GL11.glEnable(GL11.GL_ALPHA_TEST); // ALPHA_TEST
					GL11.glPopMatrix();
				}
			}
			Main.mc.field_71424_I.func_76319_b(); // mc.mcProfiler
		}
		// The fallback checks quick-selection mode first, then a later quick-selection page, then
		// creative mode. A null text draws nothing, and the build line moves up 10 pixels when a
		// hint is shown.
		if (!didDrawItemName || !(ApolloConfig.hotBarItemName || ApolloConfig.hotBarLore)) {
			GL11.glPushMatrix();
			GL11.glEnable(GL11.GL_BLEND); // BLENDING
			float scale = 0.8F;
			float scaleUp = (float) Math.pow(scale, -1);
			GL11.glScalef(scale, scale, scale);
			String text = QuickSelection.qsMode ? "Release " + ClientKeyHandler.getKeyName(ClientKeyHandler.quickSelectionMode) + " to Unlock the Hot Bar" : QuickSelection.qsPage > 0 ? "Press " + ClientKeyHandler.getKeyName(ClientKeyHandler.quickSelectionReturn) + " to Unlock the Hot Bar" : Main.mc.field_71439_g.field_71075_bZ.field_75098_d ? "Creative Mode" : null;
			if (text != null) {
				fontrenderer.func_78261_a(text, width - 115, (height - 27) - textOffset, 0xA0FFFFFF);
			}
			// The build line appears when Main.build is greater than Main.serverBuild.
			boolean devBuild = Main.build > Main.serverBuild;
			if (devBuild) {
				String devText = "Development Build #" + Main.build;
				RenderUtils.drawScaledOpaqueText(Main.mc, devText, 0.75, 0.6F, width, (height - 27) - textOffset - (text != null ? 10 : 0), false, 1);
			}
			GL11.glDisable(GL11.GL_BLEND);
			GL11.glPopMatrix();
		}
	}

	boolean timeSet = false;
	boolean addedLore = false;
	/**
	 * timeToFade counts down in hotBarTextFade and startToFade keeps its starting value. Their
	 * ratio drives the text opacity, and both start at 0, so no text is shown until an item change
	 * loads them.
	 */
	public int timeToFade = 0;
	public int startToFade = 0;

	/**
	 * A pending item change in field_92017_k is zeroed so it is handled once. It loads hotBarTime
	 * × 20 decrements when fading is on (3 gives 60), or a fixed 1 when fading is off.
	 */
	public void hotBarTextFade() {
		if (field_92017_k > 0 && field_92016_l != null) {
			field_92017_k = 0;
			if (ApolloConfig.hotBarTextFade) {
				addedLore = true;
				startToFade = timeToFade = ApolloConfig.hotBarTime * 20;
			} else {
				startToFade = timeToFade = 1;
			}
		}
		// The countdown runs only when fading is on. With fading off, timeToFade stays at 1 and
		// the name stays visible at full ratio until the next change.
		if (ApolloConfig.hotBarTextFade) {
			if (timeToFade > 0) {
				timeToFade--;
			} else {
				addedLore = false;
				timeSet = false;
			}
		}
	}

	/**
	 * Lore is hidden for every item belonging to one of the listed classes.
	 */
	boolean canLore(Item item) {
		return !(item instanceof ArmorSetup || item instanceof ClothingSetup || item instanceof ItemRecovery || item instanceof ItemEdible || item instanceof ItemSuperCoin
				|| item instanceof ItemEvent || item instanceof ItemVanity || item instanceof ItemTpBooster);
	}

	boolean canLoreText(Item item, String lore) {
		// A line is kept only if it is non-empty and contains none of the listed phrases. "With"
		// and "remaining" must both be present to drop a line, and any item whose func_77658_a
		// contains "potion" loses all its lore.
		boolean canLore = !lore.isEmpty() && !lore.contains("Owner:") && !lore.contains("Slot:") && !lore.contains("Attack Damage")
				&& !lore.contains("Durability:") && !lore.contains("DBApollo:") && !lore.contains("This Z-Soul is not compatible")
				&& !lore.contains("you can exchange it for shards") && !lore.contains("Gear Currency") && !lore.contains("Currency")
				&& !lore.contains("Weekend Booster:") && !lore.contains("Divine Rank") && !lore.contains("TP Booster") && !(lore.contains("With") && lore.contains("remaining"))
				&& !item.func_77658_a().contains("potion");
		return canLore;
	}

	/**
	 * Builds a new list of the kept lines in their original order, converting each entry with
	 * toString.
	 */
	List loreParse(Item item, List loreList) {
		List loreParse = new ArrayList();
		for (Object o : loreList) {
			String lore = o.toString();
			if (canLoreText(item, lore)) {
				loreParse.add(lore);
			}
		}
		return loreParse;
	}

	protected void renderHUDText(int width, int height) {
		Main.mc.field_71424_I.func_76320_a("forgeHudText");
		OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO); // set blend func to orig settings
		ArrayList<String> left = new ArrayList();
		ArrayList<String> right = new ArrayList();

		// The DEBUG pre event is fired only when field_74330_P is set, because of the
		// short-circuit. The debug block is also skipped while the escape menu is open.
		if (Main.mc.field_71474_y.field_74330_P && !pre(DEBUG) && !EscapeMenu.isOpen) {
			if (!(Main.mc.field_71462_r instanceof GuiChat)) {
				// Level switching is ignored while chat is open, so typing in chat does not change
				// the debug level.
				if (ClientKeyHandler.isKeyPressed(2)) {
					ApolloConfig.debugLevel = 1;
				}
				if (ClientKeyHandler.isKeyPressed(3)) {
					ApolloConfig.debugLevel = 2;
				}
			}
			Main.mc.field_71424_I.func_76320_a("debug");
			GL11.glPushMatrix();
			// field_71426_K must contain ", " at least once, or index 1 of the split throws. The
			// ping is inserted between its first two parts.
			String newDebug = Main.mc.field_71426_K.split(", ")[0] + ", ping " + Main.ping + "ms, " + Main.mc.field_71426_K.split(", ")[1];
			left.add("Minecraft " + MC_VERSION + " (" + newDebug + ")");
			int otherLevel = ApolloConfig.debugLevel == 2 ? 1 : 2;
			left.add("Debug Level: " + ApolloConfig.debugLevel + " (Press the #" + otherLevel + " key to change)");
			if (ApolloConfig.debugLevel == 2) {
				// Null entries act as blank separator rows. The drawing loop skips them but still
				// counts their 10-pixel row.
				left.add(null);
				left.add(Main.mc.func_71393_m());
				left.add(Main.mc.func_71408_n());
				left.add(Main.mc.func_71374_p());
				left.add(Main.mc.func_71388_o());
			}
			left.add(null);
			int x = MathHelper.func_76128_c(Main.mc.field_71439_g.field_70165_t);
			int y = MathHelper.func_76128_c(Main.mc.field_71439_g.field_70163_u);
			int z = MathHelper.func_76128_c(Main.mc.field_71439_g.field_70161_v);
			float yaw = Main.mc.field_71439_g.field_70177_z;
			// Yaw is mapped to one of four quadrants. 100° gives floor(1.11 + 0.5) = 1, and −90°
			// gives floor(−0.5) = −1, which the & 3 turns into 3.
			int heading = MathHelper.func_76128_c((double) (Main.mc.field_71439_g.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
			if (ApolloConfig.debugLevel == 1) {
				left.add(String.format("Pos X: %.5f (%d)", Main.mc.field_71439_g.field_70165_t, x));
				left.add(String.format("Pos Y: %.3f (%d)", Main.mc.field_71439_g.field_70121_D.field_72338_b, y));
				left.add(String.format("Pos Z: %.5f (%d)", Main.mc.field_71439_g.field_70161_v, z));
				left.add(String.format("Direction: %d (%s)", heading, Direction.field_82373_c[heading]));
			} else {
				// Chunk and in-chunk coordinates come from a shift and a mask. Block x −1 gives
				// chunk −1, local 15.
				left.add(String.format("Pos X: %.5f (%d) // Chunk: %d (%d)", Main.mc.field_71439_g.field_70165_t, x, x >> 4, x & 15));
				left.add(String.format("Pos Y: %.3f (%d) (feet pos, %.3f eyes pos)", Main.mc.field_71439_g.field_70121_D.field_72338_b, y, Main.mc.field_71439_g.field_70163_u));
				left.add(String.format("Pos Z: %.5f (%d) // Chunk: %d (%d)", Main.mc.field_71439_g.field_70161_v, z, z >> 4, z & 15));
				left.add(String.format("Direction: %d (%s) / %f", heading, Direction.field_82373_c[heading], MathHelper.func_76142_g(yaw))); // wrapAngleTo180_float
			}
			// Biome and light lines appear only when the block column is loaded. Otherwise a blank
			// row keeps the lines below at their usual height.
			if (Main.mc.field_71441_e != null && Main.mc.field_71441_e.func_72899_e(x, y, z)) {
				Chunk chunk = Main.mc.field_71441_e.func_72938_d(x, z); // getChunkFromBlockCoords
				String biomeName = chunk.func_76591_a(x & 15, z & 15, Main.mc.field_71441_e.func_72959_q()).field_76791_y; // getBiomeGenForWorldCoords
				if (ApolloConfig.debugLevel == 1) {
					left.add("Biome: " + biomeName);
					left.add("SkyBox: " + CustomSky.skyName);
				} else {
					left.add(String.format("lc: %d Biome: %s bl: %d sl: %d rl: %d",
							(chunk.func_76625_h() + 15), biomeName,
							chunk.func_76614_a(EnumSkyBlock.Block, x & 15, y, z & 15),
							chunk.func_76614_a(EnumSkyBlock.Sky, x & 15, y, z & 15),
							chunk.func_76629_c(x & 15, y, z & 15, 0)));
				}
			} else {
				left.add(null);
			}

			if (ApolloConfig.debugLevel == 2) {
				left.add(String.format("Walk Speed: %.3f, fs: %.3f, g: %b, fl: %d", Main.mc.field_71439_g.field_71075_bZ.func_75094_b(), Main.mc.field_71439_g.field_71075_bZ.func_75093_a(), Main.mc.field_71439_g.field_70122_E, Main.mc.field_71441_e.func_72976_f(x, z)));
			}

			if (Main.mc.field_71460_t != null && Main.mc.field_71460_t.func_147702_a()) {
				left.add(String.format("Shader: %s", Main.mc.field_71460_t.func_147706_e().func_148022_b()));
			}
			if (ApolloConfig.debugLevel == 2 && (!SUBEvents.foliagePoints.isEmpty() || !SUBEvents.cloudPoints.isEmpty())) {
				left.add((!SUBEvents.foliagePoints.isEmpty() ? "Foliage Count: " + EnvironmentUtils.foliageRendering + " (" + SUBEvents.foliagePoints.size() + ")" + (!SUBEvents.cloudPoints.isEmpty() ? " | " : "") : "") + (!SUBEvents.cloudPoints.isEmpty() ? "Cloud Count: " + SUBEvents.cloudPoints.size() : ""));
			}

			// Test
			if (SUBEvents.canChatCommand) {
				left.add(null);
				left.add("Test Variables");
				ArrayList<Double> tv = SUBEvents.testVariables;
				left.add("0: " + tv.get(0) + " | 1: " + tv.get(1) + " | 2: " + tv.get(2));
				left.add("3: " + tv.get(3) + " | 4: " + tv.get(4) + " | 5: " + tv.get(5));
				left.add("6: " + tv.get(6) + " | 7: " + tv.get(7) + " | 8: " + tv.get(8));
				left.add("9: " + tv.get(9) + " | 10: " + tv.get(10) + " | 11: " + tv.get(11));
				left.add("11: " + tv.get(11));
			}

			// Percentages are taken against the maximum heap, and sizes are converted to MB by
			// dividing by 1024 twice. For example, 1 GiB used of a 4 GiB maximum shows 25%
			// (1,024MB).
			long max = Runtime.getRuntime().maxMemory();
			long total = Runtime.getRuntime().totalMemory();
			long free = Runtime.getRuntime().freeMemory();
			long used = total - free;
			right.add("Used memory: " + used * 100L / max + "% (" + Methods.numSep((int)(used / 1024L / 1024L)) + "MB) of "
					+ Methods.numSep((int)(max / 1024L / 1024L)) + "MB");
			right.add("Allocated memory: " + total * 100L / max + "% (" + Methods.numSep((int)(total / 1024L / 1024L)) + "MB)");
			// The warning is shown only when a RAM figure below 2500 was recorded. A value of 0 is
			// treated as unknown.
			if (LaunchInfo.ramAllocated > 0 && LaunchInfo.ramAllocated < 2500) {
				right.add(EnumChatFormatting.GOLD + "We suggest having 2.5GB Ram Allocation or more");
			}
			if (LaunchInfo.systemOS != null && LaunchInfo.javaRunTime != null) {
				right.add(null);
				right.add("System OS: " + LaunchInfo.systemOS);
				right.add("Java Runtime: " + LaunchInfo.javaRunTime);
				// The text after "1.8.0_" is cut at "-b", and the warning is added if it is
				// numeric and below 300. For example, "1.8.0_251-b08" yields 251, which adds the
				// three warning lines.
				if (LaunchInfo.javaRunTime.contains("1.8.0_")) {
					String runTimeVer = LaunchInfo.javaRunTime.split("1.8.0_")[1];
					if (runTimeVer.contains("-b")) runTimeVer = runTimeVer.split("-b")[0];
					if (Methods.isNumeric(runTimeVer) && Integer.parseInt(runTimeVer) < 300) {
						right.add(EnumChatFormatting.GOLD + "You're using Java 1.8 upd. " + runTimeVer);
						right.add(EnumChatFormatting.GOLD + "We suggest updating Java here: java.com/en/download/");
						right.add(EnumChatFormatting.GOLD + "Try adding \"-version:1.8+\" to your Java Arguments, usually found in \"Java Settings\"");
					}
				}
			}
			if (ApolloConfig.debugLevel == 2) {
				right.add(null);
				right.addAll(FMLCommonHandler.instance().getBrandings(false));
			}
			right.add(null);
			right.add("Dragon Block Apollo Information");
			right.add(ClientUtils.buildVersionString(Main.version, Main.build));
			if (Main.devBuild) {
				right.add("Alpha Development Build");
			}
			if (ApolloConfig.debugLevel == 2) {
				right.add("Apollo Bridge " + ClientUtils.buildVersionString("2.0", 1));
				right.add("Apollo Client " + ClientUtils.buildVersionString(Main.version, Main.build));
			}
			GL11.glPopMatrix();
			Main.mc.field_71424_I.func_76319_b(); // mcProfiler.endSection
			post(DEBUG);
		}

		// The Text event is posted even with debug off, so listeners can add or remove lines or
		// cancel drawing. Left lines are drawn at x = 2 and y = 3 + 10 × index. Right lines are
		// right-aligned 2 pixels from the edge: with width 480 and a 100-pixel line, x is 378.
		RenderGameOverlayEvent.Text event = new RenderGameOverlayEvent.Text(eventParent, left, right);
		if (!MinecraftForge.EVENT_BUS.post(event)) {
			int x;
			int msg_l;
			// left
			for (x = 0; x < left.size(); x++) {
				String msg = left.get(x);
				if (msg != null) {
					fontrenderer.func_78261_a(msg, 2, 3 + x * 10, WHITE);
				}
			}
			// right
			for (x = 0; x < right.size(); x++) {
				String msg = right.get(x);
				if (msg != null) {
					msg_l = fontrenderer.func_78256_a(msg);
					fontrenderer.func_78261_a(msg, width - msg_l - 2, 3 + x * 10, WHITE);
				}
			}
		}

		Main.mc.field_71424_I.func_76319_b(); // mcProfiler.endSection
		post(TEXT);
	}

	protected void renderRecordOverlay(int width, int height, float partialTicks) {
		if (field_73845_h > 0) // recordPlayingUpFor
		{
			Main.mc.field_71424_I.func_76320_a("overlayMessage"); // mc.mcProfiler
			// The message fades over its last 20 ticks: opacity is remaining × 256 / 20, capped at
			// 255. With 10 ticks left it is 128. The text is centred by drawing it at minus half
			// its width after the translate.
			float hue = (float) this.field_73845_h - partialTicks; // recordPlayingUpFor
			int opacity = (int) (hue * 256.0F / 20.0F);
			if (opacity > 255) opacity = 255;
			if (opacity > 0) {
				GL11.glPushMatrix();
				GL11.glTranslatef((float) (width / 2), (float) (height - 48), 0.0F);
				GL11.glEnable(GL11.GL_BLEND);
				OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO); // set blend func to orig settings
				// When field_73844_j is set, the hue cycles with the remaining time and only the
				// RGB bits are kept. The alpha is then ORed into the top byte.
				int color = field_73844_j ? Color.HSBtoRGB(hue / 50.0F, 0.7F, 0.6F) & WHITE : WHITE; // field_73844_j = recordIsPlaying
				fontrenderer.func_78276_b(field_73838_g, -fontrenderer.func_78256_a(field_73838_g) / 2, -4, color | opacity << 24);
				// ^ field_73838_g is recordPlaying
				GL11.glDisable(GL11.GL_BLEND);
				GL11.glPopMatrix();
			}
			Main.mc.field_71424_I.func_76319_b(); // mc.mcProfiler
		}
	}

	protected void renderChat(int width, int height, int mouseX, int mouseY) {
		Main.mc.field_71424_I.func_76320_a("chat");
		// The chat starts at (0, height − 48). A listener may move it through posX and posY before
		// drawing, and post(CHAT) is sent only when the chat is actually drawn.
		RenderGameOverlayEvent.Chat event = new RenderGameOverlayEvent.Chat(eventParent, 0, height - 48);
		if (!MinecraftForge.EVENT_BUS.post(event) && !EscapeMenu.isOpen && !QuickSelection.overlayDrawn && !MovieUtils.isMovieActive() && !CinematicUtils.isCinematicActive()) {
			GL11.glPushMatrix();
			GL11.glTranslatef(event.posX, event.posY, 0.0F);
			field_73840_e.func_146230_a(field_73837_f); // drawChat // persistantChatGUI
			ChatChannels.drawChatChannels(field_73840_e, event, mouseX, mouseY);
			GL11.glPopMatrix();
			post(CHAT);
			RenderUtils.renderDetails(mouseX, mouseY, fontrenderer);
		}
		Main.mc.field_71424_I.func_76319_b();
	}

	/**
	 * playerListRendering is public so other code can tell whether the list showed this frame. The
	 * timestamps and the two flags below form the fade state machine that carries from frame to
	 * frame.
	 */
	public static boolean playerListRendering = false;
	long playerListFadeIn = 0;
	long playerListFadeOut = 0;
	boolean canFadeIn = true;
	boolean canFadeOut = false;

	protected void renderPlayerList2(int width, int height) {
		boolean debug = false;
		// check existing playerlist conditions
		NetHandlerPlayClient handler = Main.mc.field_71439_g.field_71174_a;
		// The list shows while its key is held, unless func_71387_A is true and the list has one
		// entry or fewer.
		boolean normalPress = Main.mc.field_71474_y.field_74321_H.func_151470_d() && (!Main.mc.func_71387_A() || handler.field_147303_b.size() > 1);
		// playerListFadeOut
		if (canFadeOut && !normalPress && playerListFadeOut == 0) {
			playerListFadeOut = System.currentTimeMillis();
			if (debug) System.out.println("Fade Out -  Start");
		}

		long fadeTime = 200;

		// Both flags are computed before this frame's updates. On the first pressed frame no
		// fade-in stamp exists yet, so the stamp is set below and alpha is forced to 0.
		long fadingInTime = BridgeUtils.getTimeSince(playerListFadeIn);
		long fadingOutTime = BridgeUtils.getTimeSince(playerListFadeOut);
		boolean fadingIn = canFadeIn && playerListFadeIn != 0;
		boolean fadingOut = canFadeOut && playerListFadeOut != 0;

		playerListRendering = false;
		if (normalPress || fadingIn || fadingOut) {
			if (pre(PLAYER_LIST)) return;
			playerListRendering = true;
			// Alpha is elapsed / 200 ms while fading in and 1 − elapsed / 200 while fading out, so
			// 50 ms into a fade-in gives 0.25. If the key is released during fade-in, the fade-in
			// finishes first; canFadeOut then turns true and fade-out starts on the next frame.
			float alpha = (fadingIn ? ((float) fadingInTime) / fadeTime : fadingOut ? 1 - ((float) fadingOutTime) / fadeTime : 1);

			// playerListFadeIn
			if (canFadeIn) {
				// set fade in time
				if (!fadingOut && playerListFadeIn == 0) {
					playerListFadeIn = System.currentTimeMillis();
					alpha = 0;
					if (debug) System.out.println("Fade In - Start");
				}
				// playerListFadeIn
				if (fadingIn && playerListFadeIn != 0) {
					// After 200 ms, fade-in finishes: fading in is disabled, fading out is
					// enabled, both stamps are cleared and alpha is pinned to 1.
					if (fadingInTime >= fadeTime) {
						canFadeIn = false;
						canFadeOut = true;
						playerListFadeIn = 0;
						playerListFadeOut = 0;
						alpha = 1;
						if (debug) System.out.println("Fade In -  Finished");
					}
				}
			}
			// playerListFadeOut
			if (canFadeOut && fadingOut && playerListFadeOut != 0 && fadingOutTime >= fadeTime) {
				canFadeOut = false;
				playerListFadeOut = 0;
				alpha = 0;
				if (debug) System.out.println("Fade Out -  Finish");
			}

			if (debug) System.out.println(fadingIn + "/" + fadingOut + " alpha: " + alpha);

			GL11.glPushMatrix();
			// Scale off center
			GL11.glTranslatef((width / 2f), 0, 150);
			GL11.glScalef(0.9f, 0.9f, 1);
			GL11.glTranslatef(-(width / 2f), 0, 0);

			// rendering
			Main.mc.field_71424_I.func_76320_a("playerList");
			try {
			List<GuiPlayerInfo> players = handler.field_147303_b;
			int maxPlayers = handler.field_147304_c;
			// below is modified based on maxPlayers
			int rows = maxPlayers;
			int columns = 1;
			// Columns are added until rows = ceil(maxPlayers / columns) is at most 20. With 50
			// slots this gives 3 columns of 17 rows, and columnWidth = min(150, 100) = 100.
			for (columns = 1; rows > 20; rows = (maxPlayers + columns - 1) / columns) {
				++columns;
			}
			int columnWidth = 300;
			columnWidth = Math.min(columnWidth / 2, columnWidth / columns);
			int boxWidth = (columnWidth * columns);
			int rowHeight = 9;
			int boxHeight = (rowHeight * rows);
			int posX = (width - columns * columnWidth) / 2;
			// The box sits 15% of the way down the vertical space left over after subtracting its
			// height.
			int posY = (int) ((height - rows * rowHeight) * 0.15);

			// Apollo Text
			GLUtils.glColor4f(0xFFFFFF, alpha);
			RenderUtils.bindTexture("dbapollo:textures/gui/menus/apolloText.png");
			double scale = 0.4;
			double size = 256;
			// The logo is 256 × 0.4 = 102.4 pixels wide, centred over the box and raised by 70% of
			// its size.
			RenderUtils.drawScaledTexture(posX - ((size * scale) / 2) + boxWidth / 2, posY - ((size * scale) * 0.7), 0, 0, size, size, scale);
			// build version
			String verText = ClientUtils.buildVersionString();
			RenderUtils.drawScaledOpaqueText(field_73839_d, verText, 0.5f, Math.max(0.05, alpha), posX + boxWidth / 2, posY + boxHeight + 3.5, true, 1);
			// Background
			RenderUtils.drawRectangleDouble(posX - 1, posY - 1, boxWidth + 1, boxHeight + 1, 0x000000, 0.25f * alpha);
			// player events
			String currentEvent = UrlWalker.getEventName(false);
			boolean eventActive = !currentEvent.equals("No Event");
			double tpMulti = net.RalbeNo.ApolloCrux.Bridge.Main.tpMulti;
			// The weekend label applies only when no event is running and the TP multiplier is
			// exactly 1.05.
			boolean weekendBoost = !eventActive && tpMulti == 1.05;
			double expMulti = net.RalbeNo.ApolloCrux.Bridge.Main.expMulti;
			double storeSale = net.RalbeNo.ApolloCrux.Bridge.Main.storeSale;
			EnumChatFormatting color = EnumChatFormatting.YELLOW;
			EnumChatFormatting color2 = EnumChatFormatting.GRAY;
			// draw entries
			for (int row = 0; row < maxPlayers; row++) {
				// Cells fill row by row. With 3 columns, index 4 lands in column 1, row 1.
				int xPos = posX + row % columns * columnWidth;
				int yPos = posY + row / columns * rowHeight;
				RenderUtils.drawRectangleDouble(xPos + 1, yPos + 1, columnWidth - 3, rowHeight - 3, 0, 0.3 * alpha);
				GLUtils.glColor4f(0xFFFFFF, alpha);
				GL11.glEnable(GL11.GL_ALPHA_TEST); // ALPHA_TEST
				if (row >= players.size()) continue;
				GuiPlayerInfo entry = players.get(row);
				ScorePlayerTeam team = Main.mc.field_71441_e.func_96441_U().func_96509_i(entry.field_78831_a); // getPlayersTeam
				String text = ScorePlayerTeam.func_96667_a(team, entry.field_78831_a); // formatPlayerName // field_78831_a : name
				// Player entries look like "*rank~name", and "~" must be present or index 1
				// throws. The exception is caught by the caller, while the finally block below
				// still closes the profiler, pops the matrix and posts the event.
				boolean isPlayer = text.startsWith("*");
				String playerRank = null;
				if (isPlayer) {
					text = text.replace("*", "");
					playerRank = text.split("~")[0];
					String playerName = text.split("~")[1];
					boolean isPlayerClient = playerName.contains(Main.mc.field_71439_g.func_70005_c_()); // getCommandSenderName
					text = (isPlayerClient ? EnumChatFormatting.AQUA : "") + playerName;
				}
				// Specialty text
				if (!isPlayer) {
				if (text.contains("Server") && text.contains("~")) {
					text = color + GuiRender.serverName;
				}
				if (text.contains("Discord")) {
					text = color + "Join Our Discord: " + EnumChatFormatting.BLUE + "\"/discord\"";
				}
				if (text.contains("Players")) {
					// The number between "Players" and the next "~" must parse as an int, or a
					// NumberFormatException escapes.
					text = color + "Players: " + EnumChatFormatting.GRAY + "(" + EnumChatFormatting.AQUA + Integer.parseInt(text.split("Players")[1].split("~")[0]) + EnumChatFormatting.GRAY + ")";
				}
				if (text.contains("TP Booster")) {
					text = (tpMulti != 1) ? (color + "TP Booster: " + EnumChatFormatting.GREEN + "x" + tpMulti + (weekendBoost ? " (Weekend)" : "")) : "";
				}
				if (text.contains("EXP Booster")) {
					text = (expMulti != 1) ? (color + "EXP Booster: " + EnumChatFormatting.LIGHT_PURPLE + "x" + expMulti) : "";
				}
				if (text.contains("Store Sale")) {
					text = (storeSale != 1) ? (color + "Store Sale: " + EnumChatFormatting.AQUA + BridgeUtils.convertDecimalToPercent((float)storeSale)) : "";
				}
				if (text.contains("Time")) {
					text = color + "Time: " + color2 + ClientUtils.getTime(false);
				}
				if (text.contains("Event")) {
					text = eventActive ? (color + "Event: " + EnumChatFormatting.LIGHT_PURPLE + currentEvent) : (color2 + "No Event Active");
				}
				// The amount is taken from between the first and second "B" and cut at "~", then
				// formatted with separators.
				if (text.startsWith("B") && text.contains("~")) {
					String balText = text.split("B")[1].split("~")[0];
					text = color + "Balance: " + color2 + "$" + Methods.numSep(Double.parseDouble(balText));
				}
				}
				// animated lines
				boolean animatedLines = text.startsWith("$");
				if (animatedLines) {
					text = text.replace("$", "");
					xPos += 1;
					yPos += 1.5f;
				}
				// Text is shrunk to fit about 92 pixels and capped at 0.75. A width of 184 gives
				// 0.5, and empty text gives infinity, which the cap turns into 0.75. The y term 6
				// × (0.75 − scale) lowers smaller text, adding 1.5 at scale 0.5.
				double textScale = 92.0 / (field_73839_d.field_71466_p.func_78256_a(text));
				textScale = animatedLines ? 1.1 : Math.min(0.75, textScale);
				RenderUtils.drawScaledOpaqueText(field_73839_d, text, textScale, Math.max(0.05, alpha), xPos + columnWidth / 2, yPos + 1.5 + ((4 * 1.5) * (0.75 - textScale)), false, 1);
				// draw ping
				if (isPlayer) {
					GLUtils.glColor4f(0xFFFFFF, alpha);
					// The ping icon sits just right of the centred name. The index is 0 below 150,
					// 1 below 300, 2 below 600, 3 below 1000, 4 below 2000 and 5 for negative
					// values, so 250 reads column 176 + 8 = 184. No icon is drawn at 2000 or
					// above. zLevel is raised by 100 only for this draw.
					double xOffset = (field_73839_d.field_71466_p.func_78256_a(text) * textScale) / 2;
					int ping = entry.field_78829_b;
					if (ping < 2000) {
						int pingIndex = ping < 0 ? 5 : ping < 150 ? 0 : ping < 300 ? 1 : ping < 600 ? 2 : ping < 1000 ? 3 : 4;
						field_73735_i += 100;
						RenderUtils.bindTexture(Gui.field_110324_m);
						RenderUtils.drawScaledOpaqueTexture(xPos + (columnWidth / 2) + xOffset + 1, yPos + (0.75), 0, 0, 176 + (8 * pingIndex), 10, 8, 0, 0.75, alpha);
						field_73735_i -= 100;
					}
				}
			}
			} finally {
				Main.mc.field_71424_I.func_76319_b();
				GL11.glPopMatrix();
				post(PLAYER_LIST);
			}
		} else {
			canFadeIn = true;
		}
	}

	@Override
	protected void renderHealthMount(int width, int height) {
		Entity tmp = Main.mc.field_71439_g.field_70154_o; // ridingEntity
		if (!(tmp instanceof EntityLivingBase)) return;
		RenderUtils.bindTexture(field_110324_m); // icons
		if (pre(HEALTHMOUNT)) return;
		boolean unused = false;
		int left_align = width / 2 + 91;
		Main.mc.field_71424_I.func_76318_c("mountHealth"); // mc.mcProfiler
		GL11.glEnable(GL11.GL_BLEND);
		EntityLivingBase mount = (EntityLivingBase) tmp;
		int health = (int) Math.ceil(mount.func_110143_aJ());
		float healthMax = mount.func_110138_aP();
		// The cast binds before the division and hearts are capped at 30. Max 29 gives (int) 29.5
		// / 2 = 14.
		int hearts = (int) (healthMax + 0.5F) / 2;
		if (hearts > 30) hearts = 30;
		final int MARGIN = 52;
		final int BACKGROUND = (MARGIN + (unused ? 1 : 0));
		final int HALF = 45 + MARGIN;
		final int FULL = 36 + MARGIN;
		int heart = 0;
		// Rows of up to 10 hearts are drawn right to left. Each row raises right_height by 10 and
		// advances heart by 20 health points, so with 15 hearts and health 25 the third heart of
		// row two (2 × 2 + 1 + 20 = 25) is a half heart.
		while (hearts > 0) {
			int top = height - right_height;
			int rowCount = Math.min(hearts, 10);
			hearts -= rowCount;
			for (int i = 0; i < rowCount; ++i) {
				int x = left_align - i * 8 - 9;
				func_73729_b(x, top, BACKGROUND, 9, 9, 9);
				if (i * 2 + 1 + heart < health) {
					func_73729_b(x, top, FULL, 9, 9, 9);
				} else if (i * 2 + 1 + heart == health) {
					func_73729_b(x, top, HALF, 9, 9, 9);
				}
			}
			right_height += 10;
			heart += 20;
		}
		GL11.glDisable(GL11.GL_BLEND);
		post(HEALTHMOUNT);
	}

	/**
	 * Returns true when a listener cancels the element. Every caller then skips drawing it and its
	 * post event.
	 */
	private boolean pre(ElementType type) {
		return MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(eventParent, type));
	}

	private void post(ElementType type) {
		MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(eventParent, type));
	}
}
