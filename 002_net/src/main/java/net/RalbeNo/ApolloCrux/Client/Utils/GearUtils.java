/*
 * Renders a single piece of gear by drawing the local player in a gear-only mode. Temporary tags
 * on the player's entity data carry the gear id, name, slot type and colour. The swing progress
 * and invisibility are cleared for the draw, and all of this state is restored immediately after
 * RenderUtils.drawCharacter returns. The overloads only fill in defaults for depth, character mode
 * and colour.
 */
package net.RalbeNo.ApolloCrux.Client.Utils;

import RalveNor.JRMCore.items.ItemBodysuit;
import RalveNor.JRMCore.items.ItemVanity;

import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Gear.ArmorSetup;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Gear.ClothingSetup;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class GearUtils
{
    /**
     * Because && binds tighter than ||, the vanity_d_6 and vanity_d_7 exclusions apply only to
     * ItemVanity. Armor, clothing and bodysuit items always qualify.
     */
    public static boolean shouldDraw3DGear(ItemStack itemStack)
    {
        return itemStack.func_77973_b() instanceof ArmorSetup || itemStack.func_77973_b() instanceof ClothingSetup || itemStack.func_77973_b() instanceof ItemVanity && !itemStack.func_77977_a().contains("vanity_d_6") && !itemStack.func_77977_a().contains("vanity_d_7") || itemStack.func_77973_b() instanceof ItemBodysuit;
    }

    /**
     * Defaults: character false, colour -1 (use the item's own colour), and depth 0 through the
     * last overload.
     */
    public static void draw3DGear(double posX, double posY, float scale, float yaw, float pitch, ItemStack itemStack)
    {
        draw3DGear(posX, posY, false, scale, yaw, pitch, itemStack, -1);
    }

    public static void draw3DGear(double posX, double posY, double posZ, float scale, float yaw, float pitch, ItemStack itemStack)
    {
        draw3DGear(posX, posY, posZ, false, scale, yaw, pitch, itemStack, -1);
    }

    public static void draw3DGear(double posX, double posY, boolean character, float scale, float yaw, float pitch, ItemStack itemStack)
    {
        draw3DGear(posX, posY, character, scale, yaw, pitch, itemStack, -1);
    }

    public static void draw3DGear(double posX, double posY, boolean character, float scale, float yaw, float pitch, ItemStack itemStack, int color)
    {
        draw3DGear(posX, posY, 0, character, scale, yaw, pitch, itemStack, color);
    }

    public static void draw3DGear(double posX, double posY, double posZ, boolean character, float scale, float yaw, float pitch, ItemStack itemStack, int color)
    {
        EntityPlayer player = Main.mc.field_71439_g;

        // Example: scale 20 becomes 17, giving a scaleRatio of 1.7.
        scale *= 0.85F;

        double scaleRatio = scale / 10D;

        String gearId = ApolloItemRegistry.getClientStack(itemStack);
        String gearName = itemStack.func_77977_a();
        String lower = gearName.toLowerCase();
        // Name tests run in order: hat or vanity_d_5 gives 3, chest or bodysuit gives 2, legs
        // gives 1, boots gives 0, anything else gives -1. A name holding both hat and legs
        // therefore gets 3.
        int gearType = !lower.contains("hat") && !lower.contains("vanity_d_5") ? !lower.contains("chest") && !lower.contains("bodysuit") ? lower.contains("legs") ? 1 : lower.contains("boots") ? 0 : -1 : 2 : 3;
        // An explicit colour wins. Otherwise vanity items use their stored colour, and all others
        // use 16777215, which is white.
        int gearCol = color != -1 ? color : itemStack.func_77973_b() instanceof ItemVanity ? ((ItemVanity) itemStack.func_77973_b()).getColor(itemStack) : 16777215;
        double offsetX = 0 * scaleRatio;
        // This shifts the slot to the frame centre; boots at ratio 1.7 move by -18.7. In character
        // mode no shift is applied.
        double offsetY = character ? 0 : ((gearType == 0 ? -11 : gearType == 1 ? -6.5 : gearType == 2 ? 0.5 : gearType == 3 ? 9.5: 0) * scaleRatio);
        float gearYaw = yaw;
        // Only vanity_d_5 is tilted, by -50 degrees of pitch.
        float gearPitch = pitch + (lower.contains("vanity_d_5") ? -50 : 0);

        // Both values are saved so they can be zeroed or cleared for the draw and put back
        // afterward.
        float swingProgress = player.field_70733_aJ;
        boolean isInvisible = player.func_82150_aj();

        // These tags exist on the local player only while drawCharacter runs, and they are removed
        // right after.
        player.getEntityData().func_74757_a("renderOnlyGear", true);
        player.getEntityData().func_74778_a("gearId", gearId);
        player.getEntityData().func_74778_a("gearName", gearName);
        player.getEntityData().func_74768_a("gearType", gearType);
        player.getEntityData().func_74768_a("gearCol", gearCol);

        player.field_70733_aJ = 0;
        player.func_82142_c(false);

        RenderUtils.drawCharacter(posX + offsetX, posY + offsetY, posZ, scale, -1, gearYaw, gearPitch, Main.mc.field_71439_g, false, true);

        player.func_82142_c(isInvisible);
        player.field_70733_aJ = swingProgress;

        player.getEntityData().func_82580_o("gearCol");
        player.getEntityData().func_82580_o("gearType");
        player.getEntityData().func_82580_o("gearName");
        player.getEntityData().func_82580_o("gearId");
        player.getEntityData().func_82580_o("renderOnlyGear");
    }

    /**
     * Uses the same tag pattern as draw3DGear, setting renderOnlyPose on the given entity just for
     * the duration of one draw.
     */
    public static void drawCharacterPose(double posX, double posY, float scale, float yaw, float pitch, EntityLivingBase entity)
    {
        entity.getEntityData().func_74757_a("renderOnlyPose", true);

        RenderUtils.drawCharacter(posX, posY, scale, yaw, pitch, entity);

        entity.getEntityData().func_82580_o("renderOnlyPose");
    }
}
