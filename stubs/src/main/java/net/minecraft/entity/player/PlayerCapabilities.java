// Stand-in for Minecraft 1.7.10 net.minecraft.entity.player.PlayerCapabilities: creative mode, invulnerability and the fly/walk speeds.
package net.minecraft.entity.player;

public class PlayerCapabilities {
    public boolean field_75102_a;
    public boolean field_75098_d;
    private float flySpeed = 0.05F;
    private float walkSpeed = 0.1F;

    public float func_75093_a() {
        return flySpeed;
    }

    public float func_75094_b() {
        return walkSpeed;
    }
}
