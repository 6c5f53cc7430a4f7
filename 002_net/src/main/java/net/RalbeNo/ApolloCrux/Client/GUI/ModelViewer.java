/*
 * A three-page client screen for previewing the player's model. Page 0 offers body and tail
 * animation buttons plus timeline and speed sliders, page 1 places three rotation sliders per
 * entry of Body.newBodyParts, and page 2 has body height, width and depth sliders. The swap button
 * advances page and opens a new ModelViewer, so func_73866_w_ builds only the widgets for the
 * current page each time. Slider arrays, drag and zoom state are static, so they outlive the
 * reopened screen and are read through the static getters. Dragging in the central box rotates the
 * drawn character, the wheel zooms it, and releasing the mouse commits the drag.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Utils.AnimationUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ApolloConfig;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class ModelViewer extends GuiBase {
    
    /**
     * One slider per body part, indexed like Body.newBodyParts; the entries stay null until page 1
     * has been built at least once.
     */
    static CustomSlider[] rotateX = new CustomSlider[Body.newBodyParts.length];
    static CustomSlider[] rotateY = new CustomSlider[Body.newBodyParts.length];
    static CustomSlider[] rotateZ = new CustomSlider[Body.newBodyParts.length];
    CustomButton rotateRefresh;
    GuiTextField[] rotateTextBox = new GuiTextField[Body.newBodyParts.length];
    
    boolean rotateSubEvent;
    
    /**
     * Index 0 is height, 1 is width and 2 is depth; entries are null until page 2 is built, which
     * getBodySize covers with a 0.5 default.
     */
    static CustomSlider[] bodySize = new CustomSlider[3];
    
    /**
     * Slider values in the range 0 to 1 map to angles, with 0.5 meaning 0 degrees; -1 in the start
     * fields means no drag anchor is set, and the finish fields hold the value committed at the
     * last release.
     */
    public static float charRotateYaw = 0F;
    public static float charSliderYaw = 0.5F;
    public static float startSliderYaw = -1F;
    public static float finishSliderYaw = 0.5F;
    static float charRotatePitch = 0F;
    static float charSliderPitch = 0.5F;
    static float startSliderPitch = -1F;
    static float finishSliderPitch = 0.5F;
    static boolean isDraggingCharacter;
    /**
     * Scale factor for the drawn character, kept between 0.9 and 1.75 by the wheel handler.
     */
    static float charZoom = 1F;
    
    public static CustomSlider sliderTimeline = null;
    public static CustomSlider sliderSpeed = null;
    /**
     * Raw speed slider position; getSliderSpeed turns it into a speed, and 0.5 maps to 1.0.
     */
    public static float sliderSpeedValue = 0.5F;
    double buttonWidth = 100;
    double buttonHeight = 20;
    
    /**
     * Either "body" or "tail" once an animation button has been pressed; while null, no timeline
     * tracking or speed reload happens.
     */
    public static String identifier = null;
    public static String animationName = null;
    public static float animationTimeline = 0F;
    public static float animationSpeed = 1;
    
    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        double posX;
        double posY;
        String text;
        // Multiplying by 0 pins the swap button to the top-left corner.
        posX = field_146294_l * 0 * displayScaleUpX;
        posY = field_146295_m * 0 * displayScaleUpY;
        text = "Page Swap";
        field_146292_n.add(new CustomGuiButton(200, posX, posY, 100, 20, text, this, displayScaleX, displayScaleY));
        if (page == 0)
        {
            // Body Animations
            ArrayList<Object[]> bodyAnimations = AnimationUtils.animationList.get("body");
            // Body buttons get ids 1 to n and tail buttons -1 to -n, so func_146284_a can tell
            // them apart by sign and recover the list index.
            for (int id = 0; id < bodyAnimations.size(); id++)
            {
                posX = field_146294_l * 0.1 * displayScaleUpX;
                // Buttons stack downward with a 1 pixel gap, so id 2 sits at 0.12 of the height
                // plus 42.
                posY = field_146295_m * 0.12 * displayScaleUpY + (buttonHeight + 1) * id;
                String animationName = (String) bodyAnimations.get(id)[0];
                field_146292_n.add(new CustomGuiButton(1 + id, (int) posX, (int) posY, buttonWidth, buttonHeight, animationName, this, displayScaleX, displayScaleY));
            }
            // Tail Animations
            ArrayList<Object[]> tailAnimations = AnimationUtils.animationList.get("tail");
            for (int id = 0; id < tailAnimations.size(); id++)
            {
                posX = field_146294_l * 0.9 * displayScaleUpX - buttonWidth;
                posY = field_146295_m * 0.12 * displayScaleUpY + (buttonHeight + 1) * id;
                String animationName = (String) tailAnimations.get(id)[0];
                field_146292_n.add(new CustomGuiButton(-1 - id, (int) posX, (int) posY, buttonWidth, buttonHeight, animationName, this, displayScaleX, displayScaleY));
            }
            
            // Timeline
            posX = field_146294_l * 0.5F * displayScaleUpX;
            posY = field_146295_m * 0.90 * displayScaleUpY;
            // The timeline uses id 100 and the speed slider uses id 101; both start from the
            // static values so their positions survive a page swap.
            sliderTimeline = new CustomSlider(100, posX - 150, posY, 450, 13, "Animation Timeline ", animationTimeline, 0, 1, this, 1, 1);
            field_146292_n.add(sliderTimeline);
            sliderTimeline.sliderValue = animationTimeline;
            
            // Speed
            posY = field_146295_m * 0.95 * displayScaleUpY;
            sliderSpeed = new CustomSlider(101, posX - 100, posY, 350, 13, "Animation Speed ", sliderSpeedValue, 0, 1, this, 1, 1);
            field_146292_n.add(sliderSpeed);
            sliderSpeed.sliderValue = sliderSpeedValue;
        }
        if (page == 1)
        {
            // Each limb
            for (int limbNum = 0; limbNum < Body.newBodyParts.length; limbNum++)
            {
                // Maps a part index to a fractional screen position, for example index 3 to (0.25,
                // 0.15) and index 10 to (0.75, 0.6). Any index not listed, including 0, falls back
                // to (0.1, 0.1). The same table is repeated in func_73863_a for the labels, so
                // both copies must change together.
                double limbX = limbNum == 1 || limbNum == 2 || limbNum == 7 ? 0.5 :
                               limbNum == 3 || limbNum == 4 || limbNum == 8 || limbNum == 9 ? 0.25 :
                               limbNum == 5 || limbNum == 6 || limbNum == 10 || limbNum == 11 ? 0.75 : 0.1;
                double limbY = limbNum == 1 ? 0.1 :
                               limbNum == 2 ? 0.3 :
                               limbNum == 7 ? 0.85 :
                               limbNum == 3 || limbNum == 5 ? 0.15 :
                               limbNum == 4 || limbNum == 6 ? 0.35 :
                               limbNum == 8 || limbNum == 10 ? 0.6 :
                               limbNum == 9 || limbNum == 11 ? 0.8 : 0.1;
                posX = field_146294_l * limbX;
                posY = field_146295_m * limbY;
                // New sliders start at 0.5 and replace the static entries, so entering page 1
                // again resets every rotation to 180 degrees.
                rotateX[limbNum] = new CustomSlider(0, posX, posY, "Rotate X ", 0.5F, 0, 1, this);
                field_146292_n.add(rotateX[limbNum]);
                rotateY[limbNum] = new CustomSlider(0, posX, posY + 20, "Rotate Y ", 0.5F, 0, 1, this);
                field_146292_n.add(rotateY[limbNum]);
                rotateZ[limbNum] = new CustomSlider(0, posX, posY + 40, "Rotate Z ", 0.5F, 0, 1, this);
                field_146292_n.add(rotateZ[limbNum]);
                rotateTextBox[limbNum] = new GuiTextField(field_146289_q, (int) posX, (int) (posY + 55), 100, 20);
                rotateTextBox[limbNum].func_146203_f(32);
            }
            // Uses id -1, which on page 0 is also the first tail button; the page checks in
            // func_146284_a keep the two apart.
            rotateRefresh = new CustomButton(-1, field_146294_l * 0.25F, field_146295_m * 0.9F, 0 + 66, 0, 9, 10, CharacterCreation.texturePath + "arrows.png", scale);
            field_146292_n.add(rotateRefresh);
        }
        if (page == 2)
        {
            // Height, width, and depth of body
            posX = field_146294_l * 0.5;
            posY = field_146295_m * 0.6;
            bodySize[0] = new CustomSlider(0, posX, posY, "Body Height ", 0.5F, 0, 1, this);
            field_146292_n.add(bodySize[0]);
            bodySize[1] = new CustomSlider(0, posX, posY + 20, "Body Width ", 0.5F, 0, 1, this);
            field_146292_n.add(bodySize[1]);
            bodySize[2] = new CustomSlider(0, posX, posY + 40, "Body Depth ", 0.5F, 0, 1, this);
            field_146292_n.add(bodySize[2]);
        }
    }
    
    @SuppressWarnings("unchecked")
    @Override
    protected void func_146284_a(GuiButton button)
    {
        // Page wraps from 2 back to 0. The mouse position is saved before the new screen is
        // opened, and that screen's init builds the widgets for the new page.
        if (button.field_146127_k == 200)
        {
            page++;
            if (page > 2)
            {
                page = 0;
            }
            mouseX = Mouse.getX();
            mouseY = Mouse.getY();
            Main.mc.func_147108_a(new ModelViewer());
        }
        
        if (page == 0)
        {
            Body body = Body.getBody(Main.mc.field_71439_g);
            // Body or tail animations
            if (button.field_146127_k < 100)
            {
                boolean bodyAnimation = button.field_146127_k >= 1;
                identifier = bodyAnimation ? "body" : "tail";
                String currentAnimation = body.animationUtils.getAnimationName(identifier);
                // Converts the id back to a list index, for example id 3 gives body index 2 and id
                // -3 gives tail index 2.
                int animationID = bodyAnimation ? button.field_146127_k - 1 : (button.field_146127_k + 1) * -1;
                ArrayList<Object[]> animationList = AnimationUtils.animationList.get(identifier);
                animationName = (String) animationList.get(animationID)[0];
                double defaultSpeed = (double) animationList.get(animationID)[1];
                // Pressing the animation already playing keeps the user's speed, mapped through
                // getSliderSpeed; any other choice uses the default speed stored at index 1 of the
                // list entry.
                animationSpeed = animationName != null && animationName.equals(currentAnimation) ? getSliderSpeed(sliderSpeedValue) : (float) defaultSpeed;
                body.resetModelPlacements();
                body.animationUtils.loadAnimation(identifier, null, animationName, animationSpeed, true);
            }
            // Timeline 100
            // Speed 101
            if (button.field_146127_k == 100)
            {
                System.out.println("timeline");
            }
            if (button.field_146127_k == 101)
            {
                System.out.println("speed");
            }
        }
        if (page == 1)
        {
            // Reset limb rotation sliders to their center
            if (button.field_146127_k == -1)
            {
                for (int limbNum = 0; limbNum < Body.newBodyParts.length; limbNum++)
                {
                    rotateX[limbNum].sliderValue = 0.5F;
                    rotateY[limbNum].sliderValue = 0.5F;
                    rotateZ[limbNum].sliderValue = 0.5F;
                }
            }
        }
        if (page == 2)
        {
            // Reset body size to normal size
            if (button.field_146127_k == -1)
            {
                bodySize[0].sliderValue = 0.5F;
                bodySize[1].sliderValue = 0.5F;
                bodySize[2].sliderValue = 0.5F;
            }
        }
    }
    
    @Override
    public void func_73863_a(int mouseX, int mouseY, float ticks)
    {
        // The background is drawn in its own matrix and pushed back to z -900, so it sits behind
        // the scaled character and the widgets.
        GL11.glPushMatrix();
        // Background image
        GL11.glTranslatef(0, 0, -900.0F);
        RenderUtils.bindTexture(CharacterCreation.texturePath + "background.jpg");
        double posX, posY;
        String text;
        RenderUtils.drawCompleteImage(0, 0, field_146294_l, field_146295_m);
        GL11.glPopMatrix();
        GL11.glPushMatrix();
        GL11.glScalef(displayScaleX, displayScaleY, 1.0F);
        
        // Player model
        float yPos = 0.45F + charZoom * 0.25F;
        RenderUtils.drawCharacter((int) (windowWidth * 0.5), (int) (windowHeight * yPos), (int) (50F * displayScaleUpY * charZoom), field_146294_l, charRotateYaw, charRotatePitch, field_146297_k.field_71439_g, false, false);
        if (page == 0)
        {
            // Body or tail animations
            posX = windowWidth * 0.1 + buttonWidth / 2;
            posY = windowHeight * 0.09;
            text = "Body Animations";
            RenderUtils.drawScaledText(Main.mc, text, displayScaleY, posX, posY, true, 1);
            posX = windowWidth * 0.9 - buttonWidth / 2;
            text = "Tail Animations";
            RenderUtils.drawScaledText(Main.mc, text, displayScaleY, posX, posY, true, 1);
            // Current animation
            if (identifier != null && animationName != null)
            {
                posX = windowWidth * 0.5;
                posY = windowHeight * 0.1;
                text = "Current Animation";
                RenderUtils.drawScaledText(Main.mc, text, displayScaleY, posX, posY, true, 1);
                posY = windowHeight * 0.13;
                text = identifier + " | " + animationName + " | " + BridgeUtils.round(1000, animationSpeed);
                RenderUtils.drawScaledText(Main.mc, text, displayScaleY, posX, posY, true, 1);
                // Updated timeline
                Body body = Body.getBody(Main.mc.field_71439_g);
                // Each frame the timeline follows playback as progress divided by length, and
                // animationTimeline is kept equal to it.
                sliderTimeline.sliderValue = animationTimeline = (float) body.animationUtils.getAnimationProgress(identifier) / (float) body.animationUtils.getAnimationLength(identifier);
            }
        }
        if (page == 1)
        {
            // Each limb
            for (int limbNum = 0; limbNum < Body.newBodyParts.length; limbNum++)
            {
                double limbX = limbNum == 1 || limbNum == 2 || limbNum == 7 ? 0.5 :
                               limbNum == 3 || limbNum == 4 || limbNum == 8 || limbNum == 9 ? 0.25 :
                               limbNum == 5 || limbNum == 6 || limbNum == 10 || limbNum == 11 ? 0.75 : 0.1;
                double limbY = limbNum == 1 ? 0.1 :
                               limbNum == 2 ? 0.3 :
                               limbNum == 7 ? 0.85 :
                               limbNum == 3 || limbNum == 5 ? 0.15 :
                               limbNum == 4 || limbNum == 6 ? 0.35 :
                               limbNum == 8 || limbNum == 10 ? 0.6 :
                               limbNum == 9 || limbNum == 11 ? 0.8 : 0.1;
                // Positions are snapped to ints and shifted up-left; the label then adds 75 back
                // and subtracts half the text width to centre on the column, 14 pixels above the
                // shifted point.
                posX = (int) (field_146294_l * limbX);
                posX -= 75;
                posY = (int) (field_146295_m * limbY);
                posY -= 25;
                text = EnumChatFormatting.YELLOW + (String) Body.newBodyParts[limbNum][0];
                RenderUtils.drawTextBackdrop(Main.mc, text, (int) posX + 75 - Main.mc.field_71466_p.func_78256_a(text) / 2, (int) posY - 14, 0, -2);
            }
            text = EnumChatFormatting.YELLOW + "Reset Rotations";
            RenderUtils.drawTextBackdrop(Main.mc, text, (int) (field_146294_l * 0.15F) - Main.mc.field_71466_p.func_78256_a(text) / 2, (int) (field_146295_m * 0.9F) - 10, 0, -2);
        }
        if (page == 2)
        {
            // body size
            // no text or anything
        }
        // The scaled matrix is popped before super draws the buttons, so the widgets are not drawn
        // under this glScalef.
        GL11.glPopMatrix();
        super.func_73863_a(mouseX, mouseY, ticks);
        RenderUtils.renderDetails(mouseX, mouseY, field_146289_q);
    }
    
    @Override
    public void func_73876_c()
    {
        super.func_73876_c();
    }
    
    @Override
    public void func_146274_d()
    {
        super.func_146274_d();
        // Each wheel event changes zoom by 0.125 in either direction and then clamps it, so two
        // notches down from 1.0 give 0.75, which is raised to 0.9.
        int mouseWheel = Mouse.getEventDWheel();
        if (mouseWheel != 0)
        {
            float amount = 0.125F;
            boolean up = mouseWheel > 0;
            if (up)
            {
                charZoom += amount;
            } else
            {
                charZoom -= amount;
            }
            float min = 0.9F;
            float max = 1.75F;
            charZoom = Math.max(min, charZoom);
            charZoom = Math.min(max, charZoom);
        }
    }
    
    @Override
    protected void func_73869_a(char typedChar, int keyCode)
    {
        super.func_73869_a(typedChar, keyCode);
    }
    
    @SuppressWarnings("deprecation")
    @Override
    protected void func_146273_a(int mouseX, int mouseY, int mouseButton, long howLong)
    {
        super.func_146286_b(mouseX, mouseY, mouseButton);
        // Dragging can only start inside the box spanning 30 to 70 percent of the screen on each
        // axis.
        int posXMin = (int) (field_146294_l * 0.3);
        int posXMax = (int) (field_146294_l * 0.7);
        int posYMin = (int) (field_146295_m * 0.3);
        int posYMax = (int) (field_146295_m * 0.7);
        boolean inBounds = mouseX >= posXMin && mouseY >= posYMin && mouseX <= posXMax && mouseY <= posYMax;
        if (inBounds || isDraggingCharacter)
        {
            // Once a drag is running it continues outside the box, but the position is clamped to
            // 2 pixels past the edges, so rotation levels off there.
            if (mouseX < posXMin - 2)
            {
                mouseX = posXMin - 2;
            }
            if (mouseY < posYMin - 2)
            {
                mouseY = posYMin - 2;
            }
            if (mouseX > posXMax + 2)
            {
                mouseX = posXMax + 2;
            }
            if (mouseY > posYMax + 2)
            {
                mouseY = posYMax + 2;
            }
            if (mouseX < posXMin - 2 || mouseX > posXMax + 2 || mouseY < posYMin - 2 || mouseY > posYMax + 2)
            {
                return;
            }
            if (!isDraggingCharacter)
            {
                isDraggingCharacter = true;
                // The cursor changes once, when the drag starts, and func_146286_b restores the
                // configured style.
                ClientUtils.setCursor(77);
            }
            float compareFactor = 1F;
            float compareXMin = (float) (mouseX - posXMin) / compareFactor;
            float compareXMax = (posXMax - posXMin) * compareFactor;
            float compareYMin = (float) (mouseY - posYMin) / compareFactor;
            float compareYMax = (posYMax - posYMin) * compareFactor;
            // Ratios give the pointer's fraction across the box; with a 300 pixel box starting at
            // 300, x = 450 gives 0.5.
            float ratioX = compareXMin / compareXMax;
            float ratioY = compareYMin / compareYMax;
            // Smoother movement when dragging the character model
            if (startSliderYaw == -1F)
            {
                startSliderYaw = ratioX;
            }
            if (startSliderPitch == -1F)
            {
                startSliderPitch = ratioY;
            }
            float resultX = finishSliderYaw + (ratioX - startSliderYaw);
            float resultY = finishSliderPitch + (ratioY - startSliderPitch);
            resultX = resultX < 0F ? 0F : resultX > 1F ? 1F : resultX;
            resultY = resultY < 0F ? 0F : resultY > 1F ? 1F : resultY;
            // A slider value of 0 maps to 180 degrees, 0.5 to 0 and 1 to −180.
            charRotateYaw = (resultX * 360F - 180F) * -1F;
            charSliderYaw = resultX;
            charRotatePitch = (resultY * 360F - 180F) * -1F;
            charSliderPitch = resultY;
        }
    }
    
    @Override
    protected void func_146286_b(int mouseX, int mouseY, int clickType)
    {
        super.func_146286_b(mouseX, mouseY, clickType);
        // On release the anchor is cleared and the current values become the base for the next
        // drag; without this, the next drag would restart from the old values.
        if (isDraggingCharacter)
        {
            startSliderYaw = -1F;
            startSliderPitch = -1F;
            finishSliderYaw = charSliderYaw;
            finishSliderPitch = charSliderPitch;
        }
        if (isDraggingCharacter)
        {
            ClientUtils.setCursor(ApolloConfig.cursorStyle);
            isDraggingCharacter = false;
        }
    }
    
    /**
     * Returns degrees from 0 to 360 for each axis, with 0.5 giving 180. It expects the page 1
     * sliders to exist for limbNum.
     */
    public static double[] getLimbRotations(int limbNum)
    {
        return new double[]
        {rotateX[limbNum].sliderValue * 360F, rotateY[limbNum].sliderValue * 360F, rotateZ[limbNum].sliderValue * 360F};
    }
    
    /**
     * Accepts size indexes 0 to 2 and returns the raw slider value, or 0.5 if page 2 has never
     * been built.
     */
    public static double getBodySize(int size)
    {
        if (bodySize[size] == null)
        {
            return 0.5;
        }
        return bodySize[size].sliderValue;
    }
    
    /**
     * Moves the slider, then maps the 0 to 1 progress onto the animation's length; for example,
     * 0.25 of a length of 80 sets the progress to 20. The slider is updated even when no animation
     * has been chosen.
     */
    public static void setSliderTimeline(float progress)
    {
        System.out.println("setSliderTimeline: " + progress);
        animationTimeline = ModelViewer.sliderTimeline.sliderValue = progress;
        if (identifier != null)
        {
            Body body = Body.getBody(Main.mc.field_71439_g);
            double input = progress * body.animationUtils.getAnimationLength(identifier);
            System.out.println("- setTimeLine: " + input);
            body.animationUtils.setAnimationProgress(identifier, input);
        }
    }
    
    /**
     * Reloads the animation only while the speed slider is being dragged and an animation has been
     * chosen, and stores the passed progress in animationSpeed.
     */
    public static void setSliderSpeed(float progress)
    {
        if (identifier != null && sliderSpeed.dragging)
        {
            Body body = Body.getBody(Main.mc.field_71439_g);
            body.animationUtils.loadAnimation(identifier, null, animationName, animationSpeed = progress, true);
        }
    }
    
    /**
     * Piecewise mapping: 0 to 0.5 becomes 0 to 1, 0.5 to 0.75 becomes 1 to 3, and 0.75 to 1
     * becomes 3 to 10. For example, 0.6 gives 1.8 and 0.9 gives 7.2.
     */
    public static float getSliderSpeed(float progress)
    {
        if (progress <= 0.5)
        {
            progress *= 2F;
        } else if (progress <= 0.75)
        {
            progress = 1 + (float) ((progress - 0.5) * 8.0);
        } else
        {
            progress = 3 + (float) ((progress - 0.75) * 28.0);
        }
        return progress;
    }
}
