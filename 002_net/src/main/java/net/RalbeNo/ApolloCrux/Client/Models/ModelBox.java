/*
 * Builds a textured box from an origin and integer width, height and depth, keeping its eight
 * corner vertices and six faces, and draws those faces through a Tessellator. The constructor
 * grows the box outward by scaleFactor on every side and swaps the X extremes when mirroring. It
 * then maps each face to its own rectangle of a texture laid out from the texture offsets. render
 * draws the stored faces, and func_78244_a sets the texture field and returns the same box for
 * chaining.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.PositionTextureVertex;
import net.minecraft.client.model.TexturedQuad;
import net.minecraft.client.renderer.Tessellator;

public class ModelBox {
    private PositionTextureVertex[] vertexPositions;
    private TexturedQuad[] quadList;
    /**
     * These bounds hold the unscaled extent, from the origin to origin plus size, so the
     * scaleFactor growth is not included; x1 = -2 with width 4 gives posX1 = -2 and posX2 = 2.
     */
    public float posX1;
    public float posY1;
    public float posZ1;
    public float posX2;
    public float posY2;
    public float posZ2;
    public String texture;

    public ModelBox(ModelRendererModel mrm, int textureOffsetX, int textureOffsetY, float x1, float y1, float z1, int width, int height, int depth, float scaleFactor) {
        // Passes mirror as false, so mirroring here depends only on mrm.mirror.
        this(mrm, textureOffsetX, textureOffsetY, x1, y1, z1, width, height, depth, scaleFactor, false);
    }

    public ModelBox(ModelRendererModel mrm, int textureOffsetX, int textureOffsetY, float x1, float y1, float z1, int width, int height, int depth, float scaleFactor, boolean mirror) {
        this.posX1 = x1;
        this.posY1 = y1;
        this.posZ1 = z1;
        this.posX2 = x1 + (float)width;
        this.posY2 = y1 + (float)height;
        this.posZ2 = z1 + (float)depth;
        this.vertexPositions = new PositionTextureVertex[8];
        this.quadList = new TexturedQuad[6];
        float f4 = x1 + (float)width;
        float f5 = y1 + (float)height;
        float f6 = z1 + (float)depth;
        // The drawn box grows by scaleFactor on each side; x1 = -2, width 4 and scaleFactor 0.5
        // give a drawn X span of -2.5 to 2.5, while posX1 and posX2 stay -2 and 2.
        x1 -= scaleFactor;
        y1 -= scaleFactor;
        z1 -= scaleFactor;
        f4 += scaleFactor;
        f5 += scaleFactor;
        f6 += scaleFactor;

        // Swapping the X extremes flips the box along X, so the faces built on each X side trade
        // places.
        if (mrm.mirror || mirror)
        {
            float f7 = f4;
            f4 = x1;
            x1 = f7;
        }

        // Vertices 0 to 3 lie in the z1 plane and 4 to 7 in the f6 plane, each set ordered around
        // its face.
        PositionTextureVertex positiontexturevertex = new PositionTextureVertex(x1, y1, z1, 0.0F, 0.0F);
        PositionTextureVertex positiontexturevertex1 = new PositionTextureVertex(f4, y1, z1, 0.0F, 8.0F);
        PositionTextureVertex positiontexturevertex2 = new PositionTextureVertex(f4, f5, z1, 8.0F, 8.0F);
        PositionTextureVertex positiontexturevertex3 = new PositionTextureVertex(x1, f5, z1, 8.0F, 0.0F);
        PositionTextureVertex positiontexturevertex4 = new PositionTextureVertex(x1, y1, f6, 0.0F, 0.0F);
        PositionTextureVertex positiontexturevertex5 = new PositionTextureVertex(f4, y1, f6, 0.0F, 8.0F);
        PositionTextureVertex positiontexturevertex6 = new PositionTextureVertex(f4, f5, f6, 8.0F, 8.0F);
        PositionTextureVertex positiontexturevertex7 = new PositionTextureVertex(x1, f5, f6, 8.0F, 0.0F);
        this.vertexPositions[0] = positiontexturevertex;
        this.vertexPositions[1] = positiontexturevertex1;
        this.vertexPositions[2] = positiontexturevertex2;
        this.vertexPositions[3] = positiontexturevertex3;
        this.vertexPositions[4] = positiontexturevertex4;
        this.vertexPositions[5] = positiontexturevertex5;
        this.vertexPositions[6] = positiontexturevertex6;
        this.vertexPositions[7] = positiontexturevertex7;
        // Face texture rectangles, worked with offset (0,0), width 4, height 6 and depth 2: faces
        // 1, 4, 0 and 5 sit side by side at u 0-2, 2-6, 6-8 and 8-12, all at v 2-8, and face 2
        // sits above at u 2-6, v 0-2.
        this.quadList[0] = new TexturedQuad(new PositionTextureVertex[] {positiontexturevertex5, positiontexturevertex1, positiontexturevertex2, positiontexturevertex6}, textureOffsetX + depth + width, textureOffsetY + depth, textureOffsetX + depth + width + depth, textureOffsetY + depth + height, mrm.textureWidth, mrm.textureHeight);
        this.quadList[1] = new TexturedQuad(new PositionTextureVertex[] {positiontexturevertex, positiontexturevertex4, positiontexturevertex7, positiontexturevertex3}, textureOffsetX, textureOffsetY + depth, textureOffsetX + depth, textureOffsetY + depth + height, mrm.textureWidth, mrm.textureHeight);
        this.quadList[2] = new TexturedQuad(new PositionTextureVertex[] {positiontexturevertex5, positiontexturevertex4, positiontexturevertex, positiontexturevertex1}, textureOffsetX + depth, textureOffsetY, textureOffsetX + depth + width, textureOffsetY + depth, mrm.textureWidth, mrm.textureHeight);
        // This face's v runs from offset plus depth back to the offset, so its rectangle is
        // reversed vertically; in the example above it spans u 6-10 and v 2 to 0.
        this.quadList[3] = new TexturedQuad(new PositionTextureVertex[] {positiontexturevertex2, positiontexturevertex3, positiontexturevertex7, positiontexturevertex6}, textureOffsetX + depth + width, textureOffsetY + depth, textureOffsetX + depth + width + width, textureOffsetY, mrm.textureWidth, mrm.textureHeight);
        this.quadList[4] = new TexturedQuad(new PositionTextureVertex[] {positiontexturevertex1, positiontexturevertex, positiontexturevertex3, positiontexturevertex2}, textureOffsetX + depth, textureOffsetY + depth, textureOffsetX + depth + width, textureOffsetY + depth + height, mrm.textureWidth, mrm.textureHeight);
        this.quadList[5] = new TexturedQuad(new PositionTextureVertex[] {positiontexturevertex4, positiontexturevertex5, positiontexturevertex6, positiontexturevertex7}, textureOffsetX + depth + width + depth, textureOffsetY + depth, textureOffsetX + depth + width + depth + width, textureOffsetY + depth + height, mrm.textureWidth, mrm.textureHeight);

        // Uses the same condition as the X swap above, so each face goes through func_78235_a only
        // when the box was flipped.
        if (mrm.mirror || mirror)
        {
            for (TexturedQuad quad : this.quadList)
            {
                quad.func_78235_a();
            }
        }
    }

    /**
     * Draw the six sided box defined by this ModelBox
     */
    @SideOnly(Side.CLIENT)
    public void render(Tessellator tessellator, float scale)
    {
        // Faces are drawn in array order, each given the same scale.
        for (TexturedQuad quad : this.quadList)
        {
            quad.func_78236_a(tessellator, scale);
        }
    }

    public ModelBox func_78244_a(String texture)
    {
        this.texture = texture;
        return this;
    }
}
