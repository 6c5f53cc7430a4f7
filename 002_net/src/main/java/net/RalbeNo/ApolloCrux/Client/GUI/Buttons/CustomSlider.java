/*
 * Draws a horizontal slider whose sliderValue is set from the mouse and clamped to 0..1, and shows
 * it as a caption whose format depends on which keywords the label contains. Hit tests multiply
 * the stored position and size by scaleX and scaleY, and drawing happens inside a GL scale by the
 * same factors, so both agree on where the track is. func_146112_a draws the frame and calls
 * func_146119_b, which moves the value during a drag, rebuilds the caption and draws the knob.
 * mousePressed starts a drag and func_146118_a ends it.
 */
package net.RalbeNo.ApolloCrux.Client.GUI.Buttons;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Client.GUI.CharacterCreation;
import net.RalbeNo.ApolloCrux.Client.GUI.HairEditor;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.Utils.CharacterUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.opengl.GL11;

public class CustomSlider extends CustomGuiButton
{
    /**
     * Stays within 0..1 once sliderSet has run, but the constructor stores startingValue without
     * clamping it.
     */
    public float sliderValue = 1.0F;
    public float sliderMinValue = 1.0F;
    /**
     * Multiplier that several caption formats apply to sliderValue. For example, the default
     * format shows (int)(0.5 * 10) = 5 when the value is 0.5 and this is 10.
     */
    public float sliderMaxValue = 1.0F;
    /**
     * Set by a clicking hit in mousePressed and cleared by func_146118_a; while it is true, every
     * draw moves the value to the current mouse x.
     */
    public boolean dragging = false;
    public double field_146128_h;
    public double field_146129_i;
    public String label;
    public boolean hovered = false;
    public GuiScreen sourceGui;
    /**
     * Each scale is the requested factor times the screen scale, and each Up field is its
     * reciprocal.
     */
    float scaleX = 1, scaleXUp = 1, scaleY = 1, scaleYUp = 1;

    public CustomSlider(int id, double posX, double posY, String label, float startingValue, float minValue, float maxValue, GuiScreen gui)
    {
        // Uses a scale of 1 on both axes.
        this(id, posX, posY, label, startingValue, minValue, maxValue, gui, 1, 1);
    }

    public CustomSlider(int id, double posX, double posY, String label, float startingValue, float minValue, float maxValue, GuiScreen gui, float scaleIn)
    {
        // Uses the same scale on both axes.
        this(id, posX, posY, label, startingValue, minValue, maxValue, gui, scaleIn, scaleIn);
    }

    public CustomSlider(int id, double posX, double posY, String label, float startingValue, float minValue, float maxValue, GuiScreen gui, float x, float y)
    {
        super(id, (int) posX, (int) posY, 150d, 20d, label, gui);

        displayScaleX = OnScreen.getScreenScaleWidth();
        displayScaleUpX = (float)Math.pow(displayScaleX, -1);
        displayScaleY = OnScreen.getScreenScaleHeight();
        displayScaleUpY = (float)Math.pow(displayScaleY, -1);
        // For example, x = 1 with a screen scale of 0.5 gives scaleX 0.5 and scaleXUp 2.
        this.scaleX = x * displayScaleX;
        this.scaleXUp = (float)Math.pow(scaleX, -1);
        this.scaleY = y * displayScaleY;
        this.scaleYUp = (float)Math.pow(scaleY, -1);
        // The offset is multiplied by scaleXUp so it lands in pre-scale units: an offsetWidth of
        // 100 at scaleX 0.5 adds 200, which glScalef turns back into 100 on screen.
        posX += CharacterCreation.isOpen || HairEditor.isOpen ? CharacterCreation.offsetWidth * scaleXUp : 0;
        // Sets the track to 150 by 13, replacing the 20 height passed to super.
        field_146120_f = 150;
        field_146121_g = 13;
        field_146128_h = posX;
        field_146129_i = posY;
        this.label = label;
        this.sliderValue = startingValue;
        this.sliderMinValue = minValue;
        this.sliderMaxValue = maxValue;
        sourceGui = gui;
    }

    public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
    {
        if (this.field_146125_m)
        {
            FontRenderer fontrenderer = mc.field_71466_p;
            // Passing click false only tests the bounds, so hovering never starts a drag or moves
            // the value.
            this.hovered = this.mousePressed(mc, mouseX, mouseY, false);
            GL11.glPushMatrix();
            // The z translation is 1000 on CharacterCreation page 1 and 500 otherwise.
            GL11.glTranslatef(0, 0, CharacterCreation.page == 1 ? 1000 : 500);
            GL11.glScalef(scaleX, scaleY, 1);
            double posX = this.field_146128_h;
            double posY = this.field_146129_i;
            // The frame is drawn without the offset that the constructor added to x.
            posX -= CharacterCreation.isOpen || HairEditor.isOpen ? CharacterCreation.offsetWidth : 0;
            RenderUtils.drawRectangle(posX - 3, posY - 2, field_146120_f + 2, field_146121_g + 2, 0, 0.3d);
            RenderUtils.drawRectangle(posX - 2, posY - 1, field_146120_f, field_146121_g, 0, 0.3d);
            // Must run before the caption is drawn, because it rebuilds field_146126_j from the
            // current value.
            this.func_146119_b(mc, mouseX, mouseY);
            int textColor = 14737632;

            // packedFGColour takes priority, then the field_146124_l flag, then hover.
            if (packedFGColour != 0)
                textColor = packedFGColour;
            else if (!this.field_146124_l)
                textColor = 10526880;
            else if (this.hovered)
                textColor = 16777120;

            // Adds the offset back, so the caption is centred from field_146128_h itself.
            posX += CharacterCreation.isOpen || HairEditor.isOpen ? CharacterCreation.offsetWidth : 0;
            this.func_73732_a(fontrenderer, this.field_146126_j, (int) (posX + field_146120_f / 2), (int) (posY + 2), textColor);
            GL11.glPopMatrix();
        }
    }

    protected void func_146119_b(Minecraft mc, int mouseX, int mouseY)
    {
        if (this.field_146124_l && this.field_146125_m)
        {
            // A nonzero packedFGColour skips the value update, caption rebuild and knob entirely.
            if (packedFGColour != 0)
            {
            }
            else
            {
                double posX = this.field_146128_h;
                double posY = this.field_146129_i;
                posX -= CharacterCreation.isOpen || HairEditor.isOpen ? CharacterCreation.offsetWidth : 0;
                if (this.dragging)
                    sliderSet(mouseX, mouseY);
                String value;

                // Keywords are checked in this order by substring, so "Character Rotation" is
                // matched before "Rotate" or "Rotation". With a max of 180 and a value of 0.5 it
                // shows 180 * 2 * 0.5 - 360 = -180.
                if (label.contains("Character Rotation"))
                    value = "" + (int) (sliderMaxValue * 2 * sliderValue - 360);
                else if (label.contains("Muscle Definition") || label.contains("Scarring Intensity"))
                    value = "" + BridgeUtils.convertDecimalToPercent(1 + BridgeUtils.round(100, sliderValue * sliderMaxValue));
                else if (label.contains("Rotate"))
                    value = "" + GLUtils.flipFlopRotate(sliderValue);
                else if (label.contains("Translate"))
                    value = "" + GLUtils.flipFlopTranslate(sliderValue);
                else if (label.contains("Scale"))
                    value = "" + GLUtils.flipFlopScale(sliderValue);
                else if (label.contains("Height"))
                {
                    // If ccSizeInches held 60 and 84, a value of 0.5 with a max of 1 gives 60 + 24
                    // * 0.5 = 72 inches, shown as 6ft '0in.
                    float baseHeight = Methods.ccSizeInches[0], inputHeight = (Methods.ccSizeInches[1] - Methods.ccSizeInches[0]) * (sliderValue * sliderMaxValue), totalHeight = baseHeight + inputHeight;
                    int feet = (int)(Math.floor(totalHeight / 12)), inches = (int)((totalHeight / 12 - feet) * 12);
                    value = "" + feet + "ft \'" + inches + "in";
                }
                else if (label.contains("Body Size"))
                {
                    // A value of 0.5 gives exactly 1. With inc 0.4 and a value of 0.25, inc1 =
                    // 0.9, which is below 1 and so becomes -1.1, and convertDecimalToPercent
                    // receives -0.1.
                    float inc = Methods.ccWidthRatio[CharacterCreation.rc], inc1 = 1 + sliderValue * inc - inc / 2;
                    if (inc1 < 1)
                        inc1 -= 2;
                    value = "" + BridgeUtils.convertDecimalToPercent(1 + inc1);
                }
                else if (label.contains("Color Brightness"))
                    value = "" + BridgeUtils.convertDecimalToPercent(1 + BridgeUtils.round(100, sliderValue * sliderMaxValue + (label.isEmpty() ? CharacterUtils.getBrightnessLimit() : 0)));
                else if (label.contains("Gradient Style"))
                {
                    // Writes CharacterCreation.hairGradient on every draw as a side effect. With a
                    // count of 5 and a value of 0.5 it is 2, and 0 is shown as "None".
                    CharacterCreation.hairGradient = (int) (sliderValue * CharacterUtils.hairGradientCount);
                    value = "" + (CharacterCreation.hairGradient == 0 ? "None" : CharacterCreation.hairGradient);
                }
                else if (field_146127_k >= 200 && field_146127_k < 1000)
                {
                    // A value of 0 gives -32, 0.5 gives 0 and 1 gives 32.
                    if (label.contains("Rotation") || label.contains("Bend") || label.contains("Shape"))
                        value = "" + (int) (sliderValue * 64 - 32);
                    else if (label.contains("Length"))
                    {
                        // A value of 1 gives 37. Only a value of exactly 0 is shown as hidden,
                        // while 0.01 still shows 1.
                        int length = (int) (sliderValue * 36 + 1);
                        value = "" + (sliderValue == 0 ? "0 (Hidden)" : length);
                    }
                    else
                        value = "" + (int) (sliderValue * sliderMaxValue + (label.isEmpty() ? 1 : 0));
                }
                else
                    value = "" + (int) (sliderValue * sliderMaxValue + (label.isEmpty() ? 1 : 0));
                // An empty label shows the bare number with no prefix.
                this.field_146126_j = label.isEmpty() ? value : label + ": " + value;
                // The knob moves over field_146120_f - 8 = 142 units, so a value of 1 puts it at
                // posX + 142, truncated to whole units.
                double sliderPosX = posX + (int) (sliderValue * (float) (field_146120_f - 8));
                double sliderPosY = posY - 3;
                int color = hovered ? 16777215 : 15583006;
                RenderUtils.drawRectangle(sliderPosX, sliderPosY, 4, 17, 0, 0.8d);
                RenderUtils.drawRectangle(sliderPosX + 1, sliderPosY + 1, 2, 15, color, 1d);
                // Applies the brightness to the current colour selection on every draw, not only
                // when the mouse is released.
                if (label.contains("Color Brightness"))
                {
                    CharacterUtils.setColorSelection(CharacterCreation.curColSelectedX, CharacterCreation.curColSelectedY, false);
                    CharacterUtils.setColorBri(sliderValue);
                }
            }
        }
    }

    public boolean func_146116_c(Minecraft m, int posX, int y)
    {
        // Entry point for clicks, which can start a drag.
        return this.mousePressed(m, posX, y, true);
    }

    public boolean mousePressed(Minecraft m, int posX, int y, boolean click)
    {
        // The box is compared in screen coordinates, so the stored position and size are
        // multiplied by the same scales that glScalef applies when drawing.
        double posX1 = this.field_146128_h * scaleX, xi = this.field_146129_i * scaleY, width = (double)(this.field_146120_f) * scaleX, height = (double)(this.field_146121_g) * scaleY;
        boolean parent = this.field_146124_l && this.field_146125_m && posX >= posX1 && y >= xi && posX < posX1 + width && y < xi + height;

        // Draws a hit-box outline for each tested slider while RenderUtils.buttonBounds is set.
        if (RenderUtils.buttonBounds)
            RenderUtils.drawRectangle(posX1 * 1 - 2, xi * 1 - 1, width, height, parent ? 16777215 : (click ? 65535 : 16766976), 0.3f);

        if (parent && click)
        {
            // Sets the value at the click point at once, before any dragging.
            this.sliderSet(posX, y);
            this.dragging = true;
            return true;
        }
        return false;
    }

    /**
     * Ends the drag and applies the brightness once more using the final value.
     */
    public void func_146118_a(int posX, int posY)
    {
        this.dragging = false;
        if (label.contains("Color Brightness"))
        {
            CharacterUtils.setColorSelection(CharacterCreation.curColSelectedX, CharacterCreation.curColSelectedY, false);
            CharacterUtils.setColorBri(sliderValue);
        }
    }

    void sliderSet(int mouseX, int mouseY)
    {
        double posX = this.field_146128_h * scaleX;
        double width = (double)(this.field_146120_f) * scaleX;
        // Works in scaled coordinates with the track starting 2 units in and 8 units shorter. With
        // scaleX 1 and x 100, mouse 102 gives 0, mouse 244 gives 1, and points outside that range
        // are clamped.
        float sliderXPos1 = (float)(mouseX - (posX + 2));
        float sliderXPos2 = (float)(width - 8);
        sliderValue = sliderXPos1 / sliderXPos2;
        sliderValue = (float)Math.max(0, sliderValue);
        sliderValue = (float)Math.min(1, sliderValue);
    }
}
