// Stand-in for Minecraft 1.7.10 net.minecraft.client.multiplayer.ServerData: a server entry: its name and address.
package net.minecraft.client.multiplayer;

public class ServerData {
    private final String name;
    public String field_78845_b;

    public ServerData(String name, String address) {
        this.name = name;
        this.field_78845_b = address;
    }
}
