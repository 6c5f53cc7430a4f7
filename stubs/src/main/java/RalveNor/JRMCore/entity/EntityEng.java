// Stand-in for the core mod's RalveNor.JRMCore.entity.EntityEng: the charging energy shown around its owner (owner name, type, colour id, size, part).
package RalveNor.JRMCore.entity;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityEng extends Entity implements IEntityAdditionalSpawnData {
    String mot = "";
    int type, color, partid;
    float size;

    public EntityEng(World world) {
        super(world);
    }

    public EntityEng(World world, String owner, int type, int color, float size, int partid) {
        super(world);
        this.mot = owner;
        this.type = type;
        this.color = color;
        this.size = size;
        this.partid = partid;
    }

    public String getmot() { return mot; }
    public int getType() { return type; }
    public int getColor() { return color; }
    public float getSize() { return size; }
    public int getPartid() { return partid; }

    public void writeSpawnData(ByteBuf data) {
        ByteBufUtils.writeUTF8String(data, mot);
        data.writeInt(type);
        data.writeInt(color);
        data.writeFloat(size);
        data.writeInt(partid);
    }

    public void readSpawnData(ByteBuf data) {
        mot = ByteBufUtils.readUTF8String(data);
        type = data.readInt();
        color = data.readInt();
        size = data.readFloat();
        partid = data.readInt();
    }

}
