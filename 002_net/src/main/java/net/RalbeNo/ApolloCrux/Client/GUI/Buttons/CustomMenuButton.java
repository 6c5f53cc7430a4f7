/*
 * Small stat-menu button, 10 units tall, whose type selects a column of the menuButtons texture
 * and whose hover state selects a row. Drawing runs under StatScreen's shared scale, with the
 * stored screen position multiplied by the inverse scale so it lands where the caller placed it.
 * While drawing, it writes static hover flags keyed by button ID for other code to read.
 */
package net.RalbeNo.ApolloCrux.Client.GUI.Buttons;

import net.RalbeNo.ApolloCrux.Client.GUI.StatScreen;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

import org.lwjgl.opengl.GL11;

public class CustomMenuButton extends GuiButton {
    /**
     * Static, so shared by every instance and overwritten by whichever button with a matching ID
     * draws.
     */
    public static boolean strHover,dexHover,conHover,wilHover,engHover,spiHover;
    private final int type;
    String buttonText;
    public double field_146128_h;
    public double field_146129_i;

    float scale = 1f;
    float scaleUp = 1f;

    /**
     * Int and double position overloads both delegate with no label.
     */
    public CustomMenuButton(int buttonID, int x, int y, int width, int type, boolean enabled){
        this(buttonID,x,y,width,null,type,enabled);
    }

    public CustomMenuButton(int buttonID, double x, double y, int width, int type, boolean enabled){
        this(buttonID,x,y,width,null,type,enabled);
    }

    public CustomMenuButton(int buttonID, double x, double y, int width, String name, int type, boolean enabled){
        this(buttonID, x, y, width, name, type);
        // Enabled state and scale are applied after delegation, overriding what the shorter
        // constructor set.
        field_146124_l=enabled;
        this.scale = StatScreen.scaleAll;
        scaleUp = StatScreen.scaleAllUp;
    }
    public CustomMenuButton(int buttonID, double x, double y, int width, String name, int type){
        super(buttonID, (int)x, (int)y, width, 10, "");
        field_146120_f = (int)(width*scale);
        field_146121_g = (int)(10*scale);
        field_146128_h = x;
        field_146129_i = y;
        this.type = type;
        buttonText=name;
    }

    @Override
    public void func_146112_a(Minecraft mc, int x, int y){
        if (field_146125_m) {
            GLUtils.glResetColor();
            // Hover test compares the unscaled stored position with the width and height
            // multiplied by scale.
            field_146123_n = x >= field_146128_h && y >= field_146129_i && x < field_146128_h + field_146120_f*scale && y < field_146129_i + field_146121_g*scale;
            int hoverState = func_146114_a(field_146123_n);
            switch (field_146127_k){
                case 110:
                    strHover = field_146123_n&&field_146124_l; // strength
                case 111:
                    dexHover = field_146123_n&&field_146124_l; // dexterity
                case 112:
                    conHover = field_146123_n&&field_146124_l; // constitution
                case 113:
                    wilHover = field_146123_n&&field_146124_l; // will
                case 114:
                    engHover = field_146123_n&&field_146124_l; // energy
                case 115:
                    spiHover = field_146123_n&&field_146124_l; // spirit
            }
            GL11.glPushMatrix();
            GL11.glScalef(scale,scale,0);
            RenderUtils.bindTexture("dbapollo:textures/gui/menus/menuButtons.png");
            // Texture column by type: 3 gives u 50, 2 gives 0, 4 gives 100, 0 gives 30, any other
            // gives 10.
            double detailOffset = (type==3)?50:(type==2?0:(type==4?100:10+((type==0)?20:0)));
            // Rows step by 10 per hover state from v 106; a disabled button always uses v 106.
            double typeOffset = 106+(field_146124_l?(hoverState*10):0);
            // Multiplying by scaleUp cancels glScalef, so the texture is drawn at the stored
            // screen position.
            RenderUtils.drawBasicTexture(field_146128_h*scaleUp, field_146129_i*scaleUp,detailOffset,typeOffset,field_146120_f,field_146121_g);
            if(buttonText!=null)RenderUtils.drawDetails(mc.field_71466_p,"", buttonText,field_146128_h*scaleUp+3,field_146129_i*scaleUp+3,x,y,10,10,scale);
            func_146119_b(mc, x, y);
            GL11.glPopMatrix();
        }
    }
}
