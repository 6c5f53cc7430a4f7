package net.RalbeNo.ApolloCrux.Client.Utils;

import net.RalbeNo.ApolloCrux.Client.Events.ClientHandler;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.QuickSelection;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Model.ModelLoader;
import net.RalbeNo.ApolloCrux.Client.Render.Model.ObjModelRender;
import net.RalbeNo.ApolloCrux.Client.Render.PlayerCliTicH;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ApolloConfig;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

public class FloorHurtUtils
{
    /**
     * Loaded once when the class initializes; layer 2 of renderFloor draws it as the outline
     * around the coloured area.
     */
    static IModelCustom aoeEdges = ModelLoader.loadModel(new ResourceLocation("dbapollo:models/kiMoves/aoeEdges.obj"));
    /**
     * Value 2 picks the square floor texture and shifts the plane half its size along Z; any other
     * value picks the circle and keeps it centred.
     */
    static int areaType = 1; //has 1 and 2...
    /**
     * Base opacity for the coloured layer only; renderFloor declares a local of the same name that
     * shadows it.
     */
    static float opacity = 1;

    /**
     * Draws a two-layer marker on the ground under the local player while an area ability is
     * charging. It finds the floor by probing blocks downward, fades the marker with height and
     * time, and draws a dark full-size backdrop under a coloured disc or square whose size grows
     * with charge. The name check below ensures the marker is drawn for the local player only.
     */
    public static void renderFloor(EntityPlayer target, float partialTicks)
    {
        if (QuickSelection.didDrawKiCharge && QuickSelection.isAbilityCharge && QuickSelection.abilityCharging != null)
        {
            if (QuickSelection.abilityCharging.aoe && Main.mc.field_71439_g.func_70005_c_().equalsIgnoreCase(target.func_70005_c_()))
            {
                String typeString = areaType == 2 ? "floorSquare" : "floorCircle";

                // Subtracted from the target's interpolated Y before probing blocks, and again
                // when placing the plane.
                double offset = 1.61;

                double[] playerPos = PlayerCliTicH.getPositionPartial(Main.mc.field_71439_g, partialTicks);
                double playerX = playerPos[0];
                double playerY = playerPos[1];
                double playerZ = playerPos[2];

                double[] entityPos = PlayerCliTicH.getPositionPartial(target, partialTicks);
                double entityX = entityPos[0];
                double entityY = entityPos[1];
                double entityZ = entityPos[2];

                double distanceToFloor = -1;
                // Half the ability range sets how many blocks are probed below the target; for
                // example, a range of 10 probes 5 blocks.
                int aoeRange = QuickSelection.abilityCharging.aoeRange / 2;

                for (int check = 0; check < aoeRange; check++)
                {
                    // Trace: entityY 65.8 gives 64.19, cast to 64, so check 0 reads Y 64 and check
                    // 1 reads Y 63.
                    int checkY = ((int) (entityY - offset)) - check;

                    Block block = target.field_70170_p.func_147439_a((int)Math.floor(entityX), checkY, (int)Math.floor(entityZ));
                    String name = block.func_149739_a().toLowerCase();

                    // Air, tall grass, flowers, fences and slabs count as passable, so probing
                    // continues below them.
                    if (!(name.equals("tile.air") || name.equals("tile.tallgrass") || name.contains("flower") || name.contains("fence") || name.contains("slab")))
                    {
                        // With check 1 in the trace, 64.19 - 63 - 1.01 gives 0.18, the height the
                        // marker is lowered by.
                        distanceToFloor = (entityY - offset) - checkY - 1.01;
                        break;
                    }
                }

                // -1 is left unchanged when no solid block lies within the probed range, and
                // nothing is drawn.
                if (distanceToFloor == -1)
                    return;

                entityY -= distanceToFloor;
                // Example: range 5, distance 0.18 gives a fade of 1 - 0.18 / 4, about 0.955. A
                // range of 1 or less skips the division and keeps full size.
                double fade = aoeRange > 1 ? 1 - (distanceToFloor / (aoeRange - 1)) : 1;

                // The config value times 1000 gives milliseconds, matching the millisecond
                // difference below. The long literal keeps the product from overflowing int.
                long duration = ApolloConfig.quickSelectionFiredAtTime * 1000L;
                long timeSince = System.currentTimeMillis() - QuickSelection.lastKiCharge;

                float durationReal;

                // While a charge is still active the marker stays fully opaque; after that,
                // RenderUtils.getDuration derives the fading factor from elapsed time against the
                // duration.
                if (ClientHandler.kiCharge > 0)
                    durationReal = 1;
                else
                    durationReal = RenderUtils.getDuration(duration, timeSince);

                // Layer 1 is a colour-0 backdrop at full range and half opacity. Layer 2 uses the
                // ability colour, scales with charge, and is raised by 0.01 so it does not z-fight
                // with layer 1.
                for (int layer = 1; layer <= 2; layer++)
                {
                    int color = layer == 1 ? 0 : QuickSelection.abilityCharging.color;
                    // Charge is a percentage: 50 gives 0.5, so with range 10 and fade 0.955 the
                    // coloured layer's radius is about 4.8.
                    double progress = layer == 1 ? 1 : QuickSelection.kiCharge / 100f;

                    double radius = QuickSelection.abilityCharging.aoeRange * progress * fade;
                    float opacity = (layer == 1 ? 0.5f : FloorHurtUtils.opacity) * durationReal;
                    double scaleWidth = radius;
                    double scaleHeight = radius;
                    // The plane turns with the yaw of the view entity, offset by 180 degrees.
                    double rotation = (-Main.mc.field_71451_h.field_70177_z + 180f);

                    double offsetX = areaType == 2 ? 0 * scaleWidth : 0;
                    double offsetZ = areaType == 2 ? -0.5 * scaleHeight : 0;

                    // Positions are taken relative to the local player, so drawing happens in
                    // camera-relative space.
                    double posX = entityX - playerX;
                    double posY = entityY - playerY + (layer == 2 ? 0.01 : 0);
                    double posZ = entityZ - playerZ;

                    double xMin = posX - (scaleWidth / 2);
                    double xMax = posX + (scaleWidth / 2);
                    double y = posY - offset;
                    double zMin = posZ - (scaleHeight / 2);
                    double zMax = posZ + (scaleHeight / 2);
                    double u = 0;
                    double v = 0;
                    double width = 256;
                    double height = 256;

                    GL11.glPushMatrix();
                    GLUtils.glBlendAlpha();

                    GLUtils.glColor4f(color, opacity);
                    // Translating to the centre, rotating and translating back spins the plane
                    // about its own centre. The following Z shift happens in the rotated frame, so
                    // it follows the view yaw.
                    GL11.glTranslated(posX, posY, posZ);
                    GL11.glRotated(rotation, 0, 1, 0);
                    GL11.glTranslated(-posX, -posY, -posZ);
                    GL11.glTranslated(offsetX, 0, offsetZ);

                    RenderUtils.bindTexture("dbapollo:textures/floor/" + typeString + ".png");

                    RenderUtils.draw2dPlane(xMin, xMax, y, zMin, zMax, u, v, width, height, true);

                    // Only the coloured layer gets the edge model, scaled on X and Z by the same
                    // radius as the plane.
                    if (layer == 2)
                    {
                        GL11.glPushMatrix();
                        GL11.glScaled(scaleWidth, 1, scaleWidth);

                        ObjModelRender.OBJRender(null, FloorHurtUtils.aoeEdges, "dbapollo:models/kiMoves/aoeEdges.png", color, opacity, 0, offset, 0, 0, 0, 0, 180, 0, 0);

                        GL11.glPopMatrix();
                    }

                    // Blend state and matrix are popped in reverse order of the pushes above.
                    GLUtils.glBlendAlphaPop();
                    GL11.glPopMatrix();
                }
            }
        }
    }
}
