/*
 * Full-screen view that hands drawing to DisplayUtils.bouncyDraw78_245 each frame and calls
 * DisplayUtils.bouncyUpdate on each key press and mouse click; the tick, init and button hooks are
 * empty.
 */
package net.RalbeNo.ApolloCrux.Client.GUI.Silly;

import net.RalbeNo.ApolloCrux.Client.Utils.DisplayUtils;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Keyboard;

public class BouncyScreen extends GuiScreen
{

    /**
     * Static, so each new instance overwrites the screen kept by the previous one.
     */
    public static GuiScreen lastScreen = null;

    public BouncyScreen(GuiScreen screen)
    {
        lastScreen = screen;
    }

    // On game tick
    @Override
    public void func_73876_c()
    {

    }

    // On Client Init
    @Override
    public void func_73866_w_()
    {

    }


    private void addButtons()
    {

    }

    // On button press
    protected void func_146284_a(GuiButton par1GuiButton)
    {

    }

    @Override
    public void func_73863_a(int posX, int posY, float f)
    {

        DisplayUtils.bouncyDraw78_245();

        super.func_73863_a(posX, posY, f);
    }



    public void func_146282_l()
    {

        boolean debug = false;

        // True only for the press half of a key event, so key releases do not trigger an update.
        if (Keyboard.getEventKeyState())
        {

            DisplayUtils.bouncyUpdate();

        }

        field_146297_k.func_152348_aa();
    }


    @Override
    protected void func_73864_a(int mouseX, int mouseY, int button) {
        super.func_73864_a(mouseX, mouseY, button);

        DisplayUtils.bouncyUpdate();
    }

}
