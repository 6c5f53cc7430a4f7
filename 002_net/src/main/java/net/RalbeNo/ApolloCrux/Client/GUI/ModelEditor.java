/*
 * Client-only screen with three sliders per entry (X, Y, Z rotation) for six model parts plus a
 * "Character" entry, and one button that resets every slider. Widgets are built on init at
 * positions taken from fractions of the screen size, and the draw pass recomputes the same
 * positions to place yellow labels above each column. Slider values live in static arrays, so
 * rendering code can call setModelRotations without a screen instance. That call turns each value
 * in 0–1 into 0–360 degrees and writes it, in radians, onto the matching model part.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.RalbeNo.ApolloCrux.Client.GUI.CustomButton;
import net.RalbeNo.ApolloCrux.Client.GUI.CustomSlider;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Player.ModelBipedCustom;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.util.EnumChatFormatting;

@SideOnly(Side.CLIENT)
public class ModelEditor extends GuiScreen
{
	/**
	 * Static so setModelRotations can read them; index follows limbNames (0 Head to 6 Character).
	 * Entries stay null until func_73866_w_ has run once.
	 */
	static CustomSlider[] rotateX = new CustomSlider[7], rotateY = new CustomSlider[7], rotateZ = new CustomSlider[7];
	CustomButton rotateRefresh;
	GuiTextField rotateTextBox[] = new GuiTextField[7];
	boolean rotateSubEvent;
	
	int translatePosX = 15, translatePosY = 115;
	CustomSlider translateX, translateY, translateZ;
	CustomButton translateRefresh;
	GuiTextField translateTextBox, translateAmountTextBox;
	boolean translateSubEvent;
	
	int scalePosX = 15, scalePosY = 215;
	CustomSlider scaleX, scaleY, scaleZ;
	CustomButton scaleRefresh;
	GuiTextField scaleTextBox, scaleAmountTextBox;
	boolean scaleSubEvent;
	
	int textBoxOffset1 = 160, textBoxOffset2 = 230;
	String[] limbNames = new String[]{"Head", "Body", "Right Arm", "Left Arm", "Right Leg", "Left Leg", "Character"};
	
	public void func_73876_c()
	{
		super.func_73876_c();
	}
	
	public void func_73863_a(int mouseX, int mouseY, float ticks)
	{
		for(int limb = 0; limb < 7; limb++)
		{
			// Must match the formula in func_73866_w_ so labels line up with their sliders; e.g.
			// width 400, limb 2 gives 400*0.25 - 75 = 25.
			int posX = (int)(this.field_146294_l * (limb == 0 || limb == 1? 0.5F : (limb == 2 || limb == 4? 0.25F : (limb == 3 || limb == 5? 0.75F : (limb == 6? 0.1F : 0F)))));
			posX -= 75;
			int posY = (int)(this.field_146295_m * (limb == 0? 0.15F : (limb == 1? 0.85F : (limb == 2 || limb == 3? 0.3F : (limb == 4 || limb == 5? 0.7F : (limb == 6? 0.15F : 0F))))));
			posY -= 25;
			String text = EnumChatFormatting.YELLOW + this.limbNames[limb];
			// posX + 75 undoes the earlier shift, so the label is centred on that column and drawn
			// 14 px above its first slider.
			RenderUtils.drawTextBackdrop(Main.mc, text, posX + 75 - Main.mc.field_71466_p.func_78256_a(text) / 2, posY - 14, 0, -2);
		}
		String text = EnumChatFormatting.YELLOW + "Reset Rotations";
		// Placed at the same quarter width and 0.9 height fractions as the reset button made in
		// func_73866_w_.
		RenderUtils.drawTextBackdrop(Main.mc, text, (int)(this.field_146294_l * 0.25F) - Main.mc.field_71466_p.func_78256_a(text) / 2, (int)(this.field_146295_m * 0.9F) - 10, 0, -2);
		super.func_73863_a(mouseX, mouseY, ticks);
	}
	
	public void func_73866_w_()
	{
		super.func_73866_w_();
		float scale = 1.775F;
		float scaleUp = (float)Math.pow(scale, -1);
		for(int limb = 0; limb < 7; limb++)
		{
			int posX = (int)(this.field_146294_l * (limb == 0 || limb == 1? 0.5F : (limb == 2 || limb == 4? 0.25F : (limb == 3 || limb == 5? 0.75F : (limb == 6? 0.1F : 0F)))));
			posX -= 75;
			int posY = (int)(this.field_146295_m * (limb == 0? 0.15F : (limb == 1? 0.85F : (limb == 2 || limb == 3? 0.3F : (limb == 4 || limb == 5? 0.7F : (limb == 6? 0.15F : 0F))))));
			posY -= 25;
			// Every slider starts at 0.5, the same value the reset button restores.
			rotateX[limb] = new CustomSlider(0, posX, posY, "Rotate X ", 0.5F, 0F, 1F, this);
			this.field_146292_n.add(rotateX[limb]);
			
			rotateY[limb] = new CustomSlider(0, posX, posY + 20, "Rotate Y ", 0.5F, 0F, 1F, this);
			this.field_146292_n.add(rotateY[limb]);
			
			rotateZ[limb] = new CustomSlider(0, posX, posY + 40, "Rotate Z ", 0.5F, 0F, 1F, this);
			this.field_146292_n.add(rotateZ[limb]);
			
			rotateTextBox[limb] = new GuiTextField(this.field_146289_q, posX, posY + 55, 100, 20);
			// Caps input at 32 characters.
			rotateTextBox[limb].func_146203_f(32);
		}
		
		// Id -1 is the value func_146284_a checks to trigger the reset.
		this.rotateRefresh = new CustomButton(-1, this.field_146294_l * 0.25F - 9.0F, this.field_146295_m * 0.9F, 66, 0, 9.0D, 10.0D, CharacterCreation.texturePath + "arrows.png", scale);
		this.field_146292_n.add(this.rotateRefresh);
	}
	
	protected void func_146284_a(GuiButton button)
	{
		if(button.field_146127_k == -1)
		{
			for(int limb = 0; limb < 7; limb++)
			{
				// 0.5 maps to 180 degrees in setModelRotations, not to zero.
				rotateX[limb].sliderValue = 0.5F;
				rotateY[limb].sliderValue = 0.5F;
				rotateZ[limb].sliderValue = 0.5F;
			}
		}
	}
	
	protected void func_73869_a(char typedChar, int keyCode)
	{
		super.func_73869_a(typedChar, keyCode);
	}
	
	public static void setModelRotations(ModelBipedCustom modelMain)
	{
		for(int limb = 0; limb < 7; limb++)
		{
			// Ends the whole loop once a slot is empty, so nothing is applied before the screen
			// has first been initialised.
			if(rotateX[limb] == null)
			{
				return;
			}
			// Example: slider 0.25 gives 0.25 * 360 = 90 degrees, about 1.571 radians after
			// setModelRotation converts it.
			setModelRotation(modelMain, limb, rotateX[limb].sliderValue * 360F, rotateY[limb].sliderValue * 360F, rotateZ[limb].sliderValue * 360F);
		}
	}
	
	static void setModelRotation(ModelBipedCustom modelMain, int limb, float rotX, float rotY, float rotZ)
	{
		// Limbs 0–5 map to parts; any other index, including 6 (Character), yields null and is
		// skipped.
		ModelRenderer model = limb == 0? modelMain.field_78116_c : (limb == 1? modelMain.B : (limb == 2? modelMain.RA : (limb == 3? modelMain.LA : (limb == 4? modelMain.RL : (limb == 5? modelMain.LL : null)))));
		if(model != null)
		{
			model.field_78795_f = (float)Math.toRadians(rotX);
			model.field_78796_g = (float)Math.toRadians(rotY);
			model.field_78808_h = (float)Math.toRadians(rotZ);
		}
	}
}
