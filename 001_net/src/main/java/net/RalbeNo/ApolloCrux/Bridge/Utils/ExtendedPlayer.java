/*
 * Per-player extra properties registered with Forge under the key "JRMCEP": a custom inventory, a
 * list of global chest inventories, and a hair code string kept in slot 31 of a DataWatcher that
 * this object creates for itself. register attaches a new instance to a player, and get fetches it
 * back by the same key. load sends a sync message about the player to that same player.
 * saveNBTData and loadNBTData write and read the inventory and the hair code inside a nested
 * "JRMCEP" compound, and copy takes them from another instance.
 */
package net.RalbeNo.ApolloCrux.Bridge.Utils;

import RalveNor.JRMCore.p.PD;
import RalveNor.JRMCore.p.SyncPlayerPropsMessage;

import java.util.ArrayList;

import net.RalbeNo.ApolloCrux.Bridge.Inventory.GlobalChestInventory;
import net.RalbeNo.ApolloCrux.Bridge.Inventory.InventoryCustomPlayer;
import net.minecraft.entity.DataWatcher;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

public class ExtendedPlayer implements IExtendedEntityProperties {
    /**
     * The same key is also written literally in register, get and both NBT methods, so changing
     * this constant alone does not change those.
     */
    public static final String EXT_PROP_NAME = "JRMCEP";
    private final EntityPlayer player;
    /**
     * This is a new watcher per instance, not the player's own; slot 31 in it is the hair code
     * that is saved, loaded and copied.
     */
    private final DataWatcher dataWatcher;

    public final InventoryCustomPlayer inventory = new InventoryCustomPlayer();
    public ArrayList<GlobalChestInventory> globalChestInventories = new ArrayList<GlobalChestInventory>();

    private String haircode;

    public static void register(EntityPlayer player) {
        player.registerExtendedProperties("JRMCEP", new ExtendedPlayer(player));
    }

    public static void load(EntityPlayer player) {
        // The cast needs a server-side player; any other EntityPlayer type throws
        // ClassCastException.
        PD.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
    }

    public static ExtendedPlayer get(EntityPlayer player) {
        // The cast relies on register having stored an ExtendedPlayer under this key.
        return (ExtendedPlayer) player.getExtendedProperties("JRMCEP");
    }

    DataWatcher getDataWatcher() {
        return this.dataWatcher;
    }

    boolean debug = false;

    public void copy(ExtendedPlayer props) {
        if(debug) System.out.println("copy");
        this.inventory.copy(props.inventory);
        GlobalChestInventory.copyGlobalChest(player,props);
        // The inventory, global chests and watcher slot 31 carry over. The haircode field is cleared.
        this.haircode = "";
        this.setHairCode(props.getHairCode());
    }

    public final void saveNBTData(NBTTagCompound compound) {
        NBTTagCompound properties = new NBTTagCompound();
        if(debug) System.out.println("ExtendedPlayer: saveNBTData");

        this.inventory.writeToNBT(properties);
        properties.func_74778_a("haircode", this.getDataWatcher().func_75681_e(31));
        // Everything is nested under one sub-compound, which loadNBTData reads back by the same
        // key.
        compound.func_74782_a("JRMCEP", properties);
    }

    public final void loadNBTData(NBTTagCompound compound) {

        if(debug) System.out.println("ExtendedPlayer: loadNBTData");

        NBTTagCompound properties = (NBTTagCompound) compound.func_74781_a("JRMCEP");
        // A compound without this entry leaves the instance as constructed, with the hair code "".
        if (properties == null) return;
        this.inventory.readFromNBT(properties);
        // The hair code goes into watcher slot 31 rather than the field, because getHairCode reads
        // the watcher.
        this.getDataWatcher().func_75692_b(31, properties.func_74779_i("haircode"));
    }

    public void init(Entity entity, World world) {
    }

    public ExtendedPlayer(EntityPlayer player) {
        this.player = player;
        this.dataWatcher = new DataWatcher(player);
        DataWatcher dataWatcher = this.getDataWatcher();
        this.haircode = "";
        // Slot 31 is registered here with an empty string, so later reads and writes in this class
        // find an entry.
        dataWatcher.func_75682_a(31, "");
    }

    public void onUpdate() {
        if (!this.player.field_70170_p.field_72995_K) {
        }

    }

    public final int getFirstPersonAnimId(ExtendedPlayer extendedPlayer) {
        return -1;
    }

    public final String getHairCode() {
        return this.getDataWatcher().func_75681_e(31);
    }

    public final void setHairCode(String hairCode) {
        this.getDataWatcher().func_75692_b(31, hairCode);
    }
}
