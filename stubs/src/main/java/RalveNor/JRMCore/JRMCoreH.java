// Stand-in for the core mod's RalveNor.JRMCore.JRMCoreH: per-player data on the persisted NBT, the client player's values, the synced per-player data table, techniques and skills.
package RalveNor.JRMCore;

import java.text.DecimalFormat;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import RalveNor.JRMCore.p.JRMCorePTech;
import RalveNor.JRMCore.p.PD;
import cpw.mods.fml.common.network.NetworkRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Vec3;

public class JRMCoreH {
    /** Sub-tag of the player's entity data that survives death; every per-player value lives here. */
    public static final String PERSISTED = "PlayerPersisted";

    // Attribute keys, in the order STR, DEX, CON, WIL, MND, SPI: the int keys and the older short keys they replaced.
    public static String[] AttrbtNbtI = {"jrmcStrI", "jrmcDexI", "jrmcCnsI", "jrmcWilI", "jrmcIntI", "jrmcCncI"};
    public static String[] AttrbtNbt = {"jrmcStr", "jrmcDex", "jrmcCns", "jrmcWil", "jrmcInt", "jrmcCnc"};
    static final String[] ATTR_NAMES = {"Strength", "Dexterity", "Constitution", "Willpower", "Mind", "Spirit"};
    /** Attribute names per power type (index = jrmcPwrtyp 0 to 3); every type names them alike. */
    public static String[][] attrNms = {ATTR_NAMES, ATTR_NAMES, ATTR_NAMES, ATTR_NAMES};
    /** NBT keys of the eight technique slots. */
    public static String[] techNbt = {"jrmcTech1", "jrmcTech2", "jrmcTech3", "jrmcTech4", "jrmcTech5", "jrmcTech6", "jrmcTech7", "jrmcTech8"};
    /** Technique colours by colour id. */
    public static int[] techCol = {0, 16777215, 53999, 13801198, 14812441, 328965, 5695066, 16706880, 16625664};
    /** Skill ids by skill number, for SklLvl; a skill entry is its id followed by its stored level. */
    static String[] sklIds = {"FZ", "JP", "DS", "FL", "EN", "OC", "KS", "MD", "KK", "GF", "OK", "KP", "KF", "KB", "DF", "KI", "UI"};
    /** Skills that can be learned, and their names. */
    public static String[] vlblSkls = {"DS", "JP", "FL", "OC", "DF", "MD", "EN", "KS", "KB", "KF", "KP"};
    public static String[] vlblSklsNms = {"Dash", "Jump", "Fly", "Potential Unlock", "Defense Penetration", "Meditation", "Endurance", "Ki Sense", "Ki Boost", "Ki Fist", "Ki Protection"};
    /** One-letter codes of the status effects and of the player settings (stored as code + digit pairs). */
    static String[] StusEfcts = {"F", "R", "T", "B", "A", "K", "M", "S", "O", "D", "Z", "I", "J", "C", "L", "E", "U", "V", "P", "N"};
    static String[] PlyrSttngs = {"K", "R", "D", "G", "Z", "B", "M", "E", "O", "F", "P", "U", "I", "S"};
    static String[] sounds = {"DBC.jump"};

    // The client player's values, loaded from that player's data by jrmct/mld.
    public static byte Race, Class;
    public static int State, State2, curRelease, Accepted, kiInSuper;
    public static int[] PlyrAttrbts = new int[6];
    public static String[] PlyrSkills = new String[0];
    public static String PlyrSettings = "", StatusEff = "";
    public static String[] techs = new String[techNbt.length];
    public static int curTech1CD, curTech2CD, curTech3CD, curTech4CD, curTech5CD, curTech6CD, curTech7CD, curTech8CD;
    /** Stat modifiers of the technique last read through tech_statmods. */
    public static byte[] curStatMods = new byte[0];

    // Synced data of the players the client knows: plyrs[i] is a name, dat[slot][i] its string for that slot.
    // Slot 0 holds the player's status effect codes.
    public static String[] plyrs = new String[0];
    static String[][] dat = new String[16][0];
    public static String[] data1 = dat[1], data2 = dat[2];

    // ---- per-player persisted NBT ----

    public static NBTTagCompound nbt(Entity player) {
        NBTTagCompound data = player.getEntityData();
        if (!data.func_74764_b(PERSISTED)) data.func_74782_a(PERSISTED, new NBTTagCompound());
        return data.func_74775_l(PERSISTED);
    }

    public static byte getByte(EntityPlayer p, String key) { return nbt(p).func_74771_c(key); }
    public static int getInt(EntityPlayer p, String key) { return nbt(p).func_74762_e(key); }
    public static float getFloat(EntityPlayer p, String key) { return nbt(p).func_74760_g(key); }
    public static String getString(EntityPlayer p, String key) { return nbt(p).func_74779_i(key); }
    public static void setByte(int v, EntityPlayer p, String key) { nbt(p).func_74774_a(key, (byte) v); }
    public static void setInt(int v, EntityPlayer p, String key) { nbt(p).func_74768_a(key, v); }
    public static void setInt(float v, EntityPlayer p, String key) { setInt((int) v, p, key); }
    public static void setString(String v, EntityPlayer p, String key) { nbt(p).func_74778_a(key, v); }

    /** A stored attribute as it counts: never below zero. */
    public static int etXq4V(int stat) { return Math.max(0, stat); }

    // ---- the client player ----

    /** Loads the client player's values from that player's data. */
    public static void load(EntityPlayer p) {
        Race = getByte(p, "jrmcRace");
        Class = getByte(p, "jrmcClass");
        State = getByte(p, "jrmcState");
        State2 = getByte(p, "jrmcState2");
        curRelease = getByte(p, "jrmcRelease");
        Accepted = getByte(p, "jrmcAccept");
        int[] attrs = new int[AttrbtNbtI.length];
        for (int i = 0; i < attrs.length; i++) attrs[i] = etXq4V(getInt(p, AttrbtNbtI[i]));
        PlyrAttrbts = attrs;
        PlyrSkills = getString(p, "jrmcSSlts").split(",");
        PlyrSettings = getString(p, "jrmcSettings").trim();
        StatusEff = getString(p, "jrmcStatusEff").trim();
        String[] t = new String[techNbt.length];
        for (int i = 0; i < t.length; i++) t[i] = getString(p, techNbt[i]);
        techs = t;
        setData(p.func_70005_c_(), 0, StatusEff);
    }

    /** The client's own player, or null while no world is joined. */
    public static EntityPlayer clientPlayer() {
        Minecraft mc = Minecraft.func_71410_x();
        return mc != null && mc.field_71439_g != null ? mc.field_71439_g : NetworkRegistry.clientPlayer;
    }

    /** Data requests: the client player's values are (re)loaded from that player. */
    public static void jrmct(int what) {
        EntityPlayer p = clientPlayer();
        if (p != null) load(p);
    }

    /** Per client tick: keeps the client player's values in step with that player's data. */
    public static void mld() { jrmct(0); }

    public static boolean PlyrSettingsB(int setting) { return PlyrSettings(PlyrSettings, setting) != -1; }
    public static boolean PlyrSettingsB(EntityPlayer p, int setting) { return PlyrSettings(getString(p, "jrmcSettings").trim(), setting) != -1; }

    /** The digit stored after the setting's code, or -1 if the setting is absent. */
    static int PlyrSettings(String settings, int setting) {
        for (int i = 0; i + 1 < settings.length(); i += 2)
            if (settings.substring(i, i + 1).equals(PlyrSttngs[setting])) return Character.digit(settings.charAt(i + 1), 10);
        return -1;
    }

    public static boolean StusEfcts(int effect, String effects) { return effects != null && effects.contains(StusEfcts[effect]); }

    /** Status effect codes of the known player at index pl. */
    public static String StusEfctsClient(int pl) { String s = dat[0].length > pl ? dat[0][pl] : null; return s == null ? "" : s; }

    public static double SklLvl(int skill) { return SklLvl(skill, PlyrSkills); }

    /** Level of a skill (stored level + 1), 0 if not learned. */
    public static double SklLvl(int skill, String[] skills) {
        if (skills == null) return 0;
        String id = sklIds[skill];
        for (String s : skills)
            if (s != null && s.length() > 2 && s.startsWith(id)) return Integer.parseInt(s.substring(2)) + 1;
        return 0;
    }

    /** Name of a skill entry (id + level) looked up in an id list and its name list. */
    public static String SklName(String skill, Object ids, Object names) {
        String[] i = (String[]) ids, n = (String[]) names;
        String id = skill.length() >= 2 ? skill.substring(0, 2) : skill;
        for (int k = 0; k < i.length && k < n.length; k++) if (i[k].equals(id)) return n[k];
        return id;
    }

    public static String attrNms(int pwr, int attr) { return attrNms[pwr][attr]; }

    // ---- techniques ----

    /** The client player's technique in a slot, split into its ';' fields, or null for an empty slot. */
    public static String[] tech(int slot) {
        if (slot < 0 || slot >= techs.length) return null;
        String t = techs[slot];
        return t == null || t.trim().isEmpty() ? null : t.split(";");
    }

    /** Asks the server to change a technique slot: "up;;;" or "dn;;;" move it, " " empties it, anything else is stored. */
    public static void Tech(byte slot, String change) { PD.sendToServer(new JRMCorePTech(slot, change)); }

    /** Applies a technique change to a player's slots (the server side of Tech); returns the other slot a move touched, else -1. */
    public static int techChange(EntityPlayer p, int slot, String change) {
        if (slot < 0 || slot >= techNbt.length) return -1;
        boolean up = change.startsWith("up;"), dn = change.startsWith("dn;");
        if (!up && !dn) {
            setString(change, p, techNbt[slot]);
            return -1;
        }
        int other = up ? slot - 1 : slot + 1;
        if (other < 0 || other >= techNbt.length) return -1;
        String a = getString(p, techNbt[slot]);
        setString(getString(p, techNbt[other]), p, techNbt[slot]);
        setString(a, p, techNbt[other]);
        return other;
    }

    /** Reads a technique's stat modifier field ("a,b,c") for tech_statmod. */
    public static void tech_statmods(String mods) {
        String[] s = mods == null || mods.trim().isEmpty() ? new String[0] : mods.trim().split(",");
        byte[] b = new byte[s.length];
        for (int i = 0; i < s.length; i++) b[i] = Byte.parseByte(s[i].trim());
        curStatMods = b;
    }

    /** A stat modifier as a fraction: a modifier of 20 gives 0.2. */
    public static float tech_statmod(byte[] mods, int i) { return mods != null && i < mods.length ? mods[i] * 0.01F : 0F; }

    /** Sound name of a technique type for a phase (0 charge, 1 fire, 2 flight) and move sound. */
    public static String techSnds(byte type, int phase, short move) { return "DBC.ki" + type + "_" + phase + (move > 0 ? "_" + move : ""); }

    // ---- synced per-player data ----

    /** A known player's string for a data slot, or def when there is none. */
    public static String data(String name, int slot, String def) {
        for (int i = 0; i < plyrs.length; i++)
            if (plyrs[i].equals(name) && slot < dat.length && dat[slot][i] != null) return dat[slot][i];
        return def;
    }

    /** Stores a player's string for a data slot (what the data sync delivers). */
    public static void setData(String name, int slot, String value) {
        int i = 0;
        while (i < plyrs.length && !plyrs[i].equals(name)) i++;
        if (i == plyrs.length) {
            String[] p = java.util.Arrays.copyOf(plyrs, i + 1);
            p[i] = name;
            for (int s = 0; s < dat.length; s++) dat[s] = java.util.Arrays.copyOf(dat[s], i + 1);
            plyrs = p;
            data1 = dat[1];
            data2 = dat[2];
        }
        dat[slot][i] = value;
    }

    /** Whether every known player has a string in a data slot. */
    public static boolean dnn(int slot) {
        if (slot >= dat.length || plyrs.length == 0) return false;
        for (String s : dat[slot]) if (s == null) return false;
        return true;
    }

    // ---- requests and effects ----

    /** Stat upgrade request (stat + factor * 6); the upgrade itself is the server mod's work. */
    public static void Upg(byte statAndFactor) {}

    /** Menu request of four numbers to the server mod. */
    public static void quad(int a, int b, int c, int d) {}

    public static void KAsounds(EntityPlayer p, int i) {
        p.field_70170_p.func_72956_a(p, "jinryuudragonbc:" + sounds[i], 1.0F, 1.0F);
    }

    /** Hands a player the push of an explosion near it. */
    public static void expCliPack(EntityPlayer p, double x, double y, double z, float size, Object blocks, Vec3 push, boolean flaming, double dam, Entity origin, byte type) {
        if (push == null) return;
        p.field_70159_w += push.field_72450_a;
        p.field_70181_x += push.field_72448_b;
        p.field_70179_y += push.field_72449_c;
    }

    public static String numSep(int value) { return new DecimalFormat("#,###").format(value); }

    /** A value from a key=value file in the config folder, "" if there is none. */
    public static String rld(String key, String file) {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(new File(System.getProperty("user.dir"), "config/" + file))) {
            p.load(in);
        } catch (Exception e) {
            return "";
        }
        return p.getProperty(key, "");
    }
}
