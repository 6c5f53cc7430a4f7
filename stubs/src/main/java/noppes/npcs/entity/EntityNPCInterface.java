// Stand-in for the NPC mod's noppes.npcs.entity.EntityNPCInterface: a scripted NPC with display, faction, AI, stats, armor, chat lines and its script wrapper.
package noppes.npcs.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import noppes.npcs.constants.EnumStandingType;
import noppes.npcs.scripted.entity.ScriptNpc;

import org.lwjgl.opengl.GL11;

public class EntityNPCInterface extends EntityCreature {
    public static class DataDisplay {
        public String name = "NPC", title = "", texture = "";
        public float modelSize = 5F;
        /** 0 no boss bar, 1 always, 2 while attacking. */
        public int showBossBar;

        public boolean showName() {
            return !name.isEmpty();
        }
    }

    public static class DataAI {
        public EnumStandingType standingType = EnumStandingType.RotateBody;
        public float orientation;
    }

    public static class DataStats {
        public boolean hideKilledBody;
    }

    public static class Faction {
        public int id, color = 0xFFFFFF;
    }

    public static class DataInventory {
        /** Worn armor by slot (0 head .. 3 feet). */
        public Map<Integer, ItemStack> armor = new HashMap<Integer, ItemStack>();
    }

    /** Chat lines shown above the NPC. */
    public static class Messages {
        public final List<String> lines = new ArrayList<String>();

        /** Draws the lines stacked upwards, facing the viewer, at a position relative to the camera. */
        public void renderMessages(double x, double y, double z, float scale) {
            Minecraft mc = Minecraft.func_71410_x();
            if (lines.isEmpty() || mc == null || mc.field_71466_p == null) return;
            FontRenderer font = mc.field_71466_p;
            float s = 0.016666668F * scale;
            GL11.glPushMatrix();
            GL11.glTranslated(x, y, z);
            GL11.glScalef(-s, -s, s);
            for (int i = 0; i < lines.size(); i++) {
                String line = lines.get(lines.size() - 1 - i);
                font.func_78276_b(line, -font.func_78256_a(line) / 2, -10 * i, 0xFFFFFF);
            }
            GL11.glPopMatrix();
        }
    }

    public DataDisplay display = new DataDisplay();
    public DataAI ai = new DataAI();
    public DataStats stats = new DataStats();
    public Faction faction = new Faction();
    public DataInventory inventory = new DataInventory();
    public Messages messages = new Messages();
    public ScriptNpc wrappedNPC = new ScriptNpc(this);
    public ResourceLocation textureLocation;
    public float baseHeight = 1.9F;
    public boolean updateClient;
    /** Whom the NPC fights, and the players its scripts hide it from. */
    public EntityLivingBase attackTarget;
    public final Set<String> invisibleTo = new HashSet<String>();
    int interactTick = -100;

    public EntityNPCInterface(World world) {
        super(world);
    }

    public String func_70005_c_() {
        return display.name;
    }

    public boolean isKilled() {
        return field_70128_L || func_110143_aJ() <= 0F;
    }

    public boolean isAttacking() {
        return attackTarget != null && attackTarget.func_70089_S();
    }

    public boolean isWalking() {
        return field_70159_w * field_70159_w + field_70179_y * field_70179_y > 1.0E-4D;
    }

    /** Talking to a player: a player interacted with it in the last two seconds. */
    public boolean isInteracting() {
        return field_70173_aa - interactTick < 40;
    }

    public boolean func_70085_c(EntityPlayer player) {
        interactTick = field_70173_aa;
        return true;
    }

    public boolean canSee(EntityClientPlayerMP player) {
        return func_70685_l(player);
    }

    public boolean scriptInvisibleToPlayer(EntityClientPlayerMP player) {
        return invisibleTo.contains(player.func_70005_c_());
    }
}
