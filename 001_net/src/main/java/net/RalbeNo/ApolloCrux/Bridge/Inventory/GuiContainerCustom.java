package net.RalbeNo.ApolloCrux.Bridge.Inventory;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.RalbeNo.ApolloCrux.Client.Render.RenderItemCustom;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

@SideOnly(Side.CLIENT)
public abstract class GuiContainerCustom extends GuiContainer {
	
	/** Reference to the Container object. */
	public Container field_147002_h;

	private Slot clickedSlot;
    private ItemStack draggedStack;
    private int field_147011_y;
    private int field_147010_z;
    private Slot returningStackDestSlot;
    private long returningStackTime;
    private ItemStack returningStack;
    
    private int field_146987_F;
    private int field_146988_G;
    private boolean field_146995_H;
    private long field_146997_J;
    private boolean field_146993_M;
    private ItemStack field_146994_N;
	
	public GuiContainerCustom(Container container)
	{
		super(container);
		
		this.field_146999_f = 201;
        this.field_147000_g = 188;

		// This class declares its own field_147002_h, hiding the inherited one; setting it here
		// makes both refer to the container.
		this.field_147002_h = container;
	}

	/**
	 * Adds the buttons (and other controls) to the screen in question. Called when the GUI is displayed and when the window resizes, the buttonList is cleared beforehand.
	 */
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		// Makes this container the player's open container.
		field_146297_k.field_71439_g.field_71070_bA = this.field_147002_h;

		// Centred, then shifted 12 pixels left and up; e.g. screen width 427 gives (427 - 201) / 2
		// - 12 = 101.
		field_147003_i = (field_146294_l - field_146999_f) / 2 - 12;
		field_147009_r = (field_146295_m - field_147000_g) / 2 - 12;
		
		field_146296_j = new RenderItemCustom();
	}

	/**
	 * Args : mouseX, mouseY, renderPartialTicks
	 */
	@Override
	public void func_73863_a(int mouseX, int mouseY, float ticks)
	{
		super.func_73863_a(mouseX, mouseY, ticks);
	}


	private Slot getSlotAtPosition(int x, int y)
    {
        // The first slot in container order whose box contains the point wins; null when none
        // does.
        for (int k = 0; k < this.field_147002_h.field_75151_b.size(); ++k)
        {
            Slot slot = (Slot)this.field_147002_h.field_75151_b.get(k);

            if (this.isMouseOverSlot(slot, x, y))
            {
                return slot;
            }
        }

        return null;
    }
	
	/**
     * Returns if the passed mouse position is over the specified slot.
     */
    private boolean isMouseOverSlot(Slot slot, int x, int y)
    {
        return this.func_146978_c(slot.field_75223_e, slot.field_75221_f, 16, 16, x, y);
    }
	
	/**
     * Test if the 2D point is in a rectangle (relative to the GUI). Args : rectX, rectY, rectWidth, rectHeight, pointX, pointY
     */
    protected boolean func_146978_c(int maxX, int maxY, int offsetX, int offsetY, int mouseX, int mouseY)
    {
        int guiLeft = this.field_147003_i;
        int guiTop = this.field_147009_r;
        mouseX -= guiLeft;
        mouseY -= guiTop;
        // The parameters act as the rectangle's x, y, width and height; the box is widened one
        // pixel on each side, so a slot at x = 8 accepts GUI-relative mouse x from 7 to 24.
        boolean retval = mouseX >= maxX - 1 && mouseX < maxX + offsetX + 1 && mouseY >= maxY - 1 && mouseY < maxY + offsetY + 1;
        return retval;
    }
}
