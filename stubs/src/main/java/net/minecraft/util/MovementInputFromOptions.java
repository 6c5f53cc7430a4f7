// Stand-in for Minecraft 1.7.10 net.minecraft.util.MovementInputFromOptions: movement input read from the movement key bindings.
package net.minecraft.util;

import net.minecraft.client.settings.GameSettings;

public class MovementInputFromOptions extends MovementInput {
    private final GameSettings gameSettings;

    public MovementInputFromOptions(GameSettings settings) {
        this.gameSettings = settings;
    }

    @Override
    public void func_78898_a() {
        this.field_78902_a = 0.0F;
        this.field_78900_b = 0.0F;
        if (gameSettings.field_74351_w.func_151470_d()) ++this.field_78900_b;
        if (gameSettings.field_74368_y.func_151470_d()) --this.field_78900_b;
        if (gameSettings.field_74370_x.func_151470_d()) ++this.field_78902_a;
        if (gameSettings.field_74366_z.func_151470_d()) --this.field_78902_a;
        this.field_78901_c = gameSettings.field_74314_A.func_151470_d();
        this.field_78899_d = gameSettings.field_74311_E.func_151470_d();
        if (this.field_78899_d) {
            this.field_78902_a = (float) (this.field_78902_a * 0.3D);
            this.field_78900_b = (float) (this.field_78900_b * 0.3D);
        }
    }
}
