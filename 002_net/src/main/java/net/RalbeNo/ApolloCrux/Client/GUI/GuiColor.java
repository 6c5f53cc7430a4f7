/*
 * Keeps a shared static list of colour codes as ints, filled from hexadecimal text; the screen
 * overrides only pass through to GuiScreen.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

@SideOnly(Side.CLIENT)
public class GuiColor
extends GuiScreen
{
	public static int colorCount = 6;
	/**
	 * setColor uses List.set, so each index must already exist; the list starts empty here.
	 */
	public static ArrayList<Integer> colorCodes = new ArrayList<>();

	@Override
	public void func_73876_c()
	{
		super.func_73876_c();
	}

	@Override
	public void func_73863_a(int x, int y, float f)
	{
		super.func_73863_a(x, y, f);
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
	}

	/**
	 * Expects text like name:ff0000,00ff00 and writes the i-th hex value into index i; input
	 * without a colon throws ArrayIndexOutOfBoundsException.
	 */
	public static void setColors(String input)
	{
		String colors = input.split(":")[1];
		String[] colorsArray = colors.split(",");

		for(int colNum = 0; colNum < colorsArray.length; colNum++)
		{
			//Set colors to values.
			setColor(colNum, colorsArray[colNum]);
		}
	}

	public static void setColor(int colNum, String colorCode)
	{
		colorCodes.set(colNum, getColorCode(colorCode));
	}

	public static void setColor(int colNum, int colorCode)
	{
		colorCodes.set(colNum, colorCode);
	}

	public static int getColorCode(String input)
	{
		// Base 16 with no prefix, e.g. ff gives 255; a 0x prefix or other non-hex text throws
		// NumberFormatException.
		return Integer.parseInt(input, 16);
	}

	protected void func_146284_a(GuiButton button)
	{
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode)
	{
		super.func_73869_a(typedChar, keyCode);
	}

	@Override
	protected void func_73864_a(int x, int y, int btn)
	{
		super.func_73864_a(x, y, btn);
	}
}
