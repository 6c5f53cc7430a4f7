/*
 * Screen for sketching a polygon by clicking: left clicks append points, other buttons clear them,
 * and each frame draws the points as a filled shape before drawing a character from test variables
 * 0 to 2.
 */
package net.RalbeNo.ApolloCrux.Client.GUI.Silly;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.RalbeNo.ApolloCrux.Client.Events.SUBEvents;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class ShapeEditor extends GuiScreen
{

    /**
     * Screen-pixel click positions as {x, y}, kept in click order, which is the vertex order of
     * the polygon.
     */
    ArrayList<double[]> points = new ArrayList<>();

    @Override
    public void func_73866_w_() {

        super.func_73866_w_();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float ticks) {

        int color = 0x00ff00;
        float alpha = 0.5f;
        // Fixed to true here, so the blend below darkens rather than paints.
        boolean eraseMode = true;



        final Tessellator tessellator = Tessellator.field_78398_a;
        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        // With GL_ZERO and GL_SRC_ALPHA the polygon's own colour is discarded and the pixels under
        // it are scaled by its alpha, so 0.5 halves their brightness.
        if(eraseMode)
            GL11.glBlendFunc(GL11.GL_ZERO, GL11.GL_SRC_ALPHA);
        else{
            GL11.glDepthMask(false);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glAlphaFunc(GL11.GL_GREATER, 0.003921569F);
    }

        GLUtils.glColor4f(color, alpha);
        // Mode 9 is GL_POLYGON, so fewer than three points fill no area.
        tessellator.func_78371_b(9);

        for(int i = 0; i < points.size(); i++){
            double posX = points.get(i)[0], posY = points.get(i)[1], posZ = 0;

            tessellator.func_78377_a(posX, posY, posZ);
        }
        tessellator.func_78381_a();
        // Sets the colour back to white so later drawing is not tinted or dimmed.
        GLUtils.glColor3f(0xffffff);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        if (!eraseMode)
            GL11.glDepthMask(true);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();





        RenderUtils.drawCharacter(SUBEvents.getTV(0), SUBEvents.getTV(1), SUBEvents.getTV(2), 75, field_146294_l, 0, 0, Main.mc.field_71439_g);



        super.func_73863_a(mouseX, mouseY, ticks);

    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int clickType) {
        super.func_73864_a(mouseX, mouseY, clickType);

        if(clickType == 0) {
            double[] entry = new double[] {mouseX, mouseY};
            points.add(entry);
        } else {
            points.clear();
        }

        System.out.println("mouseClicked: " + mouseX + "_" + mouseY + " = " + clickType + " | size: " + points.size());

    }
}
