// Stand-in for Minecraft 1.7.10 net.minecraft.client.renderer.EntityRenderer: per frame it picks what the viewer looks at and, with a window, draws the world's sky (a world provider's sky renderer), entities and particles (GL11), posts RenderWorldLastEvent and RenderHandEvent (no hand is drawn), then the HUD and the open screen; also lightmap and post-shader switches.
package net.minecraft.client.renderer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.shader.ShaderGroup;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.IRenderHandler;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class EntityRenderer {
    /** Number of selectable post shaders; index SHADER_COUNT means none. */
    private static final int SHADER_COUNT = 23;
    private final Minecraft mc;
    public ItemRenderer field_78516_c;
    private ShaderGroup field_147707_d;
    private int field_147713_ae = SHADER_COUNT;

    public EntityRenderer(Minecraft mc, IResourceManager resourceManager) {
        this.mc = mc;
        this.field_78516_c = new ItemRenderer(mc);
        // Entity renderers can be used (e.g. by screens) before the first world frame.
        RenderManager.field_78727_a.cacheActiveRenderInfo(mc.field_71446_o, mc.field_71466_p, null, 0.0F);
    }

    public boolean func_147702_a() {
        return this.field_147707_d != null;
    }

    public ShaderGroup func_147706_e() {
        return this.field_147707_d;
    }

    /** Steps to the next post shader; after the last one comes none. */
    public void func_147705_c() {
        if (this.field_147707_d != null) this.field_147707_d.func_148021_a();
        this.field_147713_ae = (this.field_147713_ae + 1) % (SHADER_COUNT + 1);
        // Shader files are looked up by index number here. Minecraft takes each path from a fixed
        // list of named post-shader files.
        this.field_147707_d = this.field_147713_ae == SHADER_COUNT ? null : new ShaderGroup(new ResourceLocation("shaders/post/" + this.field_147713_ae + ".json"));
    }

    /** Switches the lightmap texture unit on. */
    public void func_78463_b(double partialTicks) {
        this.setLightmap(true);
    }

    /** Switches the lightmap texture unit off. */
    public void func_78483_a(double partialTicks) {
        this.setLightmap(false);
    }

    private void setLightmap(boolean on) {
        if (!Minecraft.isDisplayReady()) return;
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
        // Only texturing on the lightmap unit is switched. Minecraft's enable also binds the
        // lightmap texture and sets its texture matrix and filtering.
        if (on) GL11.glEnable(GL11.GL_TEXTURE_2D);
        else GL11.glDisable(GL11.GL_TEXTURE_2D);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
    }

    private EntityLivingBase viewer() {
        return this.mc.field_71451_h != null ? this.mc.field_71451_h : this.mc.field_71439_g;
    }

    /** Sets the game's pointed entity and hit to the nearest entity within 3 blocks along the viewer's look. */
    public void func_78473_a(float partialTicks) {
        EntityLivingBase viewer = this.viewer();
        if (viewer == null || this.mc.field_71441_e == null) return;
        double reach = 3.0D;
        Vec3 eye = viewer.func_70666_h(partialTicks);
        Vec3 look = viewer.func_70676_i(partialTicks);
        Vec3 end = eye.func_72441_c(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach);
        Entity pointed = null;
        MovingObjectPosition pointedHit = null;
        double nearest = reach;
        List<?> near = this.mc.field_71441_e.func_72839_b(viewer, viewer.field_70121_D.func_72321_a(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach).func_72314_b(1.0D, 1.0D, 1.0D));
        for (Object o : near) {
            Entity e = (Entity) o;
            if (!e.func_70067_L()) continue;
            float border = e.func_70111_Y();
            MovingObjectPosition hit = e.field_70121_D.func_72314_b(border, border, border).func_72327_a(eye, end);
            // An eye already inside an entity's box finds no hit here. Minecraft picks that entity
            // at distance zero.
            if (hit == null) continue;
            double distance = eye.func_72436_e(hit.field_72307_f);
            if (distance < nearest) {
                nearest = distance;
                pointed = e;
                pointedHit = hit;
            }
        }
        this.mc.field_147125_j = pointed;
        // Blocks are never traced, so with no entity in reach the hit is null. Minecraft first
        // ray-traces blocks with the controller's reach and keeps an entity only when it is
        // nearer.
        this.mc.field_71476_x = pointed == null ? null : new MovingObjectPosition(pointed, pointedHit.field_72307_f);
    }

    /** Draws the world as seen from the viewer: the sky its world provider's sky renderer draws, its entities and particles, then mods' last-pass drawing. */
    public void func_78471_a(float partialTicks, long finishTime) {
        this.func_78473_a(partialTicks);
        EntityLivingBase viewer = this.viewer();
        if (!Minecraft.isDisplayReady() || viewer == null || this.mc.field_71441_e == null) return;
        RenderManager rm = RenderManager.field_78727_a;
        rm.cacheActiveRenderInfo(this.mc.field_71446_o, this.mc.field_71466_p, viewer, partialTicks);
        GL11.glViewport(0, 0, this.mc.field_71443_c, this.mc.field_71440_d);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GLU.gluPerspective(this.mc.field_71474_y.field_74334_X, (float) this.mc.field_71443_c / (float) this.mc.field_71440_d, 0.05F, 512.0F);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glRotatef(rm.field_78732_j, 1.0F, 0.0F, 0.0F);
        GL11.glRotatef(rm.field_78735_i + 180.0F, 0.0F, 1.0F, 0.0F);
        IRenderHandler sky = this.mc.field_71441_e.field_73011_w.getSkyRenderer();
        if (sky != null) sky.render(partialTicks, this.mc.field_71441_e, this.mc);
        GL11.glDisable(GL11.GL_FOG); // a sky renderer leaves the game's fog on; this host draws none
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        boolean firstPerson = this.mc.field_71474_y.field_74320_O == 0;
        // Terrain, clouds, weather and the block outline are never drawn here. Only entities are
        // drawn, each through the RenderManager.
        for (Object o : this.mc.field_71441_e.field_72996_f.toArray()) {
            Entity e = (Entity) o;
            if (e == viewer && firstPerson) continue;
            double x = e.field_70142_S + (e.field_70165_t - e.field_70142_S) * partialTicks - rm.field_78730_l;
            double y = e.field_70137_T + (e.field_70163_u - e.field_70137_T) * partialTicks - rm.field_78731_m;
            double z = e.field_70136_U + (e.field_70161_v - e.field_70136_U) * partialTicks - rm.field_78728_n;
            float yaw = e.field_70126_B + (e.field_70177_z - e.field_70126_B) * partialTicks;
            rm.func_147940_a(e, x, y, z, yaw, partialTicks);
        }
        if (this.mc.field_71452_i != null) this.mc.field_71452_i.func_78874_a(viewer, partialTicks);
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(partialTicks));
        // No hand is drawn here whatever the event's result. In Forge's Minecraft, a cancelled
        // event skips the hand and otherwise the hand is drawn.
        MinecraftForge.EVENT_BUS.post(new RenderHandEvent(partialTicks));
    }

    /** One frame: the world and the HUD (when there is a world), then the open screen over them. */
    public void func_78480_b(float partialTicks) {
        // The active post shader is never run, and mouse motion never turns the player here.
        // Minecraft's frame does both.
        if (this.mc.field_71441_e != null) {
            this.func_78471_a(partialTicks, 0L);
            if (Minecraft.isDisplayReady() && this.mc.field_71439_g != null && this.mc.field_71456_v != null && Minecraft.func_71382_s()) {
                this.func_78478_c();
                ScaledResolution res = new ScaledResolution(this.mc, this.mc.field_71443_c, this.mc.field_71440_d);
                int mouseX = Mouse.isCreated() ? Mouse.getX() * res.func_78326_a() / this.mc.field_71443_c : 0;
                int mouseY = Mouse.isCreated() ? res.func_78328_b() - Mouse.getY() * res.func_78328_b() / this.mc.field_71440_d - 1 : 0;
                this.mc.field_71456_v.func_73830_a(partialTicks, this.mc.field_71462_r != null, mouseX, mouseY);
            }
        }
        this.func_78478_c();
        this.mc.renderScreen(partialTicks);
    }

    /** Sets a 2D projection in GUI-scaled units for drawing over the world. */
    public void func_78478_c() {
        if (!Minecraft.isDisplayReady()) return;
        ScaledResolution res = new ScaledResolution(this.mc, this.mc.field_71443_c, this.mc.field_71440_d);
        GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0.0D, res.func_78326_a(), res.func_78328_b(), 0.0D, 1000.0D, 3000.0D);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
    }
}
