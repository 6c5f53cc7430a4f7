/*
 * Builds an in-game pause screen with seven image buttons, an optional help popup, combat panel
 * controls, a scrolling news line and clickable news and shop areas. The constructor either starts
 * an opening animation by recording a timestamp and clearing the flags, or skips straight to the
 * finished state through reOpenGui. Each tick advances two time-based slides: the backdrop slides
 * in over 450 ms, and once it reaches 35 % the text layer starts its own slide lasting 75 % as
 * long. When the text slide ends, the mouse position is saved and the screen reopens itself. The
 * static flags didSlide, didSlideText, shouldSlideText and didReOpen are shared by every instance
 * and decide what init adds and how rendering offsets each layer.
 */
package net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings;

import net.RalbeNo.ApolloCrux.Bridge.Main;
import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Client.Events.SUBEvents;
import net.RalbeNo.ApolloCrux.Client.GUI.CustomButton;
import net.RalbeNo.ApolloCrux.Client.GUI.MainMenu;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Combat.CombatGui;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Sounds.SoundUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.UrlWalker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiConfirmOpenLink;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiYesNo;
import net.minecraft.client.gui.GuiYesNoCallback;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class EscapeMenu extends GuiScreen implements GuiYesNoCallback
{
	/**
	 * Read once when the class loads, so later changes to Main.combatDemo do not affect whether
	 * the help popup is added.
	 */
	static boolean noHelpMenu = Main.combatDemo;
	public static boolean isOpen = false;
	public int mouseX;
	public int mouseY;
	
	float displayScaleX = 1.0F;
	float displayScaleXUp = 1.0F;
	
	float displayScaleY = 1.0F;
	float displayScaleYUp = 1.0F;
	
	double newsScroll;
	
	float slide = 5.0F;
	float slide2 = 5.0F;
	/**
	 * Distance in pixels that layers travel during the slide-in; slide and slide2 run from 0 up to
	 * this value, and render translates by slide minus this, so a layer starts this far left and
	 * ends at its normal place.
	 */
	float slideLimit = 285.0F;
	
	/**
	 * Static, so animation state carries across instances; only the constructor with comingBack
	 * false resets it.
	 */
	static boolean didSlide = false;
	static boolean shouldSlideText = false;
	static boolean didSlideText = false;
	long slideTimeStart = 0L;
	long slideTextTimeStart = 0L;
	long slideTimeDuration = 450L;
	/**
	 * Set by reOpenGui; the help popup buttons are added in init only while this is true.
	 */
	static boolean didReOpen = false;
	
	static String texturePath = "dbapollo:textures/gui/menus/escapeSettings/";
	
	/**
	 * comingBack true skips the animation: reOpenGui displays this instance, which runs init with
	 * didReOpen already set.
	 */
	public EscapeMenu(boolean comingBack)
	{
		if (comingBack)
		{
			reOpenGui();
		}
		else
		{
			slideTimeStart = System.currentTimeMillis();
			didReOpen = false;
			didSlide = false;
			didSlideText = false;
		}
	}
	
	public void func_73866_w_()
	{
		field_146292_n.clear();
		newsScroll = 0.0D;
		
		// Restores the cursor position saved at the end of the text slide; a zero in either axis
		// counts as nothing saved.
		if ((mouseX != 0) && (mouseY != 0))
		{
			Mouse.setCursorPosition(mouseX, mouseY);
		}
		
		displayScaleX = OnScreen.getScreenScaleWidth();
		// Reciprocal of the screen scale, used to turn fractions of the display size into button
		// coordinates.
		displayScaleXUp = ((float)Math.pow(displayScaleX, -1.0D));
		displayScaleY = OnScreen.getScreenScaleHeight();
		displayScaleYUp = ((float)Math.pow(displayScaleY, -1.0D));
		OnScreen.getScreenSize(field_146294_l, field_146295_m, 0);
		float mcScaleFactor = OnScreen.getMCScaleFactor(field_146297_k);
		float scale = 1.785F * OnScreen.getMCScaleOffset(mcScaleFactor);
		float scaleUp = (float)Math.pow(scale, -1.0D);
		double posX = 0.0D;
		// The button column starts at 25.85 % of the display height, divided by the GUI scale
		// factor and by both scale inverses.
		double posY = field_146297_k.field_71440_d * (0.2585D / mcScaleFactor) * scaleUp * displayScaleYUp;
		int width = 121;
		int height = 16;
		
		// Ids 0–6 match the cases in the click handler; each button sits 18 units below the
		// previous one and reads its texture at a v offset of id × 32, two button heights per
		// entry (id 3 reads at v = 96).
		for (int button = 0; button < 7; button++)
		{
			double buttonGap = button * 18;
			field_146292_n.add(new CustomButton(button, posX, posY + buttonGap, 0, button * (height * 2), width, height, texturePath + "escapeButtons.png", this, scale));
		}
		
		if ((didReOpen) && (!noHelpMenu))
		{
			posX = field_146297_k.field_71443_c * (0.8D / mcScaleFactor) * scaleUp * displayScaleXUp;
			posY = field_146297_k.field_71440_d * (0.56D / mcScaleFactor) * scaleUp * displayScaleYUp;
			
			// Both help images share id 69, so clicking either the icon or its dialog opens the
			// help menu.
			field_146292_n.add(new CustomButton(69, posX, posY, 0, 0, 96.0D, 96.0D, texturePath + "helpPopo.png", this, scale));
			
			posX = field_146297_k.field_71443_c * (0.73D / mcScaleFactor) * scaleUp * displayScaleXUp;
			posY = field_146297_k.field_71440_d * (0.46D / mcScaleFactor) * scaleUp * displayScaleYUp;
			
			field_146292_n.add(new CustomButton(69, posX, posY, 0, 0, 64.0D, 64.0D, texturePath + "helpPopoDialog.png", this, scale));
		}
		
		CombatGui.addCombatGuiButtons(this, this.field_146292_n, this.field_146294_l, this.field_146295_m, this.displayScaleX, this.displayScaleY, this.displayScaleXUp, this.displayScaleYUp);
		SoundUtils.playSound("minecraft:random.click", false);
	}
	
	public void func_73876_c()
	{
		super.func_73876_c();
		
		if ((UrlWalker.newsText != null) && (UrlWalker.newsUrl != null))
		{
			// The news line moves 2 pixels right per tick; once its start passes the screen width
			// the next item is rolled and the position resets to minus the scaled text width, so
			// it enters from the left edge (width 100 at scale 1 restarts at -100).
			boolean onScreen = newsScroll < field_146294_l;
			
			if (!onScreen)
			{
				UrlWalker.rollNews(false);
			}
			
			String text = EnumChatFormatting.GRAY + UrlWalker.newsText + EnumChatFormatting.GREEN + " (Click)";
			newsScroll = (onScreen ? newsScroll + 2.0D : -(field_146289_q.func_78256_a(text) * this.displayScaleX));
		}
		
		if (!didReOpen)
		{
			if (!didSlide)
			{
				// Progress is elapsed time over 450 ms, clamped to 1; at 225 ms progress is 0.5
				// and slide is 142.5.
				long timeSince = BridgeUtils.getTimeSince(slideTimeStart);
				float curTime = (float)timeSince / 1000.0F;
				float totalTime = (float)slideTimeDuration / 1000.0F;
				float progress = curTime / totalTime;
				
				if (progress > 1.0F)
				{
					progress = 1.0F;
				}
				
				this.slide = (progress * this.slideLimit);
				
				// At 35 % (about 158 ms) the text layer starts its own slide, which lasts 0.75 ×
				// 450 = 337.5 ms.
				if ((!shouldSlideText) && (progress >= 0.35F))
				{
					shouldSlideText = true;
					slideTextTimeStart = System.currentTimeMillis();
				}
				
				// On completion slide is zeroed and didSlide set, after which render stops
				// offsetting the backdrop.
				if (progress >= 1.0F)
				{
					this.slide = 0.0F;
					didSlide = true;
				}
			}
			
			if ((shouldSlideText) && (!didSlideText))
			{
				long timeSince = BridgeUtils.getTimeSince(slideTextTimeStart);
				float curTime = (float)timeSince / 1000.0F;
				float totalTime = (float)slideTimeDuration * 0.75F / 1000.0F;
				float progress = curTime / totalTime;
				
				if (progress > 1.0F)
				{
					progress = 1.0F;
				}
				
				this.slide2 = (progress * this.slideLimit);
				
				// Ending the text slide captures the mouse and reopens the screen, which rebuilds
				// the buttons with the help popup included.
				if (progress >= 1.0F)
				{
					this.slide2 = 0.0F;
					didSlideText = true;
					shouldSlideText = false;
					this.mouseX = Mouse.getX();
					this.mouseY = Mouse.getY();
					reOpenGui();
				}
			}
		}
	}
	
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		isOpen = true;
		GL11.glPushMatrix();
		// The gradient fades in with the backdrop: alpha equals slide progress until didSlide is
		// set.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, didSlide ? 1.0F : this.slide / this.slideLimit);
		GL11.glEnable(GL11.GL_BLEND);
		RenderUtils.bindTexture(texturePath + "escapeGradient.png");
		RenderUtils.drawCompleteImage(0.0D, 0.0D, field_146294_l, field_146295_m);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glPopMatrix();
		
		if (!didSlide)
		{
			// This translation is not wrapped in a push/pop, so while the backdrop slides it also
			// shifts every layer drawn after it in this frame.
			GL11.glTranslatef(-this.slideLimit + this.slide, 0.0F, 0.0F);
		}
		
		RenderUtils.bindTexture(texturePath + "escapeBack.png");
		RenderUtils.drawCompleteImage(OnScreen.offsetWidth, OnScreen.offsetHeight, OnScreen.realWidth, OnScreen.realHeight);
		
		// The text image, and the buttons drawn by the superclass, get an extra offset of slide2
		// minus the limit until the text slide ends.
		if (!didSlideText)
		{
			GL11.glPushMatrix();
			float slide2Text = -this.slideLimit + this.slide2;
			GL11.glTranslatef(slide2Text, 0.0F, 0.0F);
		}
		
		RenderUtils.bindTexture(texturePath + "escapeText.png");
		RenderUtils.drawCompleteImage(OnScreen.offsetWidth, OnScreen.offsetHeight, OnScreen.realWidth, OnScreen.realHeight);
		super.func_73863_a(mouseX, mouseY, partialTicks);
		
		if (!didSlideText)
		{
			GL11.glPopMatrix();
		}
		
		RenderUtils.bindTexture(texturePath + "escapeRim.png");
		RenderUtils.drawCompleteImage(OnScreen.offsetWidth, OnScreen.offsetHeight, OnScreen.realWidth, OnScreen.realHeight);
		
		if (didSlide)
		{
			GL11.glPushMatrix();
			
			if ((shouldSlideText) && (!didSlideText))
			{
				// The info display drops in from above by a third of the text layer's remaining
				// offset.
				GL11.glTranslatef(0.0F, (-this.slideLimit + this.slide2) / 3.0F, 0.0F);
			}
			
			ClientUtils.drawInfoDisplay(this.field_146297_k.field_71466_p, "inMenu");
			GL11.glPopMatrix();
			GL11.glPushMatrix();
			GL11.glTranslatef(this.field_146294_l * 0.5F, this.field_146295_m * 0.075F, 0.0F);
			GL11.glPopMatrix();
			
			if ((UrlWalker.newsText != null) && (UrlWalker.newsUrl != null))
			{
			}
			
			CombatGui.renderCombatGui(this.field_146294_l, this.field_146295_m, this.displayScaleX, this.displayScaleY);
		}
	}
	
	void renderBobbingText(String text, float scaleFactor)
	{
		// Scale pulses between 1.9 and 2 with a one-second period, then is normalised by text
		// width: a text width of 68 gives 2 × 100 / 100 = 2 before scaleFactor.
		float scale = 2.0F - MathHelper.func_76135_e(MathHelper.func_76126_a(Minecraft.func_71386_F() % 1000L / 1000.0F * 3.1415927F * 2.0F) * 0.1F);
		scale = scale * 100.0F / (this.field_146289_q.func_78256_a(text) + 32);
		scale *= scaleFactor;
		
		GL11.glScalef(scale * this.displayScaleY, scale * this.displayScaleY, 1.0F);
		
		func_73732_a(this.field_146289_q, text, 0, -8, -256);
	}
	
	public void func_146281_b()
	{
		isOpen = false;
	}
	
	public static void drawText(Minecraft mc, String text)
	{
		// Position comes from the first two SUBEvents.testVariables entries; the text is centred
		// on posX over a translucent white box.
		int posX = SUBEvents.testVariables.get(0).intValue();
		int posY = SUBEvents.testVariables.get(1).intValue();
		
		RenderUtils.drawRectangle(posX - mc.field_71466_p.func_78256_a(text) / 2, posY, mc.field_71466_p.func_78256_a(text) + 6, mc.field_71466_p.field_78288_b + 3, 1.0D, 1.0D, 1.0D, 0.3499999940395355D);
		mc.field_71456_v.func_73731_b(mc.field_71466_p, text, posX + 4 - mc.field_71466_p.func_78256_a(text) / 2, posY + 2, 16766027);
	}
	
	protected void func_146284_a(GuiButton button)
	{
		// Ids 0–6 are the menu column and 69 is the help popup; after the switch every id, matched
		// or not, also goes to CombatGui.actionPerformed.
		switch (button.field_146127_k)
		{
		case 0: 
			// Resume closes the player's screen when a player exists, then returns focus to the
			// game.
			if (net.RalbeNo.ApolloCrux.Client.Main.mc.field_71439_g != null)
			{
				net.RalbeNo.ApolloCrux.Client.Main.mc.field_71439_g.func_71053_j();
			}
			
			net.RalbeNo.ApolloCrux.Client.Main.mc.func_71381_h();
			break;
		case 1: 
			net.RalbeNo.ApolloCrux.Client.Main.mc.func_147108_a(new SetInstance());
			break;
		case 2: 
			net.RalbeNo.ApolloCrux.Client.Main.mc.func_147108_a(new SetCharacter());
			break;
		case 3: 
			// SetCalendar.forceOpen takes precedence; otherwise the context screen opens with its
			// last list type, defaulting to "warps".
			if (SetCalendar.forceOpen)
			{
				net.RalbeNo.ApolloCrux.Client.Main.mc.func_147108_a(new SetCalendar());
			}
			else
			{
				SetContext.openGui(SetContext.contextListType != null ? SetContext.contextListType : "warps");
			}
			break;
		case 4: 
			net.RalbeNo.ApolloCrux.Client.Main.mc.func_147108_a(new SettingsMenu(this, net.RalbeNo.ApolloCrux.Client.Main.mc.field_71474_y));
			break;
		case 5: 
			// Disables the button so it cannot fire again while the main menu opens.
			button.field_146124_l = false;
			MainMenu.openMainMenu();
			break;
		case 6: 
			// The quit dialog uses callback id 1, handled by the confirm method; its buttons stay
			// inactive for 20 ticks.
			GuiYesNo confirmScreen = new GuiYesNo(this, "", "Are you sure you want to Quit!", EnumChatFormatting.RED + "Confirm", EnumChatFormatting.YELLOW + "Deny", 1);
			net.RalbeNo.ApolloCrux.Client.Main.mc.func_147108_a(confirmScreen);
			confirmScreen.func_146350_a(20);
			break;
		case 69: 
			net.RalbeNo.ApolloCrux.Client.Main.mc.func_147108_a(new HelpMenu());
			HelpMenu.pageTitle = "";
			HelpMenu.buttonPage = 0;
		}
		
		CombatGui.actionPerformed(this, button.field_146127_k);
	}
	
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
	{
		super.func_73864_a(mouseX, mouseY, mouseButton);
		
		// Any click during the opening animation skips it by jumping to the finished state.
		if (!didSlide)
		{
			reOpenGui();
		}
		
		if (!Main.combatDemo)
		{
			// The news strip starts at 92.5 % of the screen height and is 1.8 font heights tall
			// scaled by displayScaleY; the shop area below is the middle quarter of the width
			// across the top tenth of the height.
			double height = this.field_146295_m * 0.925D;
			
			if ((didSlide) && (UrlWalker.newsText != null) && (UrlWalker.newsUrl != null) && (mouseX >= 0) && (mouseX <= this.field_146294_l) && (mouseY >= height) && (mouseY <= height + this.field_146289_q.field_78288_b * 1.8D * this.displayScaleY))
			{
				// Callback id 0 marks the news link; the link warning is turned off before
				// display.
				GuiConfirmOpenLink link = new GuiConfirmOpenLink(this, UrlWalker.newsUrl, 0, true);
				link.func_146358_g();
				
				net.RalbeNo.ApolloCrux.Client.Main.mc.func_147108_a(link);
			}
			
			if ((didSlide) && (mouseX >= this.field_146294_l * 0.375F) && (mouseX <= this.field_146294_l * 0.625F) && (mouseY >= 0) && (mouseY <= this.field_146295_m * 0.1F))
			{
				// Callback id 2 marks the shop link.
				GuiConfirmOpenLink link = new GuiConfirmOpenLink(this, UrlWalker.shopUrl, 2, true);
				link.func_146358_g();
				
				net.RalbeNo.ApolloCrux.Client.Main.mc.func_147108_a(link);
			}
		}
	}
	
	public void func_73878_a(boolean confirmed, int clickID)
	{
		// Ids 0, 2 and 77 are link dialogs: on confirm, 77 opens one of two fixed links picked by
		// CombatGui.combatGuiPage, 0 the news URL and 2 the shop URL; news is rolled whether or
		// not it was confirmed, and this screen is shown again.
		if ((clickID == 0) || (clickID == 2) || (clickID == 77))
		{
			if (confirmed)
			{
				UrlWalker.openUrl(clickID == 77 ? CombatGui.combatGuiPage == 1 ? "https://discord.gg/exampleInviteA" : "https://discord.gg/exampleInviteB" : clickID == 0 ? UrlWalker.newsUrl : UrlWalker.shopUrl);
			}
			
			if (clickID == 0)
			{
				UrlWalker.rollNews(false);
			}
			
			net.RalbeNo.ApolloCrux.Client.Main.mc.func_147108_a(this);
		}
		
		// Id 1 is the quit dialog: confirming shuts the client down, otherwise the menu returns in
		// its finished state.
		if (clickID == 1)
		{
			if (confirmed)
			{
				net.RalbeNo.ApolloCrux.Client.Main.mc.func_71400_g();
			}
			
			reOpenGui();
		}
	}
	
	/**
	 * didReOpen is set before display so that init adds the help popup; both slide flags are then
	 * marked done so no animation runs.
	 */
	public void reOpenGui()
	{
		didReOpen = true;
		net.RalbeNo.ApolloCrux.Client.Main.mc.func_147108_a(this);
		didSlide = true;
		didSlideText = true;
	}
}
