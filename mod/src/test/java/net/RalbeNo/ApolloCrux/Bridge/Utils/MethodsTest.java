package net.RalbeNo.ApolloCrux.Bridge.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import net.minecraft.launchwrapper.Launch;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Rules of the Methods members written for the join: statistic slots, the Kaioken gate of the
 * quick selection, the hex color box and the shortened numbers of the HUD.
 */
public class MethodsTest {

    @BeforeClass
    public static void start() {
        Launch.start(new File("target/classes"), true);
    }

    @Test
    public void replaceInExistingChangesOnlyTheChosenSlot() {
        assertEquals("3;5;0", Methods.replaceInExisting("3;2;0", ";", 1, "5"));
        assertEquals("3;2;0", Methods.replaceInExisting("3;2;0", ";", 3, "5"));
    }

    @Test
    public void kaiokenFollowsTheFormRules() {
        assertTrue(Methods.canUseKaioken(26));
        assertFalse(Methods.canUseKaioken(10));
        assertFalse(Methods.canUseKaioken(35));
        assertEquals(3, Methods.getFormLvToUseKaioken(4, 26));
        assertEquals(9, Methods.getFormLvToUseKaioken(5, 35));
    }

    @Test
    public void hexCodeBoxReadsColorsAndRejectsText() {
        assertEquals(0xFF8000, Methods.getDecimal("#ff8000"));
        assertEquals(0xFFFFFF, Methods.getDecimal("FFFFFFFF"));
        assertEquals(0, Methods.getDecimal("zz"));
    }

    @Test
    public void numShorterKeepsOneDecimalWhenAsked() {
        assertEquals("1.5k", Methods.numShorter(1550, true));
        assertEquals("2m", Methods.numShorter(2000000, true));
    }
}
