/*
 * Shows the player model in a wardrobe view and keeps a static list of armor sets that other code
 * reads by set index and armor slot. Init replaces the list with one preset set. Render draws the
 * character using position, scale, yaw and pitch read from SUBEvents.getTV entries 0–4 together
 * with the current wardrobeSelection. validateInput checks whether a string reads as an integer or
 * a float for the type asked.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Gear.ArmorRegistry;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Client.Events.SUBEvents;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

@SideOnly(Side.CLIENT)
public class WardrobeMenu extends GuiScreen
{
	public static boolean enabled = false;
	
	/**
	 * Each entry holds four stacks in head, body, legs, boots order; the list is shared by all
	 * instances.
	 */
	static ArrayList<ItemStack[]> wardrobeItemStacks = new ArrayList();
	static int wardrobeSelection = 0;

	public void func_73876_c()
	{
		super.func_73876_c();
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		double posX = SUBEvents.getTV(0);
		double posY = SUBEvents.getTV(1);
		int scale = SUBEvents.getTV(2).intValue();
		float yaw = SUBEvents.getTV(3).floatValue();
		float pitch = SUBEvents.getTV(4).floatValue();
		EntityPlayer player = Main.mc.field_71439_g;
		
		// Drawn before the superclass call, so any buttons appear over the character.
		RenderUtils.drawCharacterWardrobe(posX, posY, scale, this.field_146294_l, yaw, pitch, player, wardrobeSelection);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	/**
	   * Fills the wardrobe with its preset armor set.
	   */
	  public void func_73866_w_()
	  {
		// The head slot is left null, so getWardrobeItemStack returns null for slot 0 of this set.
		ItemStack stackHead = null;
		ItemStack stackBody = new ItemStack(ArmorRegistry.vegeta_chest);
		ItemStack stackLegs = new ItemStack(ArmorRegistry.vegeta_legs);
		ItemStack stackBoots = new ItemStack(ArmorRegistry.vegeta_boots);
		ItemStack[] itemStacks = createItemStackArray(stackHead, stackBody, stackLegs, stackBoots);
		// Cleared before adding so that reopening the screen does not pile up duplicate sets.
		wardrobeItemStacks.clear();
		wardrobeItemStacks.add(itemStacks);
	    super.func_73866_w_();
	  }

	  /**
	   * Called by the controls from the buttonList when activated. (Mouse pressed for buttons)
	   */
	  protected void func_146284_a(GuiButton button)
	  {
	  }
	  
	  protected void func_73869_a(char typedChar, int keyCode)
	  {
	    super.func_73869_a(typedChar, keyCode);
	  }
	  
	  ItemStack[] createItemStackArray(ItemStack stackHead, ItemStack stackBody, ItemStack stackLegs, ItemStack stackBoots)
	  {
		  ItemStack[] itemStacks = { stackHead, stackBody, stackLegs, stackBoots };
		  
		  return itemStacks;
	  }
	  
	  public static ItemStack getWardrobeItemStack(int selection, int armorSlot)
	  {
		  // Returns null when selection is past the end; selection must be non-negative and
		  // armorSlot within 0–3, since neither is checked here.
		  if ((wardrobeItemStacks.isEmpty()) || (wardrobeItemStacks.size() <= selection))
		  {
			  return null;
		  }
		  
		  System.out.println("getWardrobeItemStack: " + selection + " | armorSlot: " + armorSlot);
		  
		  return wardrobeItemStacks.get(selection)[armorSlot];
	  }
	  
	  protected boolean validateInput(final String validatorType, final String keyCode)
	  {
		  try
		  {
			  // Any exception from the checks yields false, as does a type other than integer or
			  // float in any letter case.
			  if ((validatorType.equalsIgnoreCase("integer")) && (Methods.isNumeric(keyCode)))
			  {
				  return true;
			  }
			  if ((validatorType.equalsIgnoreCase("float")) && (Methods.isFloateric(keyCode)))
			  {
				  return true;
			  }
		  }
		  catch (Exception e)
		  {
			  return false;
		  }
		  
		  return false;
	  }

	  protected void func_73864_a(int mouseX, int mouseY, int button)
	  {
	    super.func_73864_a(mouseX, mouseY, button);
	  }
}
