/*
 * Client-side tabbed player menu for a Minecraft mod: each page has a numeric id in guiID, and
 * every frame the screen sets its scale and panel origin, rebuilds the button list for that page
 * and draws the tab row along the panel's bottom edge. Button presses go through one dispatcher
 * that changes guiID, edits the client copies of player data held in InfoHandler, or sends string
 * or integer messages to the server through BridgePD. After each press, nuller clears scroll and
 * slider state if the page changed. Layout, scales and the stat text built by getMenuInfo are
 * static and shared, so for each stat getMenuInfo must run before the description and details
 * built from its results are read.
 */
package RalveNor.JRMCore;

import java.util.ArrayList;
import java.util.List;
import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Variables;
import net.RalbeNo.ApolloCrux.Client.GUI.CustomGuiButton;
import net.RalbeNo.ApolloCrux.Client.GUI.CustomMenuButton;
import net.RalbeNo.ApolloCrux.Client.GUI.CustomMenuButton2;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.SocialLinks;
import net.RalbeNo.ApolloCrux.Client.GUI.KiFormulator;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.GUI.SkillTree;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Strings;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientKeyHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ApolloConfig;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ConfigButtons;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ConfigButtonsPressed;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Translate;
import net.RalbeNo.ApolloCrux.Client.Utils.UrlWalker;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.GuiYesNoCallback;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.crash.CrashReport;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ReportedException;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

public class JRMCoreGuiScreen extends GuiScreen implements GuiYesNoCallback
{
    /**
     * Set by the static initializer at the bottom of the class.
     */
    private static Logger logger;
	public static String News = "News";
    /**
     * Holds the screen most recently set up; it is assigned each time the screen is initialised,
     * not when it is constructed.
     */
    public static JRMCoreGuiScreen instance;

    /**
     * guiID is the page shown. guiIDprev keeps the id the screen was constructed with and is read
     * by the back button (id 0). guiIDprev3 is the last page nuller saw. guiIDprev2 is only zeroed
     * in the constructor.
     */
    public int guiID;
    public int guiIDprev;
    public int guiIDprev2;
    public int guiIDprev3;
    
    /**
     * Reset to 0 by every constructor and when the news page is opened with button 33.
     */
    public static int updateEntry = 0;
    /**
     * News filters toggled by buttons 1901 to 1904; every constructor sets all four back to true.
     */
    public static boolean filterUpdate = true;
    public static boolean filterEvent = true;
    public static boolean filterExpansion = true;
    public static boolean filterPatch = true;

    /**
     * Top-left corner of the panel in units before scaling, recomputed every frame. For example, a
     * width of 854 at a total scale of 1 with xSize 256 gives guiLeft (854 - 256) / 2 = 299.
     */
    public static int guiLeft;
    public static int guiTop;
    /**
     * The same corner multiplied back into screen pixels by scale * scaleAll.
     */
    public static int guiLeftScale;
    public static int guiTopScale;
    static int menuTopGap = 20;
    public int xSize;
    public int ySize;
    public float xSize_lo;
    public float ySize_lo;
    /**
     * site is a page counter moved by buttons 41 and 42; sip is a 0/1 switch set by buttons 50 and
     * 51. Neither is range-checked here.
     */
    public int site;
    public int sip;
    /**
     * Selects which block of four ki move slots buttons 240 to 251 act on: the slot is kiMove +
     * kiPage * 4.
     */
    private int kiPage;
    /**
     * Cycles 0 to 4 through button -10; it sets both the amount and the TP cost of an attribute
     * upgrade and is encoded into the byte sent by Upg.
     */
    private static int upgradeFactor;
    /**
     * The static initializer fills 20 empty slots; button 1700 + n opens entry n.
     */
    public static ArrayList<String> urlToOpen = new ArrayList<>();
    private static float scrollSide = 0.0F;
    /**
     * -1 means no message is selected; set to -1 again when the mailbox page opens.
     */
    private static int mailBoxMessageID = -1;
    
	public static String button1 = "dbapollo:textures/gui/menus/menuButtons.png";
	
	protected static List<Object[]> detailList;
	
    private int mouseX;
    private int mouseY;
    private int scroll;
    private int scrollMouseJump;
    /**
     * Skill index picked by button 360 + m, shown with confirmationWindow; any later press clears
     * the window before the ids are checked.
     */
    private int IDtoProcessConfirmFor;
    private boolean confirmationWindow;
    protected GuiTextField inputField;
    /**
     * Three fields created in the set-up with the text "255"; any key typed once they exist sets
     * inputField2Ch.
     */
    protected GuiTextField[] inputField2;
    private String defaultInputFieldText;
    private boolean inputField2Ch;
	/**
	 * On the booster page (80007), while canRemoveBooster is true, every second mouse click
	 * anywhere on the screen sends the removal message; boosterReset counts the clicks in between.
	 */
	public static boolean canRemoveBooster = false;
	private int boosterReset = 0;
	private String youtubeURL = "";
	
	/**
	 * These static fields are filled by getMenuInfo for one stat and then read by drawSheet for
	 * that same stat, so they always hold the last stat processed.
	 */
	private static String armorModify = "";
	private static String statSkill = "";
    private static float rcMult = 0.0F;
    private static float rcMultSub = 0.0F;
    private static String statNam2 = "";
    private static int curAtrOutput = 0;
    private static int curAtrNoRelease = 0;
    private static int curAtrNoForm = 0;
    private static String Stat2 = "";
    private static String statAttr2 = "";
    /**
     * Read from Variables at set-up; when it is 1, the Ki Attacks and TP Boosters tabs are left
     * out but their slots stay empty.
     */
    public static int inHub = -1;
    public static String formName = "";
    /**
     * While this is above 0, attribute upgrades are refused on the client.
     */
    public static int respecPoints = 0;
    /**
     * Stat, factor and time of the last accepted attribute upgrade.
     */
    static int lastStatUpgrade = 0;
    static int lastStatUpgradeFactor = 0;
    static long lastStatUpgradeTime = 0L;
    public static boolean formLevelChange = false;
    public static int animFrame = 0;
    public static int animDelay = 0;
    public static int animTex = 1;
	//survey
    ArrayList<Integer> surveyQuestions = new ArrayList<Integer>();
    int surveyQuestionID = -1;
    int surveyResponseID = -1;
    String surveyName = null;
    public static String surveyData = "";
    
    /**
     * scaleAll comes from OnScreen every frame and scaleAllUp is its inverse; the panel is drawn
     * at scale * scaleAll.
     */
    public static float scaleAll = 1.0F, scaleAllUp = 1.0F, scaleAllOffset = 1.0F;
    public static float scale = 1.0F, scaleUp = 1.0F;
    
    static EnumChatFormatting col = EnumChatFormatting.YELLOW, col2 = EnumChatFormatting.GRAY, colAff = EnumChatFormatting.YELLOW, colArmor = EnumChatFormatting.GREEN;

    /**
     * The main constructor resets the settings page to 0,0 first, so this call comes after it in
     * order to keep csMode.
     */
    public JRMCoreGuiScreen(int guiID, int csMode)
    {
    	this(guiID);
		ConfigButtons.csPage(csMode,0);
    }
    
    /**
     * Besides setting per-screen fields, this resets shared statics (news filters, booster flag,
     * slider value, side scroll), so every new screen starts with those defaults.
     */
    public JRMCoreGuiScreen(int guiID)
    {
    	ConfigButtons.csPage(0,0);
        // guiIDprev is zeroed here and then set to the given id further down.
        this.guiIDprev = this.guiIDprev2 = this.guiIDprev3 = 0;
        this.xSize = 256;
        this.ySize = 159;
        
        this.updateEntry = 0;
        JRMCoreGuiScreen.filterUpdate = JRMCoreGuiScreen.filterEvent = JRMCoreGuiScreen.filterExpansion = JRMCoreGuiScreen.filterPatch = true;
        
        this.boosterReset = 0;
        this.canRemoveBooster = false;
        
        this.site = 0;
        this.sip = 0;
        this.mouseY = this.mouseX = 0;
        this.scrollMouseJump = 1;
        this.IDtoProcessConfirmFor = -1;
        this.confirmationWindow = false;
		// Three null slots until the set-up creates the fields.
		this.inputField2 = new GuiTextField[3];
        this.defaultInputFieldText = "Attack";
        this.inputField2Ch = false;
        JRMCoreGuiSliderX00.sliderValue = 0.0F;
        this.scroll = 0;
        this.scrollSide = 0.0F;
        
        this.guiID = guiID;
        this.guiIDprev = guiID;
        this.confirmationWindow = false;
	}

	/**
	 * Set-up run when the screen is opened: it rounds respecPoints and inHub from Variables, asks
	 * the server for stat data, creates the three text fields, registers this screen as instance,
	 * empties the button list and resets scroll and page state.
	 */
	public void func_73866_w_()
    {
		// Variables yields a number that is rounded to the nearest int; for example, 2.6 becomes
		// 3.
		this.respecPoints = Math.round(Variables.getValue("respecPoints").floatValue());
    	this.inHub = Math.round(Variables.getValue("inHub").floatValue());
		
		BridgePD.tellServer("stat:statMenu");
        
        for (int i = 0; i < this.inputField2.length; ++i)
        {
            this.inputField2[i] = new GuiTextField(Main.mc.field_71466_p, 0, 0, 50, 12);
            this.inputField2[i].func_146180_a("255");
        }
    	JRMCoreGuiScreen.instance = this;
    	
        this.field_146292_n.clear();
        JRMCoreGuiSliderX00.sliderValue = 0.0F;
        this.scroll = 0;
        this.scrollSide = 0;
        this.site = 0;
        
        // When pwr and acc are both 1, any page outside the allowed set is forced to the character
        // sheet (10). Example: 55 is above 50 and not excluded, so it becomes 10; 40 lies in
        // 30..50, and 80005 fails the below-80000 test, so both stay.
        if(InfoHandler.pwr == 1 && InfoHandler.acc == 1 && (guiID > 50 || guiID < 30) && guiID != 8 && guiID != 11 && guiID != 12 && guiID != 10001 && guiID < 80000 && guiID != 57 && guiID != 10000 && guiID != 10010 && !(guiID >= 60 && guiID <= 70)) {
        	guiID = 10;
        }
    }
    
    // Dispatches button presses by id: menu navigation, stat upgrades,
    // ki move edits, links, surveys and mail. 101 opens the Skill Tree, 102 the Ki Formulator.
	public void func_146284_a(GuiButton button)
    {
    	// Any press closes the confirmation window; button 360 + m, checked later in this same
    	// call, opens it again.
    	if(confirmationWindow){
    		confirmationWindow = false;
    	}
    	
    	int id = button.field_146127_k;
    	
    	// Every id goes to the settings handler first, including ids that this method also
    	// handles.
    	ConfigButtonsPressed.buttonPressed(id);
    	
    	// Ids 80010 to 80015 are sent to the server as the bare integer.
    	if(id >= 80010 && id <= 80015) {
    		BridgePD.tellServer(button.field_146127_k);
    	}
    	
        if (id == -10)
        {
        	// Cycles the upgrade factor 0, 1, 2, 3, 4, 0.
        	upgradeFactor = (upgradeFactor >= 4 ? 0 : upgradeFactor+1);
        }

            if (id == 0)
            {
            	// Back: returns to page 8 or 19 if the screen was built on one of them, otherwise
            	// to page 0.
            	this.guiID = guiIDprev == 8 ? guiIDprev : (guiIDprev == 19 ? guiIDprev : 0);
            }
            if (id == 10)
            {
            	Main.mc.field_71439_g.func_71053_j();
            }
            
            if (id == 93)
            {
                this.guiID = 0;
            }
            if (id == 11)
            {
                this.guiID = 2;
            }
            if (id == 12)
            {
                this.guiID = 3;
            }
            if (id == 31)
            {
            	this.guiID = 30;
            }
            if (id == 32)
            {
            	this.guiID = 40;
            }
            if (id == 33)
            {
            	this.guiID = 50;
            	this.updateEntry = 0;
            }
            if (id == 34)
            {
            	this.guiID = 55;
            }
            if (id == 35)
            {
            	this.guiID = 56;
            }
            if (id == 41)
            {
            	this.site = this.site - 1;
            }
            if (id == 42)
            {
            	this.site = this.site + 1;
            }
            if (id == 43)
            {
            	this.scroll = this.scroll - 3;
            }
            if (id == 44)
            {
            	this.scroll = this.scroll + 3;
            }
            if (id == 50)
            {
            	this.sip = 0;
            }
            if (id == 51)
            {
            	this.sip = 1;
            }
            if (id == 60)
            {
            	this.guiID = 60;
            }
            if (id == 61)
            {
            	this.guiID = 61;
            }
            if (id == 62)
            {
            	this.guiID = 70;
            }
            if (id == -30)
            {
            	// Sends quad(10,0,0,0) and closes the screen; -31 sends quad(10,1,0,0) and opens
            	// page 18 instead.
            	JRMCoreH.quad(10,0,0,0);
            	Main.mc.field_71439_g.func_71053_j();
            }
            if (id == -31)
            {
            	this.guiID = 18;
            	JRMCoreH.quad(10,1,0,0);
            }
            
            if (id == 100)
            {
            	this.guiID = 10;
            }
            if (id == 101)
            {
            	Main.mc.field_71439_g.func_71053_j();

            	Main.mc.func_147108_a(new SkillTree());
            }
            if (id == 102)
            {
            	Main.mc.field_71439_g.func_71053_j();
            	
            	Main.mc.func_147108_a(new KiFormulator());
            }
            if(id==80005) {
                this.guiID = 80005;
            }
            if(id==80006) {
                this.guiID = 80006;
            }
            if(id==80007) {
                this.guiID = 80007;
            }
            if(id==109) {
                this.guiID = 10000;
            }
            if (id == 57)
            {
            	this.guiID = 57;
            	mailBoxMessageID = -1;
            }
            // Ids 11100 to 11149 lower the selected level of form id - 11100, and 11150 to 11200
            // raise form id - 11150. Example: 11153 raises form 3. A request is only sent while
            // the new level stays within 1 and the form's mastery level.
            if (id >= 11100 && id <= 11200)
            {
            	boolean downLevel = id < 11150;
            	String form = String.valueOf(button.field_146127_k-(downLevel?11100:11150));
            	int formId = Integer.parseInt(form);
            	int formLv = InfoHandler.formMastery.get(form);
            	int formLvSelected = InfoHandler.formMasteryLV.get(form);

            	if((downLevel && formLvSelected > 1) || (!downLevel && formLvSelected < formLv)) {
                BridgePD.tellServer("daFormMasteryLV:"+formId+","+(formLvSelected+(downLevel?-1:1)));
            	}
            }
            
            // Button 110 + stat upgrades that attribute. The attribute and TP are changed locally
            // at once, so the sheet shows the result before the server answers. Example: stat 2 at
            // factor 3 sends byte 2 + 3 * 6 = 20.
            for(int stat = 0; stat < InfoHandler.PlyrAttrbts.length; stat++) {
            	if(id==(110+stat)) {
            		int upgradeAmount = BridgeUtils.upgradeAmount(upgradeFactor);
            		int tpCost = BridgeUtils.upgradeCost(InfoHandler.PlyrAttrbts, upgradeFactor);
            		boolean hasTPReq = InfoHandler.curTP >= tpCost && (InfoHandler.curTP - tpCost) >= 0;
            		// Needs enough TP and no respec points left.
            		if(hasTPReq && respecPoints < upgradeAmount && respecPoints <= 0) {
                		InfoHandler.PlyrAttrbts[stat] += upgradeAmount;
                		InfoHandler.curTP -= tpCost;
                		JRMCoreH.Upg((byte)(stat + upgradeFactor*6));
                		lastStatUpgrade = stat;
                		lastStatUpgradeFactor = upgradeFactor;
                		lastStatUpgradeTime = System.currentTimeMillis();
            		}
            	}
            }
            
            if (id == 194)
            {
            	if(!youtubeURL.isEmpty()) {
            		UrlWalker.openUrl(youtubeURL);
            	}
            }
            
            // Ids 1700 to 1799 open urlToOpen entry id - 1700; the list holds the 20 slots made by
            // the static initializer.
            if (id >= 1700 && id < 1800)
            {
            	int urlID = button.field_146127_k-1700;
            	UrlWalker.openUrl(urlToOpen.get(urlID));
            }
                        
            if (id == 1801)
            {
            	// Opens the second column of the first changelog row.
            	UrlWalker.openUrl(Strings.updateChangeLog[0][1]);
            }
            if (id == -1801)
            {
            	UrlWalker.openUrl("https://bit.ly/DBA125Update");
            }
            if (id == 1901)
            {
            	JRMCoreGuiScreen.filterUpdate = !JRMCoreGuiScreen.filterUpdate;
            }
            if (id == 1902)
            {
            	JRMCoreGuiScreen.filterPatch = !JRMCoreGuiScreen.filterPatch;
            }
            if (id == 1903)
            {
            	JRMCoreGuiScreen.filterExpansion = !JRMCoreGuiScreen.filterExpansion;
            }
            if (id == 1904)
            {
            	JRMCoreGuiScreen.filterEvent = !JRMCoreGuiScreen.filterEvent;
            }
            if (id == 1991)
            {
            	Main.mc.func_147108_a(new SocialLinks(this));
            }
            
            if (id == -200)
            {
            	this.guiID = 16;
            }
            
            // For each of four slots: 240 + k moves the move up, 248 + k moves it down and 244 + k
            // clears it, at slot k + kiPage * 4.
            for(byte kiMove = 0; kiMove < 4; kiMove++) {
            	if (id == 240+kiMove)
                {
                	JRMCoreH.Tech((byte)(kiMove+(kiPage*4)),"up;;;");
                }
            	if (id == 248+kiMove)
                {
                	JRMCoreH.Tech((byte)(kiMove+(kiPage*4)),"dn;;;");
                }
            	if (id == 244+kiMove)
                {
            		int moveCount = 0;
            		// Counts filled slots among the first four only, whatever kiPage is; the clear
            		// is refused when exactly one move is present.
            		for(byte entry = 0; entry < 4; entry++) if(JRMCoreH.tech(entry) != null) moveCount++;
            		System.out.println("moveCount: " + moveCount);
            		if (moveCount == 1){
                		setMessage("You cannot remove your Last Ki Move!",true);
            		}else{
                    	JRMCoreH.Tech((byte)(kiMove+(kiPage*4))," ");
            		}
                }
            }
            
            // Button 360 + m asks for confirmation for skill m; the confirmation itself is handled
            // elsewhere.
            for (byte m = 0; m < InfoHandler.PlyrSkills.length; m++) {
                if (id == 360 + m)
                {
                	confirmationWindow = true;
                	IDtoProcessConfirmFor = m;
                }
            }
            
            if (id == 392){
            	this.guiID = 19;
            }
            
            if (id == 399){
            	this.confirmationWindow = false;
            }
            
            // Decodes question and answer: 7000 + q is answer 0, 7100 + q answer 1, 7200 + q
            // answer 2. Example: 7142 gives question 42, answer 1 and sends "survey:42,1".
            if(id >= 7000 && id <= 7300) {
            	int result = (button.field_146127_k-7000);
            	
            	if(result < 100) {
            		surveyResponseID = 0;
            	}else if(result < 200){
            		result -= 100;
            		surveyResponseID = 1;
            	}else if(result < 300){
            		result -= 200;
            		surveyResponseID = 2;
            	}
            	surveyQuestionID = result;
            	
            	if(surveyQuestionID != -1 && surveyResponseID != -1){
            		BridgePD.tellServer("survey:" + surveyQuestionID+","+surveyResponseID);
            	}
            }
            
        	// Ids 30000 to 30999 select a message and ask the server to load it; 31000 to 31999
        	// select message id - 31000 without a request.
        	if (id >= 30000 && id < 32000){
        		int messageID = (id-(id >= 31000 ? 31000 : 30000));
        		mailBoxMessageID = messageID;
        		if(id < 31000){
        			BridgePD.tellServer("mailLoad:" + messageID);
        		}
        	}
            
            // Runs last, so any page change made above clears slider and scroll state.
            nuller();
    }
    
    /**
     * Resets slider, scroll and side scroll only when the page differs from the last one seen,
     * then records it; repeat calls on the same page do nothing.
     */
    public void nuller(){
        if (this.guiID != this.guiIDprev3 ) {
        	this.guiIDprev3 = this.guiID;
            JRMCoreGuiSliderX00.sliderValue = 0.0F;
            this.scroll = 0;
            this.scrollSide = 0;
        }
    }

	/**
	 * Places the panel in the space scaled by scale * scaleAll, then rebuilds the buttons of the
	 * page shown and draws it: the client settings through ConfigButtons, the character sheet
	 * through the sheet members below, and the tab row on every page.
	 */
	public void func_73863_a(int x, int y, float partialTicks)
	{
		this.mouseX = x;
		this.mouseY = y;
		// Read every frame, so a change of game window scale takes effect on the next draw.
		scaleAll = OnScreen.getScreenScale(Main.mc, true);
		scaleAllUp = 1F / scaleAll;
		scaleUp = 1F / scale;
		float s = scale * scaleAll;
		// The settings rows, their buttons left of guiLeft and the right column need a wider panel.
		xSize = guiID == 10000 ? 424 : 256;
		ySize = guiID == 10000 ? 300 : 159;
		// Centres the panel in scaled space. Example: width 854 at s = 2 gives (427 - 256) / 2 =
		// 85 (truncated), and guiLeftScale 170.
		guiLeft = (int) ((field_146294_l / s - xSize) / 2);
		guiTop = (int) ((field_146295_m / s - ySize) / 2);
		guiLeftScale = (int) (guiLeft * s);
		guiTopScale = (int) (guiTop * s);
		func_146276_q_();
		// The button list is rebuilt every frame, so clicks only ever match the buttons of the
		// page drawn last.
		this.field_146292_n.clear();
		GL11.glPushMatrix();
		// Drawing between push and pop is in scaled units; buttons are drawn afterwards by super
		// outside this matrix.
		GL11.glScalef(s, s, 1F);
		if (guiID == 10000) ConfigButtons.configButtons(this.field_146292_n);
		if (guiID == 10) drawSheet(Main.mc.field_71439_g, s);
		GL11.glPopMatrix();
		// Picks the tab to highlight for the current page; other pages highlight none.
		menuButtons(guiID == 10 ? "CH" : guiID == 10000 ? "CltSettings" : guiID == 30 ? "News" : guiID == 57 ? "MailBox" : guiID == 80005 ? "Mastery" : guiID == 80006 ? "Techniques" : guiID == 80007 ? "TPB" : "");
		// Draws the buttons; the hover details come after it so they appear on top.
		super.func_73863_a(x, y, partialTicks);
		RenderUtils.renderDetails(x, y, field_146289_q);
	}

	/**
	 * The character sheet: TP and the upgrade cost, the attributes with their upgrade buttons
	 * (110 + attribute) and the upgrade amount (-10), the player, and each output stat in gear
	 * order with its details on hover.
	 */
	private void drawSheet(EntityPlayer player, float s)
	{
		// The cost depends on the current upgrade factor and all current attribute levels.
		int tpCost = BridgeUtils.upgradeCost(InfoHandler.PlyrAttrbts, upgradeFactor);
		drawString(col + player.func_70005_c_() + col2 + "  TP: " + colAff + Methods.numSep(InfoHandler.curTP) + col2 + "  Cost: " + colAff + Methods.numSep(tpCost), guiLeft + 10, guiTop + 10, 0);
		for (int stat = 0; stat < InfoHandler.PlyrAttrbts.length; stat++) {
			int y = guiTop + 30 + stat * 15;
			drawString(col2 + BridgeUtils.newStatNames[stat] + ": " + colAff + Methods.numSep(InfoHandler.PlyrAttrbts[stat]), guiLeft + 24, y, 0);
			// These buttons are drawn by super after the scale matrix is popped, so their position
			// is given in screen pixels, multiplied by s.
			this.field_146292_n.add(new CustomMenuButton(110 + stat, (guiLeft + 10) * s, (y - 1) * s, 10, 0, true));
		}
		// Cycles the upgrade factor (id -10); its label is the amount one upgrade adds.
		this.field_146292_n.add(new CustomGuiButton(-10, guiLeft + 10, guiTop + 95, 60, 14, "x" + Methods.numSep(BridgeUtils.upgradeAmount(upgradeFactor)), this, s, s));

		// The player stands on the panel, lit as the game lights entities in screens.
		GL11.glPushMatrix();
		// Places the model's feet below the panel centre and moves it forward in depth so it draws
		// over the panel.
		GL11.glTranslatef(guiLeft + 118, guiTop + 140, 50F);
		// The negative x scale and the 180 degree turn about z together flip only y, standing the
		// model upright where screen y grows downward, at 30 times size.
		GL11.glScalef(-30F, 30F, 30F);
		GL11.glRotatef(180F, 0F, 0F, 1F);
		GL11.glTranslatef(0F, player.field_70129_M, 0F);
		RenderHelper.func_74519_b();
		renderEntityWithPosYaw(player, 0D, 0D, 0D, 0F, 1F);
		RenderHelper.func_74518_a();
		GL11.glPopMatrix();
		// Resets the colour left over by entity rendering before more text is drawn.
		GL11.glColor4f(1F, 1F, 1F, 1F);

		// getStat codes in gear order, and the attribute of statisticNames that raises each (the
		// colours of outputStatColors).
		int[] codes = { BridgeUtils.statMeleeDmgR, BridgeUtils.statKiPowerR, BridgeUtils.statDefenseR, BridgeUtils.statKiDefenseR, BridgeUtils.statHealthR, BridgeUtils.statKiPoolR, BridgeUtils.statStaminaR };
		// Index into statisticNames of the attribute that raises each stat, in the same order as
		// codes.
		int[] raisedBy = { 0, 3, 1, 4, 2, 5, 2 };
		boolean fused = Methods.isFused(Methods.getFusionData(player.func_70005_c_()));
		for (int i = 0; i < codes.length; i++) {
			int code = codes[i];
			String color = BridgeUtils.outputStatColors[i] + "";
			// getMenuInfo must run first in each pass: it fills the static fields read on the next
			// lines. The attribute level is picked by code value: 2 uses attribute 1, 5 uses 2, 3
			// uses 3, any other uses 0.
			getMenuInfo(player, InfoHandler.PlyrAttrbts[code == 2 ? 1 : code == 5 ? 2 : code == 3 ? 3 : 0], raisedBy[i], code, 0, color);
			// Codes 1 and 11 get the two-multiplier text; skill text is added only for 0, 1, 5 and
			// 11, the codes for which getMenuInfo rebuilds statSkill.
			boolean blocking = code == 1 || code == 11, skill = blocking || code == 0 || code == 5;
			String details = getOriginalStat(player, raisedBy[i], Methods.numSep(curAtrOutput), curAtrNoForm, BridgeUtils.formMulti, color, InfoHandler.st > 0, InfoHandler.st2 > 0, fused)
					+ (blocking ? getMenuDesc(Stat2, statAttr2, curAtrNoRelease, rcMult, rcMultSub, true) : getMenuDesc(Stat2, statAttr2, curAtrNoRelease, rcMult, true))
					+ (skill ? statSkill : "") + armorModify;
			// One row of details per stat, 15 units apart in a right-hand column.
			drawSheetDetails(Stat2, details, guiLeft + 150, guiTop + 25 + i * 15, mouseX, mouseY, field_146289_q);
		}
	}

	public void menuButtons(String st) {
		// Adds the tab row for this screen at the current panel corner.
		menuButtons(st, this.field_146292_n, (int) (guiLeft * scale), (int) (guiTop * scale), ySize, mouseX, mouseY, field_146289_q);
	}

	/**
	 * X of tab slot i. Example: guiLeft 100, slot 3 gives (100 + 10 + 66) * scaleAll = 176 *
	 * scaleAll.
	 */
	static double menuButtonsPosX(double guiLeft, double i)
	{return (guiLeft+10+i*22)*scaleAll;}

	/**
	 * Adds one tab per entry at the panel's bottom edge, each in the next slot; a tab is
	 * highlighted (1) when st matches its page name.
	 */
	public static void menuButtons(String st, List buttons, int guiLeft, int guiTop, int ySize, int mouseX, int mouseY, FontRenderer base) {
		int buttonNum = 0;
		String hoverText = "";

		double xx = 0;
		double y = (guiTop+ySize)*scaleAll;
		GL11.glColor4f(1F, 1F, 1F, 1F);


			hoverText = "Character Sheet";
			xx=menuButtonsPosX(guiLeft, buttonNum);
			buttons.add(new CustomMenuButton2(100, xx, y, hoverText, st.equals("CH")?1:0 , 1));
		buttonNum++;


			hoverText = "Skills";
			xx=menuButtonsPosX(guiLeft, buttonNum);
			buttons.add(new CustomMenuButton2(101, xx, y, hoverText, st.equals("SK")?1:0 , 2));
		buttonNum++;

		// Ki Attacks and TP Boosters are left out in the hub.
		if(inHub != 1) {
			hoverText = "Ki Attacks";
			xx=menuButtonsPosX(guiLeft, buttonNum);
			buttons.add(new CustomMenuButton2(102, xx, y, hoverText, st.equals("TE") ? 1 : 0, 3));
			buttonNum++;
		}
			hoverText = "Form Mastery";
			xx=menuButtonsPosX(guiLeft, buttonNum);
			buttons.add(new CustomMenuButton2(80005, xx, y, hoverText, st.equals("Mastery") ? 1 : 0, 4));
	buttonNum++;


			hoverText = "Techniques";
			xx=menuButtonsPosX(guiLeft, buttonNum);
			buttons.add(new CustomMenuButton2(80006, xx, y, hoverText, st.equals("Techniques") ? 1 : 0, 5));
		buttonNum++;

		if(inHub != 1) {
			hoverText = "TP Boosters";
			xx=menuButtonsPosX(guiLeft, buttonNum);
			buttons.add(new CustomMenuButton2(80007, xx, y, hoverText, st.equals("TPB")?1:0 , 7));
			buttonNum++;
		}

			// Two empty slots stand in for the hidden tabs, and two more are always skipped, so
			// News, Mail Box and Client Settings sit in slots 8, 9 and 10 either way.
			if(inHub == 1)
			{
			buttonNum++;
			buttonNum++;
			}

		buttonNum++;

		buttonNum++;

			hoverText = "Server News & Updates";
			xx=menuButtonsPosX(guiLeft, buttonNum);
			buttons.add(new CustomMenuButton2(31, xx, y, hoverText, st.equals("News")?1:0 , 0));
			buttonNum++;

		hoverText = "Mail Box";
		xx=menuButtonsPosX(guiLeft, buttonNum);
		buttons.add(new CustomMenuButton2(57, xx, y, hoverText, st.equals("MailBox")?1:0 , 14));
		buttonNum++;

			hoverText = "Client Settings";
			xx=menuButtonsPosX(guiLeft, buttonNum);
			buttons.add(new CustomMenuButton2(109, xx, y, hoverText, st.equals("CltSettings")?1:0 , 13));
			buttonNum++;

	}

	public static void drawDetails(String Type, String str, double xx, double y, double mx, double my, FontRenderer base)
	{
		// Hover details at the panel's total scale with no fixed box size.
		RenderUtils.drawDetails(base, Type, str, xx, y, mx, my, 0D, 0D, scale * scaleAll);
	}
	public static void drawSheetDetails(String Type, String str, double xx, double y, double mx, double my, FontRenderer base)
	{
		// Uses the label width plus 5 by 10 as the box and lowers it 2 units to line up with the
		// sheet rows.
		RenderUtils.drawDetails(base, Type, str, xx, y + 2, mx, my, base.func_78256_a(Type)+5, 10D, 0D, -2D, scale * scaleAll);
	}
	public static void drawDetails(String str, double xx, double y, double w, double h, double mx, double my, FontRenderer base)
	{
		RenderUtils.drawDetails(base, "", str, xx, y, mx, my, w, h, scale * scaleAll);
	}


	/**
	 * Builds a focused, bordered text field with the default ki name, a very large length limit
	 * and focus that can be lost.
	 */
	private void addKiNameBox(FontRenderer base, int guiLeft, int guiTop)
	{
		inputField = new GuiTextField(base, guiLeft+100, guiTop+15, 100, 12);
		inputField.func_146203_f(5000000);
		inputField.func_146185_a(true);
		inputField.func_146195_b(true);
		inputField.func_146180_a(this.defaultInputFieldText);
		inputField.func_146205_d(true);
	}

	/**
	 * Called from the main game loop to update the screen.
	 */
	public void func_73876_c()
	{
		if (this.inputField != null)
		{
			this.inputField.func_146178_a();
		}
		// Ticks the cursor of each extra field that exists.
		for(GuiTextField g : this.inputField2){	if (this.inputField2 != null && g!=null) g.func_146178_a();}
	}

	/**
	 * Fired when a key is typed. This is the equivalent of
	 * KeyListener.keyTyped(KeyEvent e). Args : character (character on the key), keyCode (lwjgl Keyboard key code)
	 */
	protected void func_73869_a(char p_73869_1_, int p_73869_2_)
	{
		// The base class handles Escape before the keys below are checked.
		super.func_73869_a(p_73869_1_, p_73869_2_);
		// The stat menu key closes the menu it opens (ClientHandler).
		if (p_73869_2_ == ClientKeyHandler.DS.func_151463_i()) Main.mc.field_71439_g.func_71053_j();
	    if (this.inputField != null)
        {
            this.inputField.func_146201_a(p_73869_1_, p_73869_2_);
        }
		for(GuiTextField g : this.inputField2){ if (this.inputField2 != null && g!=null) {this.inputField2Ch=true;g.func_146201_a(p_73869_1_, p_73869_2_);}}
	}

	/**
	 * Called when the mouse is clicked. Args : mouseX, mouseY, clickedButton
	 */
	protected void func_73864_a(int p_73864_1_, int p_73864_2_, int p_73864_3_)
	{
		// scdef is 1 / sc, so clicks are turned back into unscaled units for the text fields.
		// Example: sc 2 and a click at x 300 reaches them as 150.
		float sc = OnScreen.getScreenScale(Main.mc, true);
		float scdef = (float) Math.pow(sc, -1.0D);
		super.func_73864_a(p_73864_1_, p_73864_2_, p_73864_3_);
		if (this.inputField != null)
		{
			this.inputField.func_146192_a((int) (p_73864_1_ * scdef), (int) (p_73864_2_ * scdef), p_73864_3_);
		}
		for(GuiTextField g : this.inputField2){ if (this.inputField2 != null && g!=null) g.func_146192_a((int) (p_73864_1_ * scdef), (int) (p_73864_2_ * scdef), p_73864_3_);}

			// Counts clicks on the booster page: the first click after a send only arms, the
			// second sends 9459982 and starts over.
			if(guiID == 80007) {
				if(canRemoveBooster)
				{
					if(boosterReset >= 1) {
						BridgePD.tellServer(9459982);
						boosterReset=0;
					}
					else
						boosterReset++;
				}
			}
	}


	/**
	 * Draws an entity through its registered renderer; nothing is drawn if there is no renderer or
	 * no texture manager. Any failure leaves as a ReportedException carrying a crash report.
	 */
	static public void renderEntityWithPosYaw(Entity par1Entity, double par2, double par4, double par6, float par8, float par9)
    {
        Render render = null;

        try
        {
            render = RenderManager.field_78727_a.func_78713_a(par1Entity);

            if (render != null && RenderManager.field_78727_a.field_78724_e != null)
            {
                try
                {
                    render.func_76986_a(par1Entity, par2, par4, par6, par8, par9);
                }
                catch (Throwable throwable1)
                {
                    throw new ReportedException(CrashReport.func_85055_a(throwable1, "Rendering entity in world"));
                }
            }
        }
        catch (Throwable throwable2)
        {
            CrashReport crashreport = CrashReport.func_85055_a(throwable2, "Rendering entity in world");
            throw new ReportedException(crashreport);
        }
    }


	/**
	 * Opening this screen does not pause a single-player game.
	 */
	public boolean func_73868_f()
    {
        return false;
    }


	public static EnumChatFormatting colorStat(EntityPlayer player, int statN)
	{
		// Stats above 4 use dark purple, others the armour green.
		return statN>4 ? EnumChatFormatting.DARK_PURPLE : colArmor;
	}


	public static float getMult(int stat, int rc, int cl)
	{
		// The table comes from the player's race in InfoHandler, whatever rc is passed.
		float[][] raceStats = InfoHandler.rc == 0 ? BridgeUtils.humanRaceStats : (InfoHandler.rc == 1 ? BridgeUtils.saiyanRaceStats : (InfoHandler.rc == 2 ? BridgeUtils.halfSaiyanRaceStats : (InfoHandler.rc == 3 ? BridgeUtils.namekianRaceStats : (InfoHandler.rc == 4 ? BridgeUtils.arcosianRaceStats : (InfoHandler.rc == 5 ? BridgeUtils.majinRaceStats : null))))) ;
		// Maps stat code to table row: 5 reads row 6 and 11 reads row 5. Example: stat 11, class 2
		// returns raceStats[5][2].
		int statReal = stat == 5 ? 6 : (stat == 11 ? 5 : stat);
		return raceStats[statReal][cl];
	}


	/**
	 * Fills the static fields for one stat: multipliers, output values, armour and skill text, the
	 * heading Stat2 and the name of the attribute that raises it.
	 */
	public static void getMenuInfo(EntityPlayer player, int statLv, int statNum, int statName, int sklLv, String statColor) {

		rcMult = getMult(statName, InfoHandler.rc, InfoHandler.cls);
		if(statName == 1 || statName == 11) {
			// Multiplier while blocking, rounded to four decimals. Example: rcMult 1.5 gives 0.6
			// for stat 1 and 0.975 for stat 11. Other stats leave the previous value in place.
			rcMultSub = Math.round(rcMult*(statName == 1 ? 0.4F : 0.65F) * 10000.0F) / 10000.0F;
		}

		statNam2 = statName == 11 ? "Ki Defense" : BridgeUtils.outputStatNames[statName];
		// The same stat is computed three times; the last argument sklLv, -2 or -3 selects the
		// value stored in curAtrOutput, curAtrNoRelease and curAtrNoForm.
		curAtrOutput = BridgeUtils.getStat("client", InfoHandler.pwr, statName, statLv, InfoHandler.rc, InfoHandler.cls, sklLv, player);
		curAtrNoRelease = BridgeUtils.getStat("client", InfoHandler.pwr, statName, statLv, InfoHandler.rc, InfoHandler.cls, -2.0F, player);
		curAtrNoForm = BridgeUtils.getStat("client", InfoHandler.pwr, statName, statLv, InfoHandler.rc, InfoHandler.cls, -3.0F, player);

		int armorStatNum = Methods.getArmorStatName(statNum);
		float fullSet = Methods.getArmorFullSet(player, armorStatNum);
		float armorBonus = Methods.getArmorStats(player, armorStatNum);
		String armorFullSet = fullSet != 1 ? Methods.hasArmor(player, 2, -1) ? "\n" + col2 + "Gear Full Set Bonus " + EnumChatFormatting.GOLD + BridgeUtils.convertDecimalToPercent(fullSet) : "" : "";
				// Armour text is set only when the full-set factor is not 1 and the player wears
				// armour; otherwise it is emptied.
				armorModify = fullSet != 1 ? Methods.hasArmor(player, 1, -1) ?  "\n" + col2 + "Gear Stat Bonus " + colArmor + BridgeUtils.convertDecimalToPercent(armorBonus) : "" : "";

		// The skill section exists only for melee (0), the two ki protection codes (1, 11) and 5.
		if(statName == 0 || statName == 1 || statName == 5 || statName == 11) {
			float curAtrSkl = BridgeUtils.getSkillBoost("client", false, InfoHandler.pwr, statName, statLv, InfoHandler.rc, InfoHandler.cls, sklLv, player);
			// The same 0.4 and 0.65 factors as the heading below.
			float curAtrOutputSkl = curAtrOutput * (statName == 1 ? 0.4F : (statName == 11 ? 0.65f : 1.0F));
			int kiUsage = BridgeUtils.getStat("client", InfoHandler.pwr, statName == 0 ? 8 : (statName == 1 ? 9 : 14), statLv, InfoHandler.rc, InfoHandler.cls, 0.0F, player);
			String skillName = statName == 0 ? "Ki Fist Bonus: " : (statName == 1 || statName == 11 ? "Ki Prot Bonus: " : (statName == 5 ? "Ki Boost Bonus: " : "Invalid Stat for skill! "));
			float skillStat = InfoHandler.PlyrAttrbts[statName == 0 ? 0 : 1];
			float spi = InfoHandler.PlyrAttrbts[2];

			// Spirit relative to the skill's attribute, capped at 1. Example: spirit 50 against
			// 100 gives 0.5, shown as 1 + 0.5 effective.
			float skillRatio = Math.min(1.0F, (spi/skillStat));

			// The bonus is output minus output / boost. Example: 1200 at a 1.2 boost shows 200. It
			// is built only for boosts above 1, and the energy line only when the usage is
			// negative and the stat is not 5.
			statSkill = curAtrSkl > 1.0 ? "\n\n" + col2 + skillName + EnumChatFormatting.DARK_PURPLE + Methods.numSep(Math.round(curAtrOutputSkl-(curAtrOutputSkl/curAtrSkl))) + col2 + " (" + BridgeUtils.convertDecimalToPercent(curAtrSkl) + " of " + statNam2 + ")" +  (statName != 5 ? "\n" + col2 + " - " + skillName.replace(" Bonus", "") + EnumChatFormatting.BLUE + BridgeUtils.convertDecimalToPercent(1.0f + skillRatio) + " Effective" : "") + col2 + (kiUsage < 0 && statName != 5 ? (statName == 0 ? "\nKi Fist Energy Usage: " : (statName == 1 || statName == 11 ? "" + col2 +"\nKi Prot Energy Usage: " : "")) + EnumChatFormatting.BLUE + Methods.numSep(kiUsage) + col2 + " (3% of " + statNam2 + ")" : "") : "";
			}

		// Heading with the scaled output. Example: output 1000 for stat 1 shows 400; with armour
		// on, the armour colour is added after statColor.
		Stat2 = statNam2+": "+statColor+
				(Methods.hasArmor(player, 1, -1) ? colorStat(player, armorStatNum) : "" )+
		((Methods.numSep( (int)(curAtrOutput*(statName == 1 ? 0.4 : (statName==11? 0.65 :1)))))+"");
		statAttr2 =BridgeUtils.statisticNames[statNum ];

	}

	static String getMenuDesc(String statO, String statNam2, int curAtrOutput, float rcMult, boolean shouldShowGrn) {
		// Passing 0 as the sub multiplier leaves out the blocking alternative.
		return getMenuDesc(statO, statNam2, curAtrOutput, rcMult, 0F, shouldShowGrn);
	}

	static String getMenuDesc(String statO, String statNam2, int curAtrOutput, float rcMult, float rcMultSub, boolean shouldShowGrn)
	{
		// The release line and the 100% output appear only when shouldShowGrn is set and release
		// is below 100.
		return statO+(shouldShowGrn && InfoHandler.curRelease < 100?col2+" (" + InfoHandler.curRelease + "% Release)":"")+"\n"+
				(shouldShowGrn && InfoHandler.curRelease < 100?col2+"Output if at 100% Release "+EnumChatFormatting.RED + Methods.numSep((curAtrOutput))+"\n":"")+
				"\n"+
				col2+"Increasing the " + EnumChatFormatting.RED + statNam2 + col2 + " statistic increases this value by "+
				EnumChatFormatting.BLUE+(rcMultSub > 0 ? rcMultSub+""+col2+" or "+EnumChatFormatting.BLUE+rcMult+col2+" while you're blocking" : rcMult)+
				"";
	}


	/**
	 * Returns the modified and original breakdown, or an empty string when nothing changes the
	 * stat: a form multiplier above 1 while in a form or kaio (not for stats 2 and 5), fusion, or
	 * armour (not for stats 2 and 5).
	 */
	static String getOriginalStat(EntityPlayer player, int statNum, String stat, int statO, float statMulti, String statColor, boolean inForm, boolean inKaio, boolean isFused) {
		boolean hasArmor = statNum != 2 && statNum != 5 && Methods.hasArmor(player, 2, -1);
		boolean isModified = (statMulti>1 && (statNum != 2 && statNum != 5 && (inForm || inKaio))) || isFused || hasArmor;
		// Precision passed to BridgeUtils.round for the multiplier, chosen by the aggressive
		// rounding setting.
		float roundAmount = !ApolloConfig.aggressiveRounding ? 100000F : 100F;
		String original = "\n"+col2 + "Original: " + colAff + Methods.numSep(statO) + "\n\n";
		String modified = "Modified: " + statColor + stat + (statMulti>1?"\n"+EnumChatFormatting.GRAY + "┗ Form / Technique "+statColor+"(x"+ BridgeUtils.round(roundAmount, statMulti)+")" : "");
		int armorStatNum = Methods.getArmorStatNum(statNum);
		String armor = "\n"+EnumChatFormatting.GRAY + "┗ Armor Full Set Change "+colArmor+"(x"+ Methods.getArmorFullSet(player, armorStatNum)+")";
		return isModified ? modified + (hasArmor ? armor : "") + original : "";
	}

	/** Draws a String with a backdrop behind it.
	 * @param s String to draw
	 * @param x x position
	 * @param y y position
	 * @param color text color
	 */
	static void drawString(String s, int x, int y, int color) {
		// -2 is passed through to the backdrop drawing.
		RenderUtils.drawTextBackdrop(Main.mc, s,x,y,color,-2);
	}

	/**
	 * Text and time set by setMessage for display elsewhere.
	 */
	static String message = null;
	static long messageTime = 0L;

	static {
		logger = LogManager.getLogger();
		urlToOpen.clear();
		// Twenty empty slots, so url buttons 1700 to 1719 find an entry before any url is set.
		for (int i = 0; i < 20; i++) {
			urlToOpen.add("");
		}
		scrollSide = 0.0F;
		ConfigButtons.csPage(0, 0);
		detailList = new ArrayList<Object[]>();
	}

	public static void setMessage(String message, boolean error) {
		// Errors get a red prefix with the translated error label; the time is stamped so the text
		// can be shown for a while.
		JRMCoreGuiScreen.message = (error ? EnumChatFormatting.RED + Translate.get("General.Error") + ": " : "") + message;
		messageTime = System.currentTimeMillis();
	}
}
