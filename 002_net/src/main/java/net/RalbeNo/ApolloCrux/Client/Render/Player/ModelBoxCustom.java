/*
 * Builds a textured cuboid for a ModelRendererCustom out of CustomTexturedQuad faces and draws it.
 * Construction derives two opposite corners from a start point, integer sizes and an expansion,
 * and makes eight vertices from them. It groups those vertices into six faces, giving each face a
 * rectangle of the renderer's texture computed from the offsets and sizes. If the renderer or the
 * caller asks for mirroring, the X corners trade places and every face gets flipFace. Drawing
 * walks the faces with the given tessellator and scale.
 */
package net.RalbeNo.ApolloCrux.Client.Render.Player;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.RalbeNo.ApolloCrux.Client.Render.Model.CustomTexturedQuad;
import net.minecraft.client.model.PositionTextureVertex;
import net.minecraft.client.renderer.Tessellator;

public class ModelBoxCustom {
    /** The (x,y,z) vertex positions and (u,v) texture coordinates for each of the 8 points on a cube */
    private PositionTextureVertex[] vertexPositions;

    /** An array of 6 TexturedQuads, one for each face of a cube */
    private CustomTexturedQuad[] quadList;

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
    
	/**
	 * Set only through func_78244_a; render does not read it.
	 */
	public String texture;

    /**
     * Same as the full constructor with mirror false.
     */
    public ModelBoxCustom(ModelRendererCustom modelRenderer, int texOffsetX, int texOffsetY, float x, float y, float z, int sizeX, int sizeY, int sizeZ, float expansion)
    {
    	this(modelRenderer, texOffsetX, texOffsetY, x, y, z, sizeX, sizeY, sizeZ, expansion, false);
    }
    
    /**
     * The renderer supplies textureWidth and textureHeight for every face and must be non-null;
     * mirroring applies when either its flag or the argument is true.
     */
    public ModelBoxCustom(ModelRendererCustom modelRenderer, int texOffsetX, int texOffsetY, float x1, float y1, float z1, int sizeX, int sizeY, int sizeZ, float expansion, boolean mirror)
    {
        this.posX1 = x1;
        this.posY1 = y1;
        this.posZ1 = z1;
        this.posX2 = x1 + (float)sizeX;
        this.posY2 = y1 + (float)sizeY;
        this.posZ2 = z1 + (float)sizeZ;
        this.vertexPositions = new PositionTextureVertex[8];
        this.quadList = new CustomTexturedQuad[6];
        // These local corners, unlike the posX2..posZ2 fields, are widened by expansion next:
        // z1=0, sizeZ=4, expansion=1 draws from -1 to 5, while posZ1 and posZ2 stay 0 and 4.
        float x2 = x1 + (float)sizeX;
        float y2 = y1 + (float)sizeY;
        float z2 = z1 + (float)sizeZ;
        x1 -= expansion;
        y1 -= expansion;
        z1 -= expansion;
        x2 += expansion;
        y2 += expansion;
        z2 += expansion;

        // After the swap, vertices built from x1 sit at the larger X.
        if (modelRenderer.mirror || mirror)
        {
            float temp = x2;
            x2 = x1;
            x1 = temp;
        }

        // Faces 0 and 1 use the x2 and x1 planes, faces 2 and 3 the y1 and y2 planes, and faces 4
        // and 5 the z1 and z2 planes.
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

        // Each face's texture rectangle starts from texOffsetX/texOffsetY: sizeZ pixels across for
        // the X-plane faces, sizeX across for the rest, and sizeY tall for the side faces.
        this.quadList[0] = new CustomTexturedQuad(new PositionTextureVertex[] {vertex12, vertex8, vertex9, vertex13}, texOffsetX + sizeZ + sizeX, texOffsetY + sizeZ, texOffsetX + sizeZ + sizeX + sizeZ, texOffsetY + sizeZ + sizeY, modelRenderer.textureWidth, modelRenderer.textureHeight);
        this.quadList[1] = new CustomTexturedQuad(new PositionTextureVertex[] {vertex7, vertex11, vertex14, vertex10}, texOffsetX, texOffsetY + sizeZ, texOffsetX + sizeZ, texOffsetY + sizeZ + sizeY, modelRenderer.textureWidth, modelRenderer.textureHeight);
        this.quadList[2] = new CustomTexturedQuad(new PositionTextureVertex[] {vertex12, vertex11, vertex7, vertex8}, texOffsetX + sizeZ, texOffsetY, texOffsetX + sizeZ + sizeX, texOffsetY + sizeZ, modelRenderer.textureWidth, modelRenderer.textureHeight);
        // This face's v range runs from texOffsetY+sizeZ down to texOffsetY; with sizeX 8 and
        // sizeZ 4 at offset 0,0 it spans u 12..20 and v 4..0.
        this.quadList[3] = new CustomTexturedQuad(new PositionTextureVertex[] {vertex9, vertex10, vertex14, vertex13}, texOffsetX + sizeZ + sizeX, texOffsetY + sizeZ, texOffsetX + sizeZ + sizeX + sizeX, texOffsetY, modelRenderer.textureWidth, modelRenderer.textureHeight);
        this.quadList[4] = new CustomTexturedQuad(new PositionTextureVertex[] {vertex8, vertex7, vertex10, vertex9}, texOffsetX + sizeZ, texOffsetY + sizeZ, texOffsetX + sizeZ + sizeX, texOffsetY + sizeZ + sizeY, modelRenderer.textureWidth, modelRenderer.textureHeight);
        this.quadList[5] = new CustomTexturedQuad(new PositionTextureVertex[] {vertex11, vertex12, vertex13, vertex14}, texOffsetX + sizeZ + sizeX + sizeZ, texOffsetY + sizeZ, texOffsetX + sizeZ + sizeX + sizeZ + sizeX, texOffsetY + sizeZ + sizeY, modelRenderer.textureWidth, modelRenderer.textureHeight);

        // Done after all six faces exist so that flipFace reaches each of them.
        if (modelRenderer.mirror || mirror)
        {
            for (CustomTexturedQuad texturedQuad : this.quadList)
                texturedQuad.flipFace();
        }
    }

    @SideOnly(Side.CLIENT)
    public void render(Tessellator tessellator, float scale)
    {
        // Each face is drawn in array order with the same scale.
        for (CustomTexturedQuad texturedQuad : this.quadList)
        	texturedQuad.draw(tessellator, scale);
    }
    
	/**
	 * Returns this so the texture can be set in the same expression as construction.
	 */
	public ModelBoxCustom func_78244_a(String texture) {
		this.texture = texture;
		return this;
	}
}
