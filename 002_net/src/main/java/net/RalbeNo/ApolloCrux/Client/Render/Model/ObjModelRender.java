/*
 * Draws Forge OBJ models, the whole model, one named part or all parts but one, with a texture,
 * packed color and alpha, placed by an offset, a pivot point, Euler angles and a per-axis scale.
 * Each headOBJRender and OBJRender overload fills in defaults and hands off to the
 * nineteen-argument OBJRender, which brackets the draw in a matrix push/pop and a blend push/pop.
 * headOBJRender first shifts the frame by a fixed head offset. renderPivotNode draws the static
 * node model, a marker for placement.
 */
package net.RalbeNo.ApolloCrux.Client.Render.Model;

import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Player.RenderPlayerCustom;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

public class ObjModelRender{


    /**
     * Loaded once when the class initializes; only renderPivotNode draws it.
     */
    static IModelCustom node = ModelLoader.loadModel(new ResourceLocation("dbapollo:models/node.obj"));

    /**
     * The shorter overloads default alpha to 1, offsets, pivot and angles to 0 and the part name
     * to null, so the whole model is drawn.
     */
    public static void headOBJRender(EntityLivingBase entity, IModelCustom model, String modelTexture, int modelColor, boolean doesRotate) {
        headOBJRender(entity, model, modelTexture, modelColor, 1, doesRotate,0,0,0);
    }

    public static void headOBJRender(EntityLivingBase entity, IModelCustom model, String modelTexture, int modelColor, float alpha, boolean doesRotate) {
        headOBJRender(entity, model, modelTexture, modelColor, alpha, doesRotate,0,0,0);
    }

    public static void headOBJRender(EntityLivingBase entity, IModelCustom model, String modelPart, String modelTexture, int modelColor, float alpha, boolean doesRotate) {
        headOBJRender(entity, model, modelPart, modelTexture, modelColor, alpha, doesRotate,0,0,0);
    }

    public static void headOBJRender(EntityLivingBase entity, IModelCustom model, String modelTexture, int modelColor, float alpha, boolean doesRotate, double offsetX, double offsetY, double offsetZ) {
        headOBJRender(entity, model, null, modelTexture, modelColor, alpha, doesRotate, offsetX, offsetY, offsetZ,0,0,0);
    }

    public static void headOBJRender(EntityLivingBase entity, IModelCustom model, String modelPart, String modelTexture, int modelColor, float alpha, boolean doesRotate, double offsetX, double offsetY, double offsetZ) {
        headOBJRender(entity, model, modelPart, modelTexture, modelColor, alpha, doesRotate,offsetX,offsetY,offsetZ,0,0,0);
    }

    public static void headOBJRender(EntityLivingBase entity, IModelCustom model, String modelPart, String modelTexture, int modelColor, boolean doesRotate, double rotateXPoint, double rotateYPoint, double rotateZPoint){
        headOBJRender(entity, model, modelPart, modelTexture, modelColor, 1, doesRotate,0,0,0,rotateXPoint,rotateYPoint,rotateZPoint);
    }

    public static void headOBJRender(EntityLivingBase entity, IModelCustom model, String modelPart, String modelTexture, int modelColor, float alpha, boolean doesRotate, double offsetX, double offsetY, double offsetZ, double rotateXPoint, double rotateYPoint, double rotateZPoint) {
        headOBJRender(entity, model, modelPart, modelTexture, modelColor, alpha, doesRotate, offsetX, offsetY, offsetZ, rotateXPoint, rotateYPoint, rotateZPoint, 0, 0, 0);
    }

    /**
     * The two 180-degree Z turns cancel, but the translation between them runs in the flipped
     * frame, so the net effect is a plain shift. For example, a vertex v ends at v + (0.5, 0.8,
     * -0.5), because a 180-degree Z turn negates x and y.
     */
    public static void headOBJRender(EntityLivingBase entity, IModelCustom model, String modelPart, String modelTexture, int modelColor, float alpha, boolean doesRotate, double offsetX, double offsetY, double offsetZ, double rotateXPoint, double rotateYPoint, double rotateZPoint, double rotateX, double rotateY, double rotateZ) {
        GL11.glPushMatrix();

        GL11.glRotatef(180, 0, 0, 1);
        float shiftX = (float) 0;
        GL11.glTranslatef(-0.5F + shiftX, -0.8F, -0.5F);

        GL11.glRotatef(180, 0, 0, 1);

        // Passes the angles and pivot through, but not scale, so the head path always draws at the
        // default scale of 1.
        OBJRender(entity, model, modelPart, modelTexture, modelColor, alpha, offsetX, offsetY, offsetZ, rotateXPoint, rotateYPoint, rotateZPoint, rotateX, rotateY, rotateZ, true);

        GL11.glPopMatrix();
    }

    public static void OBJRender(EntityLivingBase entity, IModelCustom model, String modelPart, String modelTexture, int modelColor, float alpha, double offsetX, double offsetY, double offsetZ) {
        OBJRender(entity, model, modelPart, modelTexture, modelColor, alpha, offsetX, offsetY, offsetZ, 0,0,0,0,0,0,false);
    }

    public static void OBJRender(EntityLivingBase entity, IModelCustom model, String modelTexture, int modelColor, float alpha, double offsetX, double offsetY, double offsetZ, boolean fromHead) {
        OBJRender(entity, model, null, modelTexture, modelColor, alpha, offsetX, offsetY, offsetZ, 0,0,0,0,0,0,fromHead);
    }

    public static void OBJRender(EntityLivingBase entity, IModelCustom model, String modelTexture, int modelColor, float alpha, double offsetX, double offsetY, double offsetZ, double rotateXPoint, double rotateYPoint, double rotateZPoint, double rotateX, double rotateY, double rotateZ) {
        OBJRender(entity, model, null, modelTexture, modelColor, alpha, offsetX, offsetY, offsetZ, rotateXPoint, rotateYPoint, rotateZPoint,rotateX,rotateY,rotateZ,false);
    }

    public static void OBJRender(EntityLivingBase entity, IModelCustom model, String modelPart, String modelTexture, int modelColor, float alpha, double offsetX, double offsetY, double offsetZ, double rotateXPoint, double rotateYPoint, double rotateZPoint, double rotateX, double rotateY, double rotateZ) {
        OBJRender(entity, model, modelPart, modelTexture, modelColor, alpha, offsetX, offsetY, offsetZ, rotateXPoint, rotateYPoint, rotateZPoint,rotateX,rotateY,rotateZ,false);
    }

    public static void OBJRender(EntityLivingBase entity, IModelCustom model, String modelPart, String modelTexture, int modelColor, float alpha, double offsetX, double offsetY, double offsetZ, double rotateXPoint, double rotateYPoint, double rotateZPoint, double rotateX, double rotateY, double rotateZ, double scaleX, double scaleY, double scaleZ) {
        OBJRender(entity, model, modelPart, modelTexture, modelColor, alpha, offsetX, offsetY, offsetZ, rotateXPoint, rotateYPoint, rotateZPoint,rotateX,rotateY,rotateZ, scaleX, scaleY, scaleZ,false);
    }

    public static void OBJRender(EntityLivingBase entity, IModelCustom model, String modelPart, String modelTexture, int modelColor, float alpha, double offsetX, double offsetY, double offsetZ, double rotateXPoint, double rotateYPoint, double rotateZPoint, double rotateX, double rotateY, double rotateZ, boolean fromHead) {
        // Scale defaults to 1 on every axis here.
        OBJRender(entity, model, modelPart, modelTexture, modelColor, alpha, offsetX, offsetY, offsetZ, rotateXPoint, rotateYPoint, rotateZPoint,rotateX,rotateY,rotateZ, 1, 1, 1,false);
    }

    /**
     * Because OpenGL post-multiplies, vertices go through these steps in reverse code order. They
     * are moved by minus the pivot, turned about Z, then Y, then X, scaled, shifted by the offset,
     * moved back by the pivot and finally flipped 180 degrees about Z. Scaling thus happens about
     * the pivot. For example, pivot (0,1,0), vertex (0,2,0) and scale 2 give (0,1,0), then
     * (0,2,0), then (0,3,0).
     */
    public static void OBJRender(EntityLivingBase entity, IModelCustom model, String modelPart, String texture, int color, float alpha, double offsetX, double offsetY, double offsetZ, double rotateXPoint, double rotateYPoint, double rotateZPoint, double rotateX, double rotateY, double rotateZ, double scaleX, double scaleY, double scaleZ,boolean fromHead) {
        // These are local constants, so as written the pivot marker block never runs.
        boolean debug=false;

        boolean showPivotNode = false;
        boolean showPivotLines = false;

        GL11.glPushMatrix();
        // Paired with glBlendAlphaPop just before the matrix pop, so blend state is restored on
        // every path through the method.
        GLUtils.glBlendAlpha();
        GL11.glRotatef(180, 0, 0, 1);

        GL11.glTranslated(rotateXPoint,rotateYPoint,rotateZPoint);

        GL11.glTranslated(offsetX, offsetY, offsetZ);
        GL11.glScaled(scaleX, scaleY, scaleZ);

        // Drawn after scale and offset but before the rotations, so the marker sits at the pivot
        // point and does not turn with the model.
        if (showPivotNode) {
            renderPivotNode(showPivotLines);
        }

        GL11.glRotated(rotateX,1,0,0);
        GL11.glRotated(rotateY,0,1,0);
        GL11.glRotated(rotateZ,0,0,1);

        GL11.glTranslated(-rotateXPoint,-rotateYPoint,-rotateZPoint);

        RenderUtils.bindTexture(texture);
        // With no entity the plain GLUtils color is used; with an entity RenderPlayerCustom
        // receives it as well, along with the color and alpha.
        if (entity == null) {
            GLUtils.glColor4f(color, alpha);
        } else {
            RenderPlayerCustom.glColor4f(color, alpha, entity);
        }
        // a part name prefixed with "except-" renders every part but that one
        if (modelPart != null) {
            if (modelPart.startsWith("except-")) {
                // The part name is whatever follows the prefix, so "except-hair" splits into an
                // empty string and "hair".
                model.renderAllExcept(modelPart.split("except-")[1]);
            } else {
                model.renderPart(modelPart);
            }
        } else {
            model.renderAll();
        }
        // The color is reset to 16777215 at full alpha after drawing, so later draws in the same
        // frame are not tinted by this model's color or alpha.
        if (entity == null) {
            GLUtils.glColor4f(16777215, 1f);
        } else {
            RenderPlayerCustom.glColor4f(16777215, 1, entity);
        }
        GLUtils.glBlendAlphaPop();
        GL11.glPopMatrix();
    }

    /**
     * Defaults the marker color to 65535.
     */
    public static void renderPivotNode(boolean lines) {
        renderPivotNode(65535,lines);
    }

    public static void renderPivotNode(int nodeColor, boolean lines){
        // Calls func_78483_a(0) on Main.mc's field_71460_t before the marker draw and
        // func_78463_b(0) after it, so the draw sits between that pair.
        Main.mc.field_71460_t.func_78483_a(0);
        RenderUtils.bindTexture("dbapollo:textures/character/02_00_hair/allw.png");
        GLUtils.glColor3f(nodeColor);
        // With lines, every part of the node model is drawn; without them, only its "cube" part.
        if (lines) {
            node.renderAll();
        } else {
            node.renderOnly(new String[] {"cube"});
        }
        Main.mc.field_71460_t.func_78463_b(0);
    }
}
