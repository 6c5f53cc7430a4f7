/*
 * Client-only settings screen that lays out a fixed table of interface options over a translucent
 * panel and previews the health bars. Rows 0 and 1 become sliders and later rows become
 * arrow-button pairs. Init builds these buttons from the static table and sends
 * "stat:clientSettings" to the server. Render re-reads the same table, taking each slider row's
 * shown value from its slider's position. Rows are matched to sliders purely by index, so the
 * table, getSettingType and settingSliders must stay in step. The Done button saves game options
 * and reopens the screen that created this one.
 */
package net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings;

import RalveNor.JRMCore.JRMCoreClient;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Client.GUI.CustomButton;
import net.RalbeNo.ApolloCrux.Client.GUI.CustomSlider;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ApolloConfig;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiListExtended;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class UserInterfaceSettings extends GuiScreen
{
	
	private GuiScreen parentGuiScreen;
	protected String screenTitle = "Video Settings";

	private GameSettings guiGameSettings;

	private GuiListExtended optionsRowList;

	public UserInterfaceSettings (GuiScreen parentScreen, GameSettings gameSettings)
	{
		this.parentGuiScreen = parentScreen;
		this.guiGameSettings = gameSettings;
	}

	// Each row: label, current value, default index, max index
	static Object[][] test = new Object[][]
	{
		{"Interface Theme Color", ApolloConfig.guiColor, 0, ApolloConfig.guiColorCount}, 
		{"Health Bars Color", ApolloConfig.guiColorBar, 0, ApolloConfig.guiColorBarCount}, 
		{"Health Bar Theme", ApolloConfig.healthBarTheme, 0, ApolloConfig.healthBarThemeCount}, 
	};
	/**
	 * Sliders sit at the same index as their table row, which works only because slider rows come
	 * before arrow rows; render fetches row i's slider with get(i).
	 */
	static ArrayList<CustomSlider> settingSliders = new ArrayList();
	
	@Override
	public void func_73866_w_ ()
	{
		

		this.screenTitle = "User Interface Settings";

		// Clearing first matters because this runs again when the GUI scale changes, and buttons
		// would otherwise pile up.
		this.field_146292_n.clear();
		
		this.field_146292_n.add(new GuiButton(200, this.field_146294_l / 2 - 100, this.field_146295_m - 27, I18n.func_135052_a("gui.done", new Object[0])));
		BridgePD.tellServer("stat:clientSettings");
		
		// The panel is 70% of the width and 80% of the height, centred; for a 400x300 screen that
		// is 280x240 at (60,30).
		int backgroundWidth = (int) (this.field_146294_l * 0.70F);
		int backgroundHeight = (int) (this.field_146295_m * 0.80F);

		int backgroundPosX = (this.field_146294_l / 2) - (backgroundWidth / 2);
		int backgroundPosY = (this.field_146295_m / 2) - (backgroundHeight / 2);
		
		for (int i = 0; i < test.length; i ++)
		{
			String currentSetting = String.valueOf(test[i][0]);
			int defaultVal = (Integer)test[i][2] + 1;
			int maxVal = (Integer)test[i][3];
			
			int settingType = getSettingType(i);
			
			if (settingType == 1)
			{
				int sliderPosX = this.field_146294_l / 2 - 75;
				// Rows are 15 pixels apart, so row 1's slider sits 23 pixels below the panel top.
				int sliderPosY = backgroundPosY + 8 + (i * 15);
				
				CustomSlider settingSlider = new CustomSlider(999, sliderPosX, sliderPosY, "", defaultVal, 1, maxVal, this);
				settingSliders.add(i, settingSlider);
				this.field_146292_n.add(settingSlider);
				// The stored value is divided by the max to get a 0..1 position; the cast makes
				// this float division, so 3 of a max of 6 gives 0.5.
				settingSlider.sliderValue = (float) ((Integer)test[i][1]) / maxVal;
			}
			
			
			if (settingType == 2)
			{
				int arrowPosX = this.field_146294_l / 2;
				int arrowPosY = backgroundPosY + 4 + (i * 15);
				
				// The two arrows are placed 85 pixels apart around the centre line, 4 pixels
				// higher than slider rows.
				this.field_146292_n.add(new CustomButton(-1, arrowPosX - 50, arrowPosY, 0, 16, 16, "dbapollo:textures/gui/menus/escapeSettings/arrows.png"));
				this.field_146292_n.add(new CustomButton(1, arrowPosX + 35, arrowPosY, 16, 16, 16, "dbapollo:textures/gui/menus/escapeSettings/arrows.png"));
			}
		}
	}
	
	protected void func_146284_a(GuiButton button)
	{
	
		if (button.field_146124_l)
		{
	
			// Only id 200, the Done button, has an action here.
			if (button.field_146127_k == 200)
			{
				// Game options are saved before switching back to the parent screen.
				this.field_146297_k.field_71474_y.func_74303_b();
				this.field_146297_k.func_147108_a(this.parentGuiScreen);
			}
	
		}
	}
	
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
	{
		int i = this.guiGameSettings.field_74335_Z;
		super.func_73864_a(mouseX, mouseY, mouseButton);
	}
	
	
	
	protected void func_146286_b(int mouseX, int mouseY, int state)
	{
		// The GUI scale is recorded before the release is handled; if it changed, the screen is
		// re-laid out at the new scaled size.
		int i = this.guiGameSettings.field_74335_Z;
		super.func_146286_b(mouseX, mouseY, state);
	
		if (this.guiGameSettings.field_74335_Z != i)
		{
			ScaledResolution scaledResolution = new ScaledResolution(this.field_146297_k, this.field_146297_k.field_71443_c, this.field_146297_k.field_71440_d);
			int scaledWidth = scaledResolution.func_78326_a();
			int scaledHeight = scaledResolution.func_78328_b();
			this.func_146280_a(this.field_146297_k, scaledWidth, scaledHeight);
		}
	}

	public void func_73863_a (int mouseX, int mouseY, float par3)
	{
		this.func_146276_q_();
		this.func_73732_a(this.field_146289_q, screenTitle, this.field_146294_l / 2, 5, 16777215);
		
		GL11.glPushMatrix();
			// Scale is the display width relative to 2560, floored at 0.7, then times the
			// configured GUI scale; at 1920 wide and guiScale 1 that is 0.75, so scaleUp is about
			// 1.33.
			float scale = (float) field_146297_k.field_71443_c / 2560;
			if (scale < 0.7F) scale = 0.7F;
			scale *= ApolloConfig.guiScale;
			
			float scaleUp = (float) Math.pow(scale, -1);
			
			System.out.println("scale: " + scale + " | scaleUp: " + scaleUp);
			ScaledResolution scaledResolution = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d);
			
			// Scaled-resolution size is multiplied by scaleUp so that, after glScalef, the panel
			// coordinates still span the whole screen.
			int width = (int) (scaledResolution.func_78326_a() * scaleUp);
			int height = (int) (scaledResolution.func_78328_b() * scaleUp);
			System.out.println("width: " + width + " | height: " + height);
			GL11.glScalef(scale, scale, scale);
		
			int backgroundWidth = (int) (width * 0.70F);
			int backgroundHeight = (int) (height * 0.80F);
			
			int backgroundPosX = (width / 2) - (backgroundWidth / 2);
			int backgroundPosY = (height / 2) - (backgroundHeight / 2);
		
		
			RenderUtils.drawRectangle(backgroundPosX, backgroundPosY, backgroundWidth, backgroundHeight, 1, 1, 1, 0.3F);
		
			for (int i = 0; i < test.length; i ++)
			{
				int defaultVal = (Integer)test[i][2] + 1;
				int maxVal = (Integer)test[i][3];
				
				int settingType = getSettingType(i);
				
				int currentVal;
				
				if (settingType == 1)
				{
					// The value is recovered from the slider position with truncation and a +1
					// offset; 0.5 with max 6 gives 4, and the shown Max is likewise maxVal+1.
					currentVal = (int) (settingSliders.get(i).sliderValue * maxVal + 1);
				}
				else
				{
					currentVal = (Integer)test[i][1];
				}
				
				String currentSetting = String.valueOf(test[i][0]);
			
				int settingPosX = backgroundPosX + 5;
				int settingPosY = backgroundPosY + 5 + (i * 15);
				
				drawSetting(field_146297_k, currentSetting, settingPosX, settingPosY);
				
				String val = currentVal + "" + EnumChatFormatting.GRAY + " |  (Default: " + defaultVal + ") | (Max: " + (maxVal+1) + ")";
				
				int valPosX = backgroundPosX + backgroundWidth - 11;
				int valPosY = backgroundPosY + 5 + (i * 15);
				
				drawValue(field_146297_k, val, valPosX, valPosY);
				
				System.out.println("Setting #" + i + " | settingText: " + currentSetting + " | currentValue: " + currentVal + " | defaultValue: " + defaultVal + " | maxValue: " + (maxVal + 1));
			}
			
			showInterface(field_146297_k, "healthBar");
			
			GL11.glScalef(scaleUp, scaleUp, scaleUp);
		GL11.glPopMatrix();
		
		// Buttons are drawn after the matrix is popped, so they use unscaled coordinates while the
		// panel and text use the scaled ones.
		super.func_73863_a(mouseX, mouseY, par3);
	}
	
	public static void drawSetting(Minecraft mc, String set, int x, int y)
	{
		// The backing box is 6 wider than the text and 3 taller than the font, with the text inset
		// 4 right and 2 down.
		RenderUtils.drawRectangle(x, y, mc.field_71466_p.func_78256_a(set)+ 6, mc.field_71466_p.field_78288_b + 3, 0.35F, 0.35F, 0.35F, 0.45F);
		mc.field_71456_v.func_73731_b(mc.field_71466_p, set, x + 4, y + 2, 16766027);
	}
	
	public static void drawValue(Minecraft mc, String val, int x, int y)
	{
		// Right-aligned: x marks where the text should end, so both the box and the text start at
		// x minus the text width.
		RenderUtils.drawRectangle(x - mc.field_71466_p.func_78256_a(val), y, mc.field_71466_p.func_78256_a(val) + 6, mc.field_71466_p.field_78288_b + 3, 0.35F, 0.35F, 0.35F, 0.45F);
		mc.field_71456_v.func_73731_b(mc.field_71466_p, val, (x - mc.field_71466_p.func_78256_a(val)) + 4, y + 2, 16766027);
	}
	
	public static void showInterface(Minecraft mc, String language)
	{
		// Only "healthBar" draws anything; theme 0 uses this mod's own bars, and any other value
		// is handed to JRMCore's renderer as the theme number.
		if (language.equalsIgnoreCase("healthBar"))
		{
			if (ApolloConfig.healthBarTheme == 0)
			{
				OnScreen.drawHealthBars(mc);
			}
			else
			{
				JRMCoreClient.bars.renderCG(ApolloConfig.healthBarTheme);
			}
		}
	}
	
	// 1 = slider, 2 = arrow buttons
	static int getSettingType(int total)
	{
		// Returns 1 for indexes 0 and 1 and 2 for every later index.
		if (total < 2)
		{
			return 1;
		}
		else return 2;
	}
}
