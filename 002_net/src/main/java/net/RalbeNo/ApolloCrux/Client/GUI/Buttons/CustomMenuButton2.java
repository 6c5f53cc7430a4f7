/*
 * Square 20×20 icon button from the menuIcons texture. It has an optional icon picked by
 * resourceID, or an item stack for resourceID 7, and an optional label drawn through
 * RenderUtils.drawDetails. A small set of IDs get a wide 250-unit hit area instead of 20. Hover
 * and clicks share one hit test: unscaled position, scaled size.
 */
package net.RalbeNo.ApolloCrux.Client.GUI.Buttons;

import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItems;
import net.RalbeNo.ApolloCrux.Client.GUI.CrateScreen;
import net.RalbeNo.ApolloCrux.Client.GUI.StatScreen;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

public class CustomMenuButton2 extends GuiButton {
    int type;
    int resourceID;
    String buttonText;

    float scale = 1f;
    float scaleUp = 1f;

    public CustomMenuButton2(int buttonID, double x, double y, String name, int type, int resourceID){
        super(buttonID, (int)x, (int)y, buttonID==-1801?275:20, 20, name);
        // IDs -1801, 1700–1799 and 1991 get width 250; every other ID gets 20, replacing the width
        // given to super.
        if (!(buttonID == -1801||(buttonID >= 1700 && buttonID < 1800)||buttonID == 1991))field_146120_f = 20;
        else field_146120_f = 250;
        field_146121_g = 20;
        this.type = type;
        this.resourceID = resourceID;
        buttonText=name;
        this.scale = StatScreen.scaleAll;
        scaleUp = StatScreen.scaleAllUp;
    }

    @Override
    public void func_146112_a(Minecraft mc, int x, int y){
        if (field_146125_m) {
            RenderUtils.bindTexture("dbapollo:textures/gui/menus/menuIcons.png");
            // The hover state is taken every frame from the hit-test result.
            boolean hovered = func_146116_c(mc, x, y);
            int hoverState = func_146114_a(hovered);
            GL11.glPushMatrix();
            GL11.glScalef(scale,scale,0);
            GLUtils.glResetColor();
            // Background row: type 1 always uses v 56; otherwise v 36 when hovered, v 16
            // otherwise.
            RenderUtils.drawBasicTexture((int)(field_146128_h*scaleUp), (int)(field_146129_i*scaleUp),0,((type==1)?(56):(hoverState==2?36:16)),20,20);
            func_146119_b(mc, x, y);
            // A resourceID of -1 means no icon.
            if(resourceID!=-1){
                if(resourceID==7){
                    ItemStack itemStack = new ItemStack(ApolloItems.tpbooster2);
                    itemStack.func_77964_b(0);
                    CrateScreen.drawItem(itemStack, false,(int)(field_146128_h*scaleUp),(int)(field_146129_i*scaleUp),21.5,1,1);
                }else RenderUtils.drawBasicTexture((int)(field_146128_h*scaleUp)+2, (int)(field_146129_i*scaleUp)+2, resourceID*16,0,16,16);
            }
            if(buttonText!=null)RenderUtils.drawDetails(mc.field_71466_p,"", buttonText,field_146128_h*scaleUp+3,field_146129_i*scaleUp+3,x,y,19,19,scale);
            GL11.glPopMatrix();
        }
    }

    @Override
    public boolean func_146116_c(Minecraft mc, int x, int y){
        // Width and height are scaled but the stored position is not, so at scale 0.5 a 20-wide
        // button hits over 10 units from its x.
        int scaledWidth = (int)(field_146120_f*scale);
        int scaledHeight = (int)(field_146121_g*scale);
        return field_146124_l && field_146125_m && x >= field_146128_h && y >= field_146129_i && x < field_146128_h + scaledWidth && y < field_146129_i + scaledHeight;
    }
}
