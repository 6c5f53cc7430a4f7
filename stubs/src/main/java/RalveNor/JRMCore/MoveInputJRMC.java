// Stand-in for the core mod's RalveNor.JRMCore.MoveInputJRMC: movement from the game's keys, scaled by a modifier (0 stops walking).
package RalveNor.JRMCore;

import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.MovementInput;

public class MoveInputJRMC extends MovementInput {
    public float moveModifier;
    final GameSettings settings;

    public MoveInputJRMC(GameSettings settings, float moveModifier) {
        this.settings = settings;
        this.moveModifier = moveModifier;
    }

    public void func_78898_a() {
        field_78902_a = 0F;
        field_78900_b = 0F;
        if (settings.field_74351_w.func_151470_d()) field_78900_b++;
        if (settings.field_74368_y.func_151470_d()) field_78900_b--;
        if (settings.field_74370_x.func_151470_d()) field_78902_a++;
        if (settings.field_74366_z.func_151470_d()) field_78902_a--;
        field_78901_c = settings.field_74314_A.func_151470_d();
        field_78899_d = settings.field_74311_E.func_151470_d();
        if (field_78899_d) {
            field_78902_a *= 0.3F;
            field_78900_b *= 0.3F;
        }
        field_78902_a *= moveModifier;
        field_78900_b *= moveModifier;
    }
}
