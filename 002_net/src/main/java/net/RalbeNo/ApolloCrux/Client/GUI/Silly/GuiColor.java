/*
 * Holds the shared colour table as a static list of packed integers and offers lookup and setters,
 * including parsing from hex text; the screen methods only pass through to GuiScreen.
 */
package net.RalbeNo.ApolloCrux.Client.GUI.Silly;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

@SideOnly(Side.CLIENT)
public class GuiColor extends GuiScreen {

    public static int colorCount = 10;

    /**
     * Starts empty; setColor and getColor use list set and get, so an index must already exist or
     * they throw IndexOutOfBoundsException.
     */
    public static ArrayList<Integer> colorCodes = new ArrayList<>();





    @Override
    public void func_73876_c()
    {

        super.func_73876_c();
    }

    @Override
    public void func_73863_a(int x, int y, float f)
    {

        super.func_73863_a(x, y, f);




    }

    @Override
    public void func_73866_w_() {

        super.func_73866_w_();
    }

    public static int getColor(int colNum) {
        return colorCodes.get(colNum);
    }

    /**
     * Expects text like name:ff0000,00ff00 and uses only the part between the first and second
     * colon; that example sets colour 0 to 0xff0000 and colour 1 to 0x00ff00, and input without a
     * colon throws.
     */
    public static void setColors(String in){
        String colors = in.split(":")[1];
        String[] colorsArray = colors.split(",");
        for(int colNum = 0; colNum < colorsArray.length; colNum++) {
            setColor(colNum, colorsArray[colNum]);
        }
    }

    public static void setColor(int colNum, String color) {
        colorCodes.set(colNum, getColorCode(color));
    }

    public static void setColor(int colNum, int color) {
        colorCodes.set(colNum, color);
    }
    public static int getColorCode(String color)
    {
        return Integer.parseInt(color, 16);
    }

    protected void func_146284_a(GuiButton button) /* actionPerformed(GuiButton) */
    {

    }

    @Override
    protected void func_73869_a(char par1, int par2) {
        super.func_73869_a(par1,par2);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int button) {

        super.func_73864_a(mouseX, mouseY, button);

    }
}
