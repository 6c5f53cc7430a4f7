/*
 * Client screen that shows the player's custom container with a drawn character and five toggle
 * buttons: a master switch plus head, chest, legs and boots toggles. The toggle values are public
 * static ints shared with InventoryButton. The tick update refreshes them from
 * Methods.getCosmeticToggle, init lays out the buttons, each button re-reads its field when drawn,
 * and a click flips one value, stores it with Variables.setValue and sends it to the server. When
 * field_71442_b's func_78758_h check is true, the creative inventory screen replaces this one.
 */
package net.RalbeNo.ApolloCrux.Bridge.Inventory;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Variables;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.achievement.GuiAchievements;
import net.minecraft.client.gui.achievement.GuiStats;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.gui.inventory.GuiContainerCreative;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiCustomInventory extends GuiContainer
{
    /**
     * Last mouse position from the draw pass, used by the background pass to turn the drawn
     * character toward the cursor.
     */
    private float xSizeFloat;
    private float ySizeFloat;
    private static final String __OBFID = "CL_00000761";

    /**
     * Toggle states read by InventoryButton. A click turns any value other than 1 into 1, and 1
     * into 0, and the background shows a notice only when the master value is exactly 0.
     */
    public static int cosmeticEnabled = 0;
    public static int cosmeticSlotHead = 0;
    public static int cosmeticSlotChest = 0;
    public static int cosmeticSlotLegs = 0;
    public static int cosmeticSlotBoots = 0;

    private final InventoryCustomPlayer inventory;

    public GuiCustomInventory(EntityPlayer player, InventoryPlayer inventoryPlayer, InventoryCustomPlayer inventoryCustom)
    {
        // The container is built from the player's field_71071_by. The 201 by 166 panel size set
        // next is the size that init centres and the background blits.
        super(new ContainerCPlayer(player, player.field_71071_by, inventoryCustom));
        this.field_146999_f = 201;
        this.field_147000_g = 166;
        this.inventory = inventoryCustom;
    }

    /**
     * Called from the main game loop to update the screen.
     */
    public void func_73876_c()
    {
        if (this.field_146297_k.field_71442_b.func_78758_h())
        {
            this.field_146297_k.func_147108_a(new GuiContainerCreative(this.field_146297_k.field_71439_g));
        }

        // Re-read every tick, so the buttons and the notice follow the stored values. Indices 0 to
        // 4 line up with button ids 10 to 14.
        cosmeticEnabled = Methods.getCosmeticToggle(0);
        cosmeticSlotHead = Methods.getCosmeticToggle(1);
        cosmeticSlotChest = Methods.getCosmeticToggle(2);
        cosmeticSlotLegs = Methods.getCosmeticToggle(3);
        cosmeticSlotBoots = Methods.getCosmeticToggle(4);
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @Override
    public void func_73866_w_()
    {
        if (this.field_146297_k.field_71442_b.func_78758_h())
        {
            this.field_146297_k.func_147108_a(new GuiContainerCreative(this.field_146297_k.field_71439_g));
        }
        else
        {
            super.func_73866_w_();
        }

        // Centres the panel, then moves it 12 pixels left. For a screen width of 427, (427 - 201)
        // / 2 - 12 gives 101.
        this.field_147003_i = (this.field_146294_l - this.field_146999_f) / 2 - 12;
        this.field_147009_r = (this.field_146295_m - this.field_147000_g) / 2;
        // Sends the number 200 to the server each time the screen is laid out.
        BridgePD.tellServer(200);

        // Clearing leaves only the five toggles. The master button sits at guiLeft + 47, guiTop +
        // 6. Each 18-pixel step runs before its button is added, so the slot buttons land at
        // guiLeft + 22 and guiTop + 11, 29, 47 and 65.
        this.field_146292_n.clear();
        int x = this.field_147003_i - 2 + 24;
        int y = this.field_147009_r - 7;
        this.field_146292_n.add(new InventoryButton(10, this.field_147003_i + 47, this.field_147009_r + 6, 8, 8, GuiCustomInventory.cosmeticEnabled));
        y += 18;
        this.field_146292_n.add(new InventoryButton(11, x, y, 8, 8, GuiCustomInventory.cosmeticSlotHead));
        y += 18;
        this.field_146292_n.add(new InventoryButton(12, x, y, 8, 8, GuiCustomInventory.cosmeticSlotChest));
        y += 18;
        this.field_146292_n.add(new InventoryButton(13, x, y, 8, 8, GuiCustomInventory.cosmeticSlotLegs));
        y += 18;
        this.field_146292_n.add(new InventoryButton(14, x, y, 8, 8, GuiCustomInventory.cosmeticSlotBoots));
    }

    /**
     * Draw the screen and all the components in it.
     */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.xSizeFloat = (float)mouseX;
        this.ySizeFloat = (float)mouseY;
    }

    /**
     * Draw the background layer for the GuiInventory.
     */
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        int x1 = this.field_147003_i;
        int y1 = this.field_147009_r;
        RenderUtils.bindTexture(this.field_147001_a);
        this.func_73729_b(x1, y1, 0, 0, this.field_146999_f, this.field_147000_g);
        // Draws the character at scale 25, anchored 73 right and 75 down. Each look offset is the
        // anchor minus the stored mouse position, and the vertical one is measured from 30 pixels
        // higher.
        RenderUtils.drawCharacter(x1 + 73, y1 + 75, 25, (float)(x1 + 73) - this.xSizeFloat, (float)(y1 + 75 - 30) - this.ySizeFloat, this.field_146297_k.field_71439_g);

        // Shown only while the master toggle is 0.
        if (cosmeticEnabled == 0)
            this.func_73731_b(this.field_146289_q, EnumChatFormatting.GRAY + "Gear Visuals are disabled!", x1 + 5, y1 - 9, 0);
    }

    /**
     * Fired when a control is clicked. This is the equivalent of ActionListener.actionPerformed(ActionEvent e).
     */
    protected void func_146284_a(GuiButton button)
    {
        switch (button.field_146127_k)
        {
            case 0:
                // Ids 0 and 1 open the achievements and stats screens, with this screen as their
                // parent.
                this.field_146297_k.func_147108_a(new GuiAchievements(this, this.field_146297_k.field_71439_g.func_146107_m()));
                break;
            case 1:
                this.field_146297_k.func_147108_a(new GuiStats(this, this.field_146297_k.field_71439_g.func_146107_m()));
                break;
            case 10:
                // Each toggle case flips its static value and saves it under "cosmetic" plus the
                // slot index (no suffix for index 0). It then sends "cosmetic:index,value" to the
                // server, so turning head on sends "cosmetic:1,1".
                GuiCustomInventory.cosmeticEnabled = (GuiCustomInventory.cosmeticEnabled == 1 ? 0 : 1);
                Variables.setValue("cosmetic", GuiCustomInventory.cosmeticEnabled);
                BridgePD.tellServer("cosmetic:0," + cosmeticEnabled);
                break;
            case 11:
                GuiCustomInventory.cosmeticSlotHead = (GuiCustomInventory.cosmeticSlotHead == 1 ? 0 : 1);
                Variables.setValue("cosmetic1", GuiCustomInventory.cosmeticSlotHead);
                BridgePD.tellServer("cosmetic:1," + cosmeticSlotHead);
                break;
            case 12:
                GuiCustomInventory.cosmeticSlotChest = (GuiCustomInventory.cosmeticSlotChest == 1 ? 0 : 1);
                Variables.setValue("cosmetic2", GuiCustomInventory.cosmeticSlotChest);
                BridgePD.tellServer("cosmetic:2," + cosmeticSlotChest);
                break;
            case 13:
                GuiCustomInventory.cosmeticSlotLegs = (GuiCustomInventory.cosmeticSlotLegs == 1 ? 0 : 1);
                Variables.setValue("cosmetic3", GuiCustomInventory.cosmeticSlotLegs);
                BridgePD.tellServer("cosmetic:3," + cosmeticSlotLegs);
                break;
            case 14:
                GuiCustomInventory.cosmeticSlotBoots = (GuiCustomInventory.cosmeticSlotBoots == 1 ? 0 : 1);
                Variables.setValue("cosmetic4", GuiCustomInventory.cosmeticSlotBoots);
                BridgePD.tellServer("cosmetic:4," + cosmeticSlotBoots);
                break;
        }
    }
}
