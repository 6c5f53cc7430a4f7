/*
 * Builds a textured cuboid for a ModelRendererModel and draws it. The constructor turns a corner,
 * integer sizes and an expansion into eight corner vertices. It wraps them into six TexturedQuad
 * faces, each with a texture rectangle laid out from texOffsetX/texOffsetY and the sizes.
 * Mirroring, asked for by the renderer or the argument, swaps the X extremes and calls
 * func_78235_a on every face. render passes the tessellator and scale to each face in turn.
 */
package net.RalbeNo.ApolloCrux.Client.Render.Player;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.PositionTextureVertex;
import net.minecraft.client.model.TexturedQuad;
import net.minecraft.client.renderer.Tessellator;

public class ModelBox {
    /** The (x,y,z) vertex positions and (u,v) texture coordinates for each of the 8 points on a cube */
    private PositionTextureVertex[] vertexPositions;

    /** An array of 6 TexturedQuads, one for each face of a cube */
    private TexturedQuad[] quadList;

    /** X vertex coordinate of lower box corner */
    public float posX1;

    /** Y vertex coordinate of lower box corner */
    public float posY1;

    /** Z vertex coordinate of lower box corner */
    public float posZ1;

    /** X vertex coordinate of upper box corner */
    public float posX2;

    /** Y vertex coordinate of upper box corner */
    public float posY2;

    /** Z vertex coordinate of upper box corner */
    public float posZ2;
    
	public String texture;

    /**
     * Forwards with mirror false, so mirroring then depends only on modelRenderer.mirror.
     */
    public ModelBox(ModelRendererModel modelRenderer, int texOffsetX, int texOffsetY, float x, float y, float z, int sizeX, int sizeY, int sizeZ, float expansion)
    {
    	this(modelRenderer, texOffsetX, texOffsetY, x, y, z, sizeX, sizeY, sizeZ, expansion, false);
    }
    
    /**
     * modelRenderer is read for its mirror flag and texture size, so it must not be null; the int
     * sizes are both the model-unit extent and the texture-pixel extent of the box.
     */
    public ModelBox(ModelRendererModel modelRenderer, int texOffsetX, int texOffsetY, float x1, float y1, float z1, int sizeX, int sizeY, int sizeZ, float expansion, boolean mirror)
    {
        // The public bounds are recorded before expansion, so they describe the nominal box: x=-4,
        // sizeX=8, expansion=0.5 gives posX1=-4 and posX2=4, while the vertices sit at -4.5 and
        // 4.5.
        this.posX1 = x1;
        this.posY1 = y1;
        this.posZ1 = z1;
        this.posX2 = x1 + (float)sizeX;
        this.posY2 = y1 + (float)sizeY;
        this.posZ2 = z1 + (float)sizeZ;
        this.vertexPositions = new PositionTextureVertex[8];
        this.quadList = new TexturedQuad[6];
        float x2 = x1 + (float)sizeX;
        float y2 = y1 + (float)sizeY;
        float z2 = z1 + (float)sizeZ;
        // Expansion grows the drawn box on every side without moving its texture rectangles, which
        // come from the integer sizes alone.
        x1 -= expansion;
        y1 -= expansion;
        z1 -= expansion;
        x2 += expansion;
        y2 += expansion;
        z2 += expansion;

        // Swapping after expansion keeps the grown extent; from here on x1 holds the larger X.
        if (modelRenderer.mirror || mirror)
        {
            float temp = x2;
            x2 = x1;
            x1 = temp;
        }

        // The u,v given to each corner are fixed 0 or 8 values; each face's real texture rectangle
        // is passed to its quad separately below.
        PositionTextureVertex vertex7 = new PositionTextureVertex(x1, y1, z1, 0.0F, 0.0F);
        PositionTextureVertex vertex8 = new PositionTextureVertex(x2, y1, z1, 0.0F, 8.0F);
        PositionTextureVertex vertex9 = new PositionTextureVertex(x2, y2, z1, 8.0F, 8.0F);
        PositionTextureVertex vertex10 = new PositionTextureVertex(x1, y2, z1, 8.0F, 0.0F);
        PositionTextureVertex vertex11 = new PositionTextureVertex(x1, y1, z2, 0.0F, 0.0F);
        PositionTextureVertex vertex12 = new PositionTextureVertex(x2, y1, z2, 0.0F, 8.0F);
        PositionTextureVertex vertex13 = new PositionTextureVertex(x2, y2, z2, 8.0F, 8.0F);
        PositionTextureVertex vertex14 = new PositionTextureVertex(x1, y2, z2, 8.0F, 0.0F);
        this.vertexPositions[0] = vertex7;
        this.vertexPositions[1] = vertex8;
        this.vertexPositions[2] = vertex9;
        this.vertexPositions[3] = vertex10;
        this.vertexPositions[4] = vertex11;
        this.vertexPositions[5] = vertex12;
        this.vertexPositions[6] = vertex13;
        this.vertexPositions[7] = vertex14;

        // Texture rectangles follow a cube net: with offset 0,0 and sizes 8,12,4, face 1 takes u
        // 0..4, face 4 u 4..12, face 0 u 12..16 and face 5 u 16..24, all at v 4..16; face 2 takes
        // u 4..12 at v 0..4, and face 3 takes u 12..20 with v running from 4 back to 0.
        this.quadList[0] = new TexturedQuad(new PositionTextureVertex[] {vertex12, vertex8, vertex9, vertex13}, texOffsetX + sizeZ + sizeX, texOffsetY + sizeZ, texOffsetX + sizeZ + sizeX + sizeZ, texOffsetY + sizeZ + sizeY, modelRenderer.textureWidth, modelRenderer.textureHeight);
        this.quadList[1] = new TexturedQuad(new PositionTextureVertex[] {vertex7, vertex11, vertex14, vertex10}, texOffsetX, texOffsetY + sizeZ, texOffsetX + sizeZ, texOffsetY + sizeZ + sizeY, modelRenderer.textureWidth, modelRenderer.textureHeight);
        this.quadList[2] = new TexturedQuad(new PositionTextureVertex[] {vertex12, vertex11, vertex7, vertex8}, texOffsetX + sizeZ, texOffsetY, texOffsetX + sizeZ + sizeX, texOffsetY + sizeZ, modelRenderer.textureWidth, modelRenderer.textureHeight);
        this.quadList[3] = new TexturedQuad(new PositionTextureVertex[] {vertex9, vertex10, vertex14, vertex13}, texOffsetX + sizeZ + sizeX, texOffsetY + sizeZ, texOffsetX + sizeZ + sizeX + sizeX, texOffsetY, modelRenderer.textureWidth, modelRenderer.textureHeight);
        this.quadList[4] = new TexturedQuad(new PositionTextureVertex[] {vertex8, vertex7, vertex10, vertex9}, texOffsetX + sizeZ, texOffsetY + sizeZ, texOffsetX + sizeZ + sizeX, texOffsetY + sizeZ + sizeY, modelRenderer.textureWidth, modelRenderer.textureHeight);
        this.quadList[5] = new TexturedQuad(new PositionTextureVertex[] {vertex11, vertex12, vertex13, vertex14}, texOffsetX + sizeZ + sizeX + sizeZ, texOffsetY + sizeZ, texOffsetX + sizeZ + sizeX + sizeZ + sizeX, texOffsetY + sizeZ + sizeY, modelRenderer.textureWidth, modelRenderer.textureHeight);

        // Checked again because the faces must exist before func_78235_a can be called on them.
        if (modelRenderer.mirror || mirror)
        {
            for (TexturedQuad texturedQuad : this.quadList)
                texturedQuad.func_78235_a();
        }
    }

    @SideOnly(Side.CLIENT)
    public void render(Tessellator tessellator, float scale)
    {
        for (TexturedQuad texturedQuad : this.quadList)
        	texturedQuad.func_78236_a(tessellator, scale);
    }
    
	/**
	 * Records the string and returns this box so the call can be chained onto construction.
	 */
	public ModelBox func_78244_a(String texture) {
		this.texture = texture;
		return this;
	}
}
