/*
 * Builds a two-column options screen of game-setting controls and extra mod screens, and sends
 * each click to a sub-screen whose parent is this screen, or back to originGUI. Init lays out the
 * option sliders and buttons 101–109 in rows 24 units apart, starting at a sixth of the screen
 * height, with button 200 centred below. The click handler tests each id in turn, and most
 * branches call func_74303_b on the game settings before switching screens. Buttons 102 and 103
 * are refused with a notice dialog when the origin is a MainMenu; the dialog's callback reopens
 * this screen.
 */
package net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings;

import RalveNor.JRMCore.JRMCoreGuiScreen;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.RalbeNo.ApolloCrux.Client.GUI.MainMenu;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiControls;
import net.minecraft.client.gui.GuiLanguage;
import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.gui.GuiOptionSlider;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiScreenOptionsSounds;
import net.minecraft.client.gui.GuiScreenResourcePacks;
import net.minecraft.client.gui.GuiSnooper;
import net.minecraft.client.gui.GuiVideoSettings;
import net.minecraft.client.gui.GuiYesNo;
import net.minecraft.client.gui.GuiYesNoCallback;
import net.minecraft.client.gui.ScreenChatOptions;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.EnumChatFormatting;

/**
 * The annotation restricts the class to the client side.
 */
@SideOnly(Side.CLIENT)
public class SettingsMenu extends GuiScreen implements GuiYesNoCallback
{
    /** Options shown as sliders at the top of the screen. */
    private static final GameSettings.Options[] field_146440_f = new GameSettings.Options[] {GameSettings.Options.FOV, GameSettings.Options.DIFFICULTY};

    /** The screen to return to. */
    private final GuiScreen originGUI;

    /** Reference to the GameSettings object. */
    private final GameSettings gameSettings;
    
    /**
     * Drawn centred at y = 15 by the draw method.
     */
    protected String title = "Settings";

    public SettingsMenu(GuiScreen originGUI, GameSettings gameSettingsIn)
    {
        this.originGUI = originGUI;
        this.gameSettings = gameSettingsIn;
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    public void func_73866_w_()
    {
        // i counts every entry in the options array, including those that get no slider, so each
        // option keeps its column: FOV at i=0 goes to width/2-155 and DIFFICULTY at i=1 goes to
        // width/2+5.
        int i = 0;
        GameSettings.Options[] aoptions = field_146440_f;
        int j = aoptions.length;

        for (GameSettings.Options options : aoptions)
        {
            // Only options for which func_74380_a returns true get a slider; the others are
            // skipped, but i still advances.
            if (options.func_74380_a())
            {
                field_146292_n.add(new GuiOptionSlider(options.func_74381_c(), field_146294_l / 2 - 155 + i % 2 * 160, field_146295_m / 6 + 48 - 6, options));
            }

            ++i;
        }

        // Shares the first row's y, height/6+42, with the sliders and takes the right column.
        field_146292_n.add(new GuiButton(101, field_146294_l / 2 + 5, field_146295_m / 6 + 48 - 6, 150, 20, I18n.func_135052_a("options.controls", new Object[0])));

        // Later rows sit 24 apart at height/6 + 66, 90, 114 and 138. For example, a screen height
        // of 240 puts this row at 40+66 = 106.
        field_146292_n.add(new GuiButton(102, field_146294_l / 2 - 155, field_146295_m / 6 +72 - 6, 150, 20, EnumChatFormatting.GOLD  + "" + EnumChatFormatting.UNDERLINE + "Graphic Settings..."));
        
        field_146292_n.add(new GuiButton(103, field_146294_l / 2 + 5, field_146295_m / 6 +72 - 6, 150, 20, EnumChatFormatting.YELLOW + "" + EnumChatFormatting.UNDERLINE + "User Interface Settings..."));
        
        field_146292_n.add(new GuiButton(104, field_146294_l / 2 - 155, field_146295_m / 6 + 96 - 6, 150, 20, EnumChatFormatting.DARK_GREEN + "" + EnumChatFormatting.UNDERLINE + I18n.func_135052_a("options.video", new Object[0])));
        
        field_146292_n.add(new GuiButton(105, field_146294_l / 2 + 5, field_146295_m / 6 + 96 - 6, 150, 20, EnumChatFormatting.LIGHT_PURPLE + "" + EnumChatFormatting.UNDERLINE + I18n.func_135052_a("options.sounds", new Object[0])));
        
        field_146292_n.add(new GuiButton(106, field_146294_l / 2 - 155, field_146295_m / 6 + 120 - 6, 150, 20, I18n.func_135052_a("options.language", new Object[0])));
        
        field_146292_n.add(new GuiButton(107, field_146294_l / 2 + 5, field_146295_m / 6 + 120 - 6, 150, 20, I18n.func_135052_a("options.multiplayer.title", new Object[0])));
        
        field_146292_n.add(new GuiButton(108, field_146294_l / 2 - 155, field_146295_m / 6 + 144 - 6, 150, 20, I18n.func_135052_a("options.resourcepack", new Object[0])));
        
        field_146292_n.add(new GuiButton(109, field_146294_l / 2 + 5, field_146295_m / 6 + 144 - 6, 150, 20, I18n.func_135052_a("options.snooper.view", new Object[0])));
        
        
        
        // Uses the constructor without a size and sits at width/2-100, 24 units below the last
        // row.
        field_146292_n.add(new GuiButton(200, field_146294_l / 2 - 100, field_146295_m / 6 + 168, (EnumChatFormatting.YELLOW + ""+ EnumChatFormatting.UNDERLINE + I18n.func_135052_a("gui.done", new Object[0]))));
       
    }

    /**
     * Fired when a control is clicked. This is the equivalent of ActionListener.actionPerformed(ActionEvent e).
     */
    protected void func_146284_a(GuiButton button)
    {
        // Disabled buttons are ignored entirely.
        if (button.field_146124_l)
        {
            // Runs only for ids below 100 that are GuiOptionButton instances; it steps the setting
            // by 1 and rewrites the button label from the new value.
            if (button.field_146127_k < 100 && button instanceof GuiOptionButton)
            {
                this.gameSettings.func_74306_a(((GuiOptionButton)button).func_146136_c(), 1);
                button.field_146126_j = this.gameSettings.func_74297_c(GameSettings.Options.func_74379_a(button.field_146127_k));
            }

            // Each id is checked with a separate if. The ids are distinct, so only one branch
            // switches screens, apart from the 102/103 guard.
            if (button.field_146127_k == 101)
            {
               Main.mc.field_71474_y.func_74303_b();
                Main.mc.func_147108_a(new GuiControls(this, this.gameSettings));
            }
            
            // The guard comes before the 102 and 103 branches and returns, so neither JRMCore
            // screen opens when the origin is a MainMenu.
            if(button.field_146127_k == 102 || button.field_146127_k == 103)
            {
            	if(this.originGUI instanceof MainMenu)
            	{
            		// The last argument, 0, is the id that func_73878_a later receives as clickID.
            		GuiYesNo confirmScreen = new GuiYesNo(this,"", "You can only access this settings page while In Game!", EnumChatFormatting.YELLOW + "Okay", EnumChatFormatting.GREEN + "Okay But Green", 0x0);
            		Main.mc.func_147108_a(confirmScreen);
            		confirmScreen.func_146350_a(10);
            		return;
            	}
            }
                       
            if (button.field_146127_k == 102)
            {
               // Buttons 102 and 103 open JRMCoreGuiScreen with the same first argument; the
               // second argument is 0 or 1 respectively.
               Main.mc.func_147108_a(new JRMCoreGuiScreen(10000, 0));
            }
            
            if (button.field_146127_k == 103)
            {
               Main.mc.func_147108_a(new JRMCoreGuiScreen(10000, 1));
            }

            if (button.field_146127_k == 104)
            {
                Main.mc.field_71474_y.func_74303_b();
                 Main.mc.func_147108_a(new GuiVideoSettings(this, this.gameSettings));
             }

            if (button.field_146127_k == 105)
            {
                Main.mc.field_71474_y.func_74303_b();
                 Main.mc.func_147108_a(new GuiScreenOptionsSounds(this, this.gameSettings));
             }

            if (button.field_146127_k == 106)
            {
                 Main.mc.field_71474_y.func_74303_b();
                Main.mc.func_147108_a(new GuiLanguage(this, this.gameSettings, Main.mc.func_135016_M()));
             }

            if (button.field_146127_k == 107)
            {
                 Main.mc.field_71474_y.func_74303_b();
                 Main.mc.func_147108_a(new ScreenChatOptions(this, this.gameSettings));
             }
            
            if (button.field_146127_k == 108)
            {
                Main.mc.field_71474_y.func_74303_b();
                Main.mc.func_147108_a(new GuiScreenResourcePacks(this));
            } 
            if (button.field_146127_k == 109)
            {
                 Main.mc.field_71474_y.func_74303_b();
                 Main.mc.func_147108_a(new GuiSnooper(this, this.gameSettings));
             }
            
            // Returns to originGUI instead of a sub-screen.
            if (button.field_146127_k == 200)
            {
               Main.mc.field_71474_y.func_74303_b();
              Main.mc.func_147108_a(this.originGUI);
            }
        }
    }

    /**
     * For the dialog's id 0, this screen is reopened whatever confirmed is, so both dialog buttons
     * do the same thing.
     */
    public void func_73878_a(boolean confirmed, int clickID)
    {
        if (clickID == 0)
        {
           Main.mc.func_147108_a(this);
        }
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float ticks)
    {
        // Draws the background, then the title in white (16777215 is 0xFFFFFF) centred at width/2,
        // then the buttons through the superclass.
        this.func_146276_q_();
        this.func_73732_a(this.field_146289_q, this.title, this.field_146294_l / 2, 15, 16777215);
        super.func_73863_a(mouseX, mouseY, ticks);
    }
}
