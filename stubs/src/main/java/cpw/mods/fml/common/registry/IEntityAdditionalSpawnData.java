// Stand-in for FML 1.7.10 cpw.mods.fml.common.registry.IEntityAdditionalSpawnData: an entity that sends extra bytes when it spawns on the client.
package cpw.mods.fml.common.registry;

import io.netty.buffer.ByteBuf;

public interface IEntityAdditionalSpawnData {
    void writeSpawnData(ByteBuf buffer);

    void readSpawnData(ByteBuf additionalData);
}
