/*
 * Client-side button that keeps its position and size as doubles, draws the vanilla widget texture
 * in two halves under its own scale factors, and decides hover from a hit test in scaled screen
 * space. The constructor stores the position pre-divided by the scale, and the draw method scales
 * GL by the same factor. When CharacterCreation or HairEditor is open, the horizontal offset is
 * folded into the stored x. During character creation, IDs 400–499 can be forced into the
 * highlighted texture row from CharacterCreation's static state.
 */
package net.RalbeNo.ApolloCrux.Client.GUI.Buttons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Client.GUI.CharacterCreation;
import net.RalbeNo.ApolloCrux.Client.GUI.HairEditor;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class CustomGuiButton extends GuiButton {
    protected static final ResourceLocation buttonTextures = new ResourceLocation("textures/gui/widgets.png");
    /**
     * Double copies of width, height, x and y, in that order, as the constructor fills them;
     * drawing and hit testing read these rather than the inherited int fields.
     */
    public double field_146120_f;
    public double field_146121_g;
    public double field_146128_h;
    public double field_146129_i;
    public String field_146126_j;
    public GuiScreen sourceGui;
    public int field_146127_k;
    /**
     * Gates the hover state: when false, func_146114_a returns 0 and mousePressed never reports a
     * hit.
     */
    public boolean field_146124_l;
    /**
     * Gates drawing and hit testing entirely.
     */
    public boolean field_146125_m;
    public boolean isHovering;
    public boolean isSelected;
    public int packedFGColour;
    /**
     * Hover state minus one, so -1 disabled, 0 normal, 1 hovered.
     */
    public int buttonState=-1;
    float displayScaleX = 1f;
    float displayScaleUpX = 1f;
    float displayScaleY = 1f;
    float displayScaleUpY = 1f;
    float scaleX = 1f;
    float scaleXUp = 1f;
    float scaleY = 1f;
    float scaleYUp = 1f;
    boolean defaultScale =false;

    public CustomGuiButton(int buttonID, double x, double y, String buttonText, GuiScreen sourceGui){
        this(buttonID, x, y, 200, 20, buttonText, sourceGui);
    }
    public CustomGuiButton(int buttonID, double x, double y, double width, double heigth, String buttonText, GuiScreen sourceGui){
        this(buttonID, x, y, width, heigth, buttonText, sourceGui, false);
    }
    public CustomGuiButton(int buttonID, double x, double y, double width, double heigth, String buttonText, GuiScreen sourceGui, boolean isSelected){
        this(buttonID, x,y,width,heigth,buttonText,sourceGui,isSelected,1,1);
    }
    public CustomGuiButton(int buttonID, double x, double y, double width, double heigth, String buttonText, GuiScreen sourceGui, float s){
        this(buttonID,x,y,width,heigth,buttonText,sourceGui,false,s,s);
    }
    public CustomGuiButton(int buttonID, double x, double y, double width, double heigth, String buttonText, GuiScreen sourceGui, float sX, float sY){
        this(buttonID,x,y,width,heigth,buttonText,sourceGui,false,sX,sY);
    }
    public CustomGuiButton(int buttonID, double x, double y, double width, double heigth, String buttonText, GuiScreen sourceGui, boolean isSelected, float sX, float sY){
        super(buttonID, (int)x, (int)y, (int)width, (int)heigth, buttonText);
        scaleX = sX;
        // Reciprocal of the scale, e.g. 0.5 gives 2.
        scaleXUp =(float)Math.pow(scaleX,-1.0);
        scaleY = sY;
        scaleYUp = (float)Math.pow(scaleY,-1.0);
        // The offset is divided by the scale so it survives glScalef: offset 10 at scale 0.5 adds
        // 20 to x, which renders as 10 screen units.
        x+=(CharacterCreation.isOpen||HairEditor.isOpen)?(CharacterCreation.offsetWidth*scaleXUp):0;
        field_146120_f = width;
        field_146121_g = heigth;
        field_146128_h = x;
        field_146129_i = y;
        field_146124_l = true;
        field_146125_m = true;
        this.isSelected = isSelected;
        field_146127_k = buttonID;
        field_146126_j = buttonText;
        this.sourceGui = sourceGui;
    }

    @Override
    public int func_146114_a(boolean b1){
        // Returns the widget texture row index: 0 disabled, 1 normal, 2 hovered.
        int i = 1;

        if (!field_146124_l)
        {
            i = 0;
        }
        else if (b1)
        {
            i = 2;
        }
        buttonState=i-1;
        return i;
    }

    public void func_146112_a(Minecraft mc, int mouseX, int mouseY){
        if(field_146125_m){
            FontRenderer fontrenderer = mc.field_71466_p;
            RenderUtils.bindTexture(buttonTextures);
            GL11.glColor4f(1.0F,1.0F,1.0F,1.0F);
            // A selected button is always drawn as hovered, whatever the mouse position.
            isHovering = isSelected || mousePressed(mc,mouseX,mouseY,false);
            int i = this.func_146114_a(isHovering);
            GL11.glPushMatrix();
            // Lighting is disabled only for IDs -10, -11 and -12, and the matching check at the
            // end re-enables it for the same IDs.
            if(field_146127_k == -10 || field_146127_k == -11 || field_146127_k == -12)GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_BLEND);
            OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA,GL11.GL_ONE_MINUS_SRC_ALPHA,GL11.GL_ONE,GL11.GL_ZERO);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA,GL11.GL_ONE_MINUS_SRC_ALPHA);
            // The large z translation lifts the button in front of other GUI content drawn at
            // lower depth.
            GL11.glTranslatef(0,0,500);
            GL11.glScalef(scaleX,scaleY,1);
            if(CharacterCreation.isOpen){
                // Form-selection buttons: ID 403 gives selection 3, which is highlighted when it
                // equals the selection derived from the creation state and the current form page
                // allows it.
                if(field_146127_k>=400&&field_146127_k<500){
                    int selection = field_146127_k-400;
                    boolean inForm = Methods.getSelectionFromState(CharacterCreation.st,CharacterCreation.rc)==selection||(selection==0&&(CharacterCreation.st==((CharacterCreation.rc==4)?1:0)));
                    if(inForm&&(CharacterCreation.formPage==0||(CharacterCreation.formPage==1&&CharacterCreation.altForm)||(CharacterCreation.formPage==2&&CharacterCreation.st2>0)||(CharacterCreation.formPage==3&&CharacterCreation.raceState)))i=2;
                }
            }
            double bFSX = field_146128_h;
            double bFSY = field_146129_i;
            bFSX -=(CharacterCreation.isOpen||HairEditor.isOpen)?CharacterCreation.offsetWidth:0;
            // Left half of the texture starts at u 0 and right half ends at u 200, so a 120-wide
            // button takes u 0–60 and 140–200, keeping both end caps. The v coordinate moves 20
            // rows per hover state.
            RenderUtils.drawBasicTexture(field_146128_h,bFSY,0,46+i*20,field_146120_f/2.0,field_146121_g);
            RenderUtils.drawBasicTexture(field_146128_h+field_146120_f/2.0,bFSY,200-field_146120_f/2.0,46+i*20,field_146120_f/2.0,field_146121_g);
            this.func_146119_b(mc,mouseX,mouseY);
            // Label colour chooses an explicit packedFGColour first, then a disabled colour, then
            // a hover colour, otherwise the default.
            int j = 14737632;
            if (packedFGColour != 0){
                j = packedFGColour;
            }else if (!field_146124_l){
                j = 10526880;
            }else if (isHovering){
                j = 16777120;
            }
            bFSX+=(CharacterCreation.isOpen||HairEditor.isOpen)?(CharacterCreation.offsetWidth*scaleXUp):0;
            // Label is centred horizontally on the button's half width.
            func_73732_a(fontrenderer, field_146126_j, (int)(bFSX+field_146120_f/2.0), (int)(bFSY + (field_146121_g - 6.0)/2.0),j);
            GL11.glDisable(GL11.GL_BLEND);
            if(field_146127_k == -10 || field_146127_k == -11 || field_146127_k == -12)GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glPopMatrix();
        }
    }

    @Override
    protected void func_146119_b(Minecraft mc, int mouseX, int mouseY){ }
    public void func_146118_a(int mouseX, int mouseY){}

    /**
     * Click test reuses the hover test with realPress set, which only changes the debug outline
     * colour.
     */
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY){ return mousePressed(mc,mouseX,mouseY,true); }

    public boolean mousePressed(Minecraft mc, int mouseX, int mouseY, boolean realPress){
        // Stored coordinates are in pre-scale space, so they are multiplied back: x 200 and width
        // 200 at scale 0.5 cover screen x 100 to 200.
        double scaleXReal = field_146128_h*scaleX;
        double scaleYReal = field_146129_i*scaleY;
        double scaleXRealSize = field_146120_f*scaleX;
        double scaleYRealSize = field_146121_g*scaleY;
        boolean isHoveredOver = field_146124_l && field_146125_m && mouseX >= scaleXReal && mouseY >= scaleYReal && mouseX < scaleXReal + scaleXRealSize && mouseY < scaleYReal + scaleYRealSize;
        // Debug overlay of the hit box, drawn only when RenderUtils.buttonBounds is on; the colour
        // distinguishes a hit, a click test and a plain hover test.
        if(RenderUtils.buttonBounds)RenderUtils.drawRectangle(scaleXReal,scaleYReal,scaleXRealSize,scaleYRealSize,isHoveredOver?0xffffff:(realPress?0x00ffff:0xffd800),0.3f);
        return isHoveredOver;
    }
}
