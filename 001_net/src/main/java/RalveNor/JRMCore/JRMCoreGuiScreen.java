package RalveNor.JRMCore;

import java.util.ArrayList;
import java.util.List;
import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Variables;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.SocialLinks;
import net.RalbeNo.ApolloCrux.Client.GUI.KiFormulator;
import net.RalbeNo.ApolloCrux.Client.GUI.SkillTree;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Strings;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ConfigButtons;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ConfigButtonsPressed;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.UrlWalker;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.GuiYesNoCallback;
import net.minecraft.util.EnumChatFormatting;
import org.apache.logging.log4j.Logger;

public class JRMCoreGuiScreen extends GuiScreen implements GuiYesNoCallback
{
    private static Logger logger;
	public static String News = "News";
    public static JRMCoreGuiScreen instance;

    public int guiID;
    public int guiIDprev;
    public int guiIDprev2;
    public int guiIDprev3;
    
    public static int updateEntry = 0;
    public static boolean filterUpdate = true;
    public static boolean filterEvent = true;
    public static boolean filterExpansion = true;
    public static boolean filterPatch = true;

    public static int guiLeft;
    public static int guiTop;
    public static int guiLeftScale;
    public static int guiTopScale;
    static int menuTopGap = 20;
    public int xSize;
    public int ySize;
    public float xSize_lo;
    public float ySize_lo;
    public int site;
    public int sip;
    private int kiPage;
    private static int upgradeFactor;
    public static ArrayList<String> urlToOpen = new ArrayList<>();
    private static float scrollSide = 0.0F;
    private static int mailBoxMessageID = -1;
    
	public static String button1 = "dbapollo:textures/gui/menus/menuButtons.png";
	
	protected static List<Object[]> detailList;
	
    private int mouseX;
    private int mouseY;
    private int scroll;
    private int scrollMouseJump;
    private int IDtoProcessConfirmFor;
    private boolean confirmationWindow;
    protected GuiTextField inputField;
    protected GuiTextField[] inputField2;
    private String defaultInputFieldText;
    private boolean inputField2Ch;
	public static boolean canRemoveBooster = false;
	private int boosterReset = 0;
	private String youtubeURL = "";
	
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
    public static int inHub = -1;
    public static String formName = "";
    public static int respecPoints = 0;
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
    
    public static float scaleAll = 1.0F, scaleAllUp = 1.0F, scaleAllOffset = 1.0F;
    public static float scale = 1.0F, scaleUp = 1.0F;
    
    static EnumChatFormatting col = EnumChatFormatting.YELLOW, col2 = EnumChatFormatting.GRAY, colAff = EnumChatFormatting.YELLOW, colArmor = EnumChatFormatting.GREEN;

    public JRMCoreGuiScreen(int guiID, int csMode)
    {
    	// The default page is set first, then csMode overrides it, so this order must stay.
    	this(guiID);
		ConfigButtons.csPage(csMode,0);
    }
    
    public JRMCoreGuiScreen(int guiID)
    {
    	ConfigButtons.csPage(0,0);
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
		this.inputField2 = new GuiTextField[3];
        this.defaultInputFieldText = "Attack";
        this.inputField2Ch = false;
        JRMCoreGuiSliderX00.sliderValue = 0.0F;
        this.scroll = 0;
        this.scrollSide = 0.0F;
        
        this.guiID = guiID;
        // This replaces the 0 set above, so the first back-navigation sees the opening screen.
        this.guiIDprev = guiID;
        this.confirmationWindow = false;
	}

	public void func_73866_w_()
    {
		// The values arrive as floats and are rounded to whole numbers.
		this.respecPoints = Math.round(Variables.getValue("respecPoints").floatValue());
    	this.inHub = Math.round(Variables.getValue("inHub").floatValue());
		
		// Stats are requested from the server on every init, including a re-init after a resize.
		BridgePD.tellServer("stat:statMenu");
        
        for (int i = 0; i < this.inputField2.length; ++i)
        {
            this.inputField2[i] = new GuiTextField(Main.mc.field_71466_p, 0, 0, 50, 12);
            // Each field starts at "255".
            this.inputField2[i].func_146180_a("255");
        }
    	JRMCoreGuiScreen.instance = this;
    	
        // The buttons are cleared and the scroll state is reset on every init, so a resize starts
        // from the first page.
        this.field_146292_n.clear();
        JRMCoreGuiSliderX00.sliderValue = 0.0F;
        this.scroll = 0;
        this.scrollSide = 0;
        this.site = 0;
        
        // When both InfoHandler.pwr and InfoHandler.acc equal 1, every screen outside the allowed
        // ids (30 to 50, 60 to 70, 8, 11, 12, 57, 10000, 10001, 10010, or 80000 and above) is
        // replaced by screen 10.
        if(InfoHandler.pwr == 1 && InfoHandler.acc == 1 && (guiID > 50 || guiID < 30) && guiID != 8 && guiID != 11 && guiID != 12 && guiID != 10001 && guiID < 80000 && guiID != 57 && guiID != 10000 && guiID != 10010 && !(guiID >= 60 && guiID <= 70)) {
        	guiID = 10;
        }
    }
    
    // Dispatches button presses by id: menu navigation, stat upgrades,
    // ki move edits, links, surveys and mail. 101 opens the Skill Tree, 102 the Ki Formulator.
	public void func_146284_a(GuiButton button)
    {
    	// Every press closes the confirmation first. Only the skill buttons below reopen it, so
    	// any other button dismisses it.
    	if(confirmationWindow){
    		confirmationWindow = false;
    	}
    	
    	int id = button.field_146127_k;
    	
    	// The config handler sees every id before the dispatch in this method.
    	ConfigButtonsPressed.buttonPressed(id);
    	
    	// These ids go to the server as raw numbers, as well as through any match below.
    	if(id >= 80010 && id <= 80015) {
    		BridgePD.tellServer(button.field_146127_k);
    	}
    	
        if (id == -10)
        {
        	// The upgrade factor cycles 0, 1, 2, 3, 4 and then wraps back to 0.
        	upgradeFactor = (upgradeFactor >= 4 ? 0 : upgradeFactor+1);
        }

            if (id == 0)
            {
            	// Going back returns to screen 8 or 19 when that was the previous screen, and to 0
            	// otherwise.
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
            if (id >= 11100 && id <= 11200)
            {
            	boolean downLevel = id < 11150;
            	// Ids 11100 to 11149 lower a form's selected level and 11150 to 11200 raise it.
            	// The offset is the form key, so 11153 raises form "3".
            	String form = String.valueOf(button.field_146127_k-(downLevel?11100:11150));
            	int formId = Integer.parseInt(form);
            	// Both mastery maps must hold an entry for this form key, because the values are
            	// unboxed to int.
            	int formLv = (Integer) InfoHandler.formMastery.get(form);
            	int formLvSelected = (Integer) InfoHandler.formMasteryLV.get(form);

            	// This keeps the selected level between 1 and the mastered level. Only a change
            	// inside that range is sent.
            	if((downLevel && formLvSelected > 1) || (!downLevel && formLvSelected < formLv)) {
                BridgePD.tellServer("daFormMasteryLV:"+formId+","+(formLvSelected+(downLevel?-1:1)));
            	}
            }
            
            for(int stat = 0; stat < InfoHandler.PlyrAttrbts.length; stat++) {
            	if(id==(110+stat)) {
            		int upgradeAmount = BridgeUtils.upgradeAmount(upgradeFactor);
            		int tpCost = BridgeUtils.upgradeCost(InfoHandler.PlyrAttrbts, upgradeFactor);
            		boolean hasTPReq = InfoHandler.curTP >= tpCost && (InfoHandler.curTP - tpCost) >= 0;
            		// Upgrades are allowed only once no respec points remain.
            		if(hasTPReq && respecPoints < upgradeAmount && respecPoints <= 0) {
                		// Local attributes and TP change at once, before the server answers, so
                		// the menu shows the upgrade right away.
                		InfoHandler.PlyrAttrbts[stat] += upgradeAmount;
                		InfoHandler.curTP -= tpCost;
                		// The server byte packs stat and factor as stat + factor * 6. For example,
                		// stat 2 at factor 3 sends 20.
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
            
            if (id >= 1700 && id < 1800)
            {
            	int urlID = button.field_146127_k-1700;
            	// Ids 1700 to 1799 index urlToOpen, so the list must hold an entry at id minus
            	// 1700.
            	UrlWalker.openUrl(urlToOpen.get(urlID));
            }
                        
            if (id == 1801)
            {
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
            
            for(byte kiMove = 0; kiMove < 4; kiMove++) {
            	if (id == 240+kiMove)
                {
                	// Slots are paged four at a time, so slot 2 on kiPage 1 is move 6. Ids 240 to
                	// 243 move up, 244 to 247 remove, and 248 to 251 move down.
                	JRMCoreH.Tech((byte)(kiMove+(kiPage*4)),"up;;;");
                }
            	if (id == 248+kiMove)
                {
                	JRMCoreH.Tech((byte)(kiMove+(kiPage*4)),"dn;;;");
                }
            	if (id == 244+kiMove)
                {
            		int moveCount = 0;
            		// Only entries 0 to 3 are counted, whatever page is shown. Removal is refused
            		// when exactly one of them is set.
            		for(byte entry = 0; entry < 4; entry++) if(JRMCoreH.tech(entry) != null) moveCount++;
            		System.out.println("moveCount: " + moveCount);
            		if (moveCount == 1){
                		setMessage("You cannot remove your Last Ki Move!",true);
            		}else{
                    	JRMCoreH.Tech((byte)(kiMove+(kiPage*4))," ");
            		}
                }
            }
            
            for (byte m = 0; m < InfoHandler.PlyrSkills.length; m++) {
                if (id == 360 + m)
                {
                	confirmationWindow = true;
                	// Stores the skill index that the confirmation will act on.
                	IDtoProcessConfirmFor = m;
                }
            }
            
            if (id == 392){
            	this.guiID = 19;
            }
            
            if (id == 399){
            	this.confirmationWindow = false;
            }
            
            if(id >= 7000 && id <= 7300) {
            	// The hundreds digit of the offset is the response and the rest is the question.
            	// For example, id 7205 gives response 2 for question 5.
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
            
        	if (id >= 30000 && id < 32000){
        		// Ids 30000 to 30999 select a message and ask the server to load it. Ids 31000 to
        		// 31999 only select it. For example, 31007 selects message 7 without a request.
        		int messageID = (id-(id >= 31000 ? 31000 : 30000));
        		mailBoxMessageID = messageID;
        		if(id < 31000){
        			BridgePD.tellServer("mailLoad:" + messageID);
        		}
        	}
            
            // This runs after every press so that a screen change resets scrolling.
            nuller();
    }
    
    public void nuller(){
        // The slider, scroll and side scroll reset only when the screen differs from the one seen
        // on the last call. Paging and scrolling within one screen keep their state.
        if (this.guiID != this.guiIDprev3 ) {
        	this.guiIDprev3 = this.guiID;
            JRMCoreGuiSliderX00.sliderValue = 0.0F;
            this.scroll = 0;
            this.scrollSide = 0;
        }
    }
}
