/*
 * A mixin over the game's item renderer that sends dropped-item drawing and GUI item drawing to
 * the RenderItemCustom singleton, while keeping its own code for the enchantment glint, the
 * durability bar and plain icon quads. Dropped items go from func_76986_a through doRender to
 * RenderItemCustom. GUI icons go through renderItemAndEffectIntoGUI, which first offers the stack
 * to Forge's inventory hook and falls back to RenderItemCustom only when that hook declines.
 * zLevel is shared state: it is raised by 50 around each GUI item and read as the depth of the
 * glint and icon quads.
 */
package net.RalbeNo.ApolloCrux.Client.Mixins.Implement;

import java.util.Random;

import net.RalbeNo.ApolloCrux.Client.Render.RenderItemCustom;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.ForgeHooksClient;

import noppes.npcs.items.ItemMounter;
import noppes.npcs.items.ItemNpcCloner;
import noppes.npcs.items.ItemNpcScripter;
import noppes.npcs.items.ItemNpcWand;
import noppes.npcs.items.ItemTeleporter;

import org.lwjgl.opengl.GL11;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(RenderItem.class)
public abstract class MixinRenderItem extends Render {
    /**
     * Texture bound by renderEffect before the two glint passes are drawn.
     */
    private static final ResourceLocation RES_ITEM_GLINT = new ResourceLocation("textures/misc/enchanted_item_glint.png");
    private RenderBlocks renderBlocksRi = new RenderBlocks();
    private Random random = new Random();
    /**
     * Passed to Forge's inventory render hook as its colour flag.
     */
    public boolean renderWithColor = true;
    /**
     * Depth of the glint and icon quads; renderItemAndEffectIntoGUI raises it by 50 for each item
     * and lowers it again afterwards.
     */
    public float zLevel;
    private static boolean renderInFrame;

    /**
     * Actual Render method to render a random item - used for item drops
     */
    @Override
    public void func_76986_a(Entity p_76986_1_, double p_76986_2_, double p_76986_4_, double p_76986_6_, float p_76986_8_, float p_76986_9_) {
        // Mixin: route logic to RenderItemCustom
        this.doRender((EntityItem) p_76986_1_, p_76986_2_, p_76986_4_, p_76986_6_, p_76986_8_, p_76986_9_);
    }

    /**
     * Actual entity render method to render a random item - used for item drops
     */
    public void doRender(EntityItem entityItem, double x, double y, double z, float par8, float partialTicks) {
        // All dropped-item drawing, including bobbing and spreading, is left to the shared
        // RenderItemCustom instance.
        RenderItemCustom.getInstance().func_76986_a(entityItem, x, y, z, par8, partialTicks);
    }

    /**
     * Binds the texture of the given entity
     */
    protected void func_110777_b(Entity entity) {
        // The texture is resolved through func_110775_a, so any entity passed in must be an
        // EntityItem.
        RenderUtils.bindTexture(this.func_110775_a(entity));
    }

    protected ResourceLocation func_110775_a(Entity entity) {
        // The cast throws ClassCastException for any entity that is not an EntityItem.
        return this.getEntityTexture((EntityItem) entity);
    }

    protected ResourceLocation getEntityTexture(EntityItem entityItem) {
        // Picks the item or block sheet by the stack's sprite number, through the render manager's
        // texture manager.
        return RenderManager.field_78727_a.field_78724_e.func_130087_a(entityItem.func_92059_d().func_94608_d());
    }

    /**
     * Renders the item's icon or block into the UI at the specified position.
     */
    public void renderItemIntoGUI(FontRenderer fontRenderer, TextureManager textureManager, ItemStack itemStack, int posX, int posY) {
        // This short form never draws the glint.
        this.renderItemIntoGUI(fontRenderer, textureManager, itemStack, posX, posY, false);
    }

    /**
     * Forwards with scale 1 and the last flag set to true, marking the call as coming from the
     * plain vanilla entry point.
     */
    public void renderItemIntoGUI(FontRenderer fontRenderer, TextureManager textureManager, ItemStack itemStack, int posX, int posY, boolean renderEffect) {
        // Mixin: route to RenderItemCustom
        RenderItemCustom.getInstance().renderItemIntoGUI(fontRenderer, textureManager, itemStack, posX, posY, renderEffect, 1.0F, true);
    }

    /**
     * Render the item's icon or block into the GUI, including the glint effect.
     */
    public void renderItemAndEffectIntoGUI(FontRenderer fontRenderer, TextureManager manager, ItemStack itemStack, int posX, int posY) {
        // Callers of the five-argument form are treated as vanilla calls.
        this.renderItemAndEffectIntoGUI(fontRenderer, manager, itemStack, posX, posY, true);
    }

    public void renderItemAndEffectIntoGUI(FontRenderer fontRenderer, TextureManager manager, ItemStack itemStack, int posX, int posY, boolean vanillaCall) {
        // A null stack draws nothing and leaves zLevel untouched.
        if (itemStack != null) {
            // Each item is drawn 50 units nearer than the base level; the same amount is taken off
            // again below, after the catch, so the level is restored even when drawing throws.
            this.zLevel += 50.0F;

            // Any exception from the hook or the custom renderer is swallowed, so one bad item
            // does not abort the rest of the GUI frame.
            try {
                // Forge returns true when an item renderer of its own has already drawn the stack,
                // and then nothing more is drawn here.
                if (!ForgeHooksClient.renderInventoryItem(this.field_147909_c, manager, itemStack, this.renderWithColor, this.zLevel, (float) posX, (float) posY)) {
                    GL11.glPushMatrix();

                    // Only these five CustomNPCs tool classes are pushed 1000 units along z, which
                    // puts them in front of other GUI items.
                    if (itemStack.func_77973_b() instanceof ItemNpcWand || itemStack.func_77973_b() instanceof ItemNpcCloner
                            || itemStack.func_77973_b() instanceof ItemNpcScripter || itemStack.func_77973_b() instanceof ItemMounter
                            || itemStack.func_77973_b() instanceof ItemTeleporter) {
                        // Render CustomNPCs tool items above everything else
                        GL11.glTranslatef(0, 0, 1000);
                    }

                    try {
                        RenderItemCustom.getInstance().renderItemIntoGUI(fontRenderer, manager, itemStack, posX, posY, true, 1f, vanillaCall);
                    } finally {
                        // Popping in finally keeps the pushed matrix and the extra translation
                        // from leaking into later drawing when the custom renderer throws.
                        GL11.glPopMatrix();
                    }
                }
            } catch (Exception ignored) {
            }

            this.zLevel -= 50.0F;
        }
    }

    /**
     * The glint is drawn with depth test EQUAL and depth writes off, so it lands only on pixels
     * the item already wrote at the same depth and leaves the depth buffer unchanged; all of this
     * state is reset afterwards.
     */
    public void renderEffect(TextureManager manager, int posX, int posY) {
        GL11.glDepthFunc(GL11.GL_EQUAL);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDepthMask(false);
        manager.func_110577_a(RES_ITEM_GLINT);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glColor4f(0.5F, 0.25F, 0.8F, 1.0F);
        // The quad reaches two pixels beyond a 16-pixel icon on each side: for posX 10 it spans x
        // 8 to 28.
        this.renderGlint(posX * 431278612 + posY * 32178161, posX - 2, posY - 2, 20, 20);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glDepthMask(true);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glDepthFunc(GL11.GL_LEQUAL);
    }

    /**
     * Draws two additive passes, each weighted by destination alpha, whose texture coordinates
     * scroll over time. u and v are 1/256, so coordinates are in texels. The scroll period is 3000
     * clock units for the first pass and 4873 for the second, scaled to 0..256: at a clock of 1500
     * the first pass is offset 128 texels, half the texture. The first pass shears by +4 per row
     * and the second by -1, so the two bands slant in opposite directions.
     */
    private void renderGlint(int seed, int posX, int posY, int width, int height) {
        for (int i = 0; i < 2; ++i) {
            OpenGlHelper.func_148821_a(GL11.GL_DST_ALPHA, GL11.GL_ONE, GL11.GL_ZERO, GL11.GL_ZERO);
            float u = 0.00390625F;
            float v = 0.00390625F;
            float scroll = (float) (Minecraft.func_71386_F() % (3000 + i * 1873)) / (3000.0F + i * 1873) * 256.0F;
            float underV = 0.0F;
            Tessellator tessellator = Tessellator.field_78398_a;
            float direction = 4F;

            if (i == 1) {
                direction = -1F;
            }

            tessellator.func_78382_b();
            // On the lower edge U gains height times direction: with height 20 that is +80 texels
            // in the first pass and -20 in the second.
            tessellator.func_78374_a(posX, posY + height, this.zLevel, (scroll + (float) height * direction) * u, (underV + (float) height) * v);
            tessellator.func_78374_a(posX + width, posY + height, this.zLevel, (scroll + (float) width + (float) height * direction) * u, (underV + (float) height) * v);
            tessellator.func_78374_a(posX + width, posY, this.zLevel, (scroll + (float) width) * u, (underV + 0.0F) * v);
            tessellator.func_78374_a(posX, posY, this.zLevel, (scroll + 0.0F) * u, (underV + 0.0F) * v);
            tessellator.func_78381_a();
        }
    }

    /**
     * Render the item's overlay information in the GUI.
     */
    public void renderItemOverlayIntoGUI(FontRenderer fontRenderer, TextureManager textureManager, ItemStack itemStack, int posX, int posY) {
        // The empty text leads the six-argument form to draw the stack's own size.
        this.renderItemOverlayIntoGUI(fontRenderer, textureManager, itemStack, posX, posY, "");
    }

    public void renderItemOverlayIntoGUI(FontRenderer fontRenderer, TextureManager textureManager, ItemStack itemStack, int posX, int posY, String stackSize) {
        // A container's own count text, as drag-splitting passes it, is drawn in place of the
        // stack's size. Null, or the empty text of the form above, draws the size.
        boolean ownText = itemStack != null && stackSize != null && !stackSize.isEmpty();
        if (ownText) RenderItemCustom.drawItemStackSize(stackSize, posX, posY);
        // When the caller's text has been drawn, the size is not drawn a second time.
        this.renderItemOverlayIntoGUI(fontRenderer, textureManager, itemStack, posX, posY, !ownText);
    }

    public void renderItemOverlayIntoGUI(FontRenderer fontRenderer, TextureManager textureManager, ItemStack itemStack, int posX, int posY, boolean drawStackSize) {
        // A null stack draws no size and no bar.
        if (itemStack != null) {
            if (drawStackSize) {
                RenderItemCustom.drawItemStackSize(itemStack, posX, posY);
            }

            if (itemStack.func_77973_b().showDurabilityBar(itemStack)) {
                // Forge reports the share of durability used, 0 for a new item. For 0.25:
                // fillWidth = round(9.75) = 10, and k = 191, so the fill is red 64 and green 191,
                // and the background is red 16 with green 63.
                double health = itemStack.func_77973_b().getDurabilityForDisplay(itemStack);
                int fillWidth = (int) Math.round(13.0D - health * 13.0D);
                int k = (int) Math.round(255.0D - health * 255.0D);
                // Subtraction binds tighter than the shifts, and the shifts tighter than OR, so
                // this is ((255 - k) << 16) | (k << 8).
                int color = 255 - k << 16 | k << 8;
                int background = (255 - k) / 4 << 16 | 16128;
                // Texturing, lighting and depth are turned off so the bar is drawn as flat
                // coloured quads on top of the icon; the matching enables follow, but blending is
                // left off.
                GL11.glDisable(GL11.GL_LIGHTING);
                GL11.glDisable(GL11.GL_DEPTH_TEST);
                GL11.glDisable(GL11.GL_TEXTURE_2D);
                GL11.glDisable(GL11.GL_ALPHA_TEST);
                GL11.glDisable(GL11.GL_BLEND);
                Tessellator tessellator = Tessellator.field_78398_a;

                // Drawn in order with no depth test, so the black 13x2 strip is the frame, the
                // 12x1 background covers its top row, and the fill goes over both.
                this.renderQuad(tessellator, posX + 2, posY + 13, 13, 2, 0);
                this.renderQuad(tessellator, posX + 2, posY + 13, 12, 1, background);
                this.renderQuad(tessellator, posX + 2, posY + 13, fillWidth, 1, color);
                GL11.glEnable(GL11.GL_ALPHA_TEST);
                GL11.glEnable(GL11.GL_TEXTURE_2D);
                GL11.glEnable(GL11.GL_LIGHTING);
                GL11.glEnable(GL11.GL_DEPTH_TEST);
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            }
        }
    }

    /**
     * Draws a quad of one packed RGB colour at z 0, without texture coordinates.
     */
    private void renderQuad(Tessellator tessellator, int x, int y, int width, int height, int color) {
        tessellator.func_78382_b();
        tessellator.func_78378_d(color);
        tessellator.func_78377_a(x + 0, y + 0, 0.0D);
        tessellator.func_78377_a(x + 0, y + height, 0.0D);
        tessellator.func_78377_a(x + width, y + height, 0.0D);
        tessellator.func_78377_a(x + width, y + 0, 0.0D);
        tessellator.func_78381_a();
    }

    /**
     * Maps the icon's min and max U and V onto a quad at the current zLevel.
     */
    public void renderIcon(int posX, int posY, IIcon icon, int width, int height) {
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a((float) (posX + 0), (float) (posY + height), (double) this.zLevel, (double) icon.func_94209_e(), (double) icon.func_94210_h());
        tessellator.func_78374_a((float) (posX + width), (float) (posY + height), (double) this.zLevel, (double) icon.func_94212_f(), (double) icon.func_94210_h());
        tessellator.func_78374_a((float) (posX + width), (float) (posY + 0), (double) this.zLevel, (double) icon.func_94212_f(), (double) icon.func_94206_g());
        tessellator.func_78374_a((float) (posX + 0), (float) (posY + 0), (double) this.zLevel, (double) icon.func_94209_e(), (double) icon.func_94206_g());
        tessellator.func_78381_a();
    }

    /**
     * Forge hooks kept at their pass-through values: dropped items spread and bob.
     */
    public boolean shouldSpreadItems() {
        return true;
    }

    public boolean shouldBob() {
        return true;
    }

    /**
     * The mini block and item counts are returned unchanged.
     */
    public byte getMiniBlockCount(ItemStack stack, byte original) {
        return original;
    }

    public byte getMiniItemCount(ItemStack stack, byte original) {
        return original;
    }
}
