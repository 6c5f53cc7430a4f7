// Stand-in for Minecraft 1.7.10 net.minecraft.client.Minecraft: the client's shared state (player, world, screens, settings, font, sounds) set up by the start, opening and closing screens and feeding them input.
package net.minecraft.client;

import cpw.mods.fml.common.network.NetworkRegistry;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.GuiGameOver;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.LanguageManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.profiler.Profiler;
import net.minecraft.util.MouseHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Session;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

public class Minecraft {
    private static Minecraft theMinecraft;
    private static boolean lwjglMissing;

    public EntityClientPlayerMP field_71439_g;
    public WorldClient field_71441_e;
    public PlayerControllerMP field_71442_b;
    public EntityLivingBase field_71451_h;
    public Entity field_147125_j;
    public MovingObjectPosition field_71476_x;
    public GuiScreen field_71462_r;
    public GuiIngame field_71456_v;
    public FontRenderer field_71466_p;
    public GameSettings field_71474_y;
    public TextureManager field_71446_o;
    public EntityRenderer field_71460_t;
    public EffectRenderer field_71452_i;
    public MouseHelper field_71417_B = new MouseHelper();
    public final Profiler field_71424_I = new Profiler();
    public ServerData field_71422_O;
    public int field_71443_c;
    public int field_71440_d;
    public boolean field_71415_G;
    /** "N fps, M chunk updates", refreshed each second by renderScreen. */
    public String field_71426_K = "";
    /** Cleared by shutdown; the start's loop runs while it is set. */
    public volatile boolean field_71425_J = true;
    /** Whether an integrated (single player) server runs; set by the start. */
    public boolean integratedServerRunning;
    /** Called after each key event taken while no screen is open (the start posts FML's key input event there). */
    public Runnable keyInputListener;
    /** Called after each mouse button event taken while no screen is open. */
    public Runnable mouseInputListener;
    private final Session session;
    private final SoundHandler soundHandler;
    private final LanguageManager languageManager = new LanguageManager();
    /**
     * Minecraft's manager searches the enabled resource packs; this one reads only
     * assets/domain/path on the classpath.
     */
    private final IResourceManager resourceManager = new IResourceManager() {
        public IResource func_110536_a(final ResourceLocation location) throws IOException {
            final String path = "/assets/" + location.func_110624_b() + "/" + location.func_110623_a();
            if (Minecraft.class.getResource(path) == null) throw new IOException("No resource " + location);
            return new IResource() {
                public InputStream func_110527_b() {
                    return Minecraft.class.getResourceAsStream(path);
                }
            };
        }
    };
    private int frames;
    private long frameSecond = func_71386_F();

    /**
     * The client as the start builds it: screen size in pixels, the game folder (options.txt is kept there; null keeps
     * none) and the user (null: a user named Player). Becomes the instance func_71410_x returns. Makes the settings,
     * font, sound handler, texture manager and a plain HUD; the player, world, controller and renderers are plain
     * fields the start sets.
     */
    public Minecraft(int displayWidth, int displayHeight, File gameDir, Session session) {
        theMinecraft = this;
        this.field_71443_c = Math.max(1, displayWidth);
        this.field_71440_d = Math.max(1, displayHeight);
        this.session = session != null ? session : new Session("Player", "");
        this.field_71474_y = new GameSettings(gameDir == null ? null : new File(gameDir, "options.txt"));
        this.field_71466_p = new FontRenderer();
        this.soundHandler = new SoundHandler(field_71474_y);
        this.field_71446_o = new TextureManager();
        this.field_71456_v = new GuiIngame(this);
        if (isDisplayReady()) {
            // The GL state the game keeps while it draws: depth test with equal depths passing, alpha cut-off.
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glShadeModel(GL11.GL_SMOOTH);
            GL11.glClearDepth(1.0D);
            GL11.glEnable(GL11.GL_DEPTH_TEST);
            GL11.glDepthFunc(GL11.GL_LEQUAL);
            GL11.glEnable(GL11.GL_ALPHA_TEST);
            GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
            GL11.glCullFace(GL11.GL_BACK);
        }
    }

    public static Minecraft func_71410_x() {
        return theMinecraft;
    }

    /** True while an LWJGL window exists (never throws, also where LWJGL's native part is missing). */
    public static boolean isDisplayReady() {
        if (lwjglMissing) return false;
        try {
            return Display.isCreated();
        } catch (Throwable e) {
            lwjglMissing = true;
            return false;
        }
    }

    /**
     * Opens the screen (null closes the open one; with no world null means the main menu, with a dead player the
     * death screen): posts GuiOpenEvent (cancelled keeps the current screen, a listener may swap the screen), closes
     * the old one, and sizes and initialises the new one.
     */
    public void func_147108_a(GuiScreen screen) {
        // In Minecraft, opening the main menu also hides the debug screen and clears chat, and
        // closing a screen resumes paused sounds; none of that happens here.
        if (screen == null && field_71441_e == null) screen = new GuiMainMenu();
        else if (screen == null && field_71439_g != null && field_71439_g.func_110143_aJ() <= 0.0F) screen = new GuiGameOver();
        GuiOpenEvent event = new GuiOpenEvent(screen);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        screen = event.gui;
        GuiScreen old = field_71462_r;
        if (old != null && screen != old) old.func_146281_b();
        field_71462_r = screen;
        if (screen != null) {
            func_71364_i();
            ScaledResolution res = new ScaledResolution(this, field_71443_c, field_71440_d);
            screen.func_146280_a(this, res.func_78326_a(), res.func_78328_b());
        } else {
            func_71381_h();
        }
    }

    /** Gives the game the focus: grabs the mouse and closes an open screen. Without a world there is no game to focus. */
    public void func_71381_h() {
        // Minecraft takes the focus only while the window is active, with or without a world; here
        // a world is needed instead.
        if (field_71415_G || field_71441_e == null) return;
        field_71415_G = true;
        if (isDisplayReady()) field_71417_B.func_74372_a();
        if (field_71462_r != null) func_147108_a(null);
    }

    /** Takes the focus from the game: releases every key and the mouse. */
    public void func_71364_i() {
        if (!field_71415_G) return;
        KeyBinding.func_74506_a();
        field_71415_G = false;
        if (isDisplayReady()) field_71417_B.func_74373_b();
    }

    /**
     * One client tick of input: with a screen open, its input and update; otherwise key and mouse-button events set
     * the key bindings (mouse events go to Forge's MouseEvent first, cancelled ones stop there; Escape opens the
     * in-game menu, the inventory key the inventory, the chat and command keys the chat screen, the hotbar keys and the
     * wheel the held slot, which the server's player then holds too), the use key
     * right-clicks with the held item and its release stops the use, and a dead player gets the death screen.
     */
    public void func_71407_l() {
        // As the game's controller tells the server, the server's player holds the hotbar slot this client holds.
        if (field_71439_g != null && NetworkRegistry.serverPlayer != null) NetworkRegistry.serverPlayer.field_71071_by.field_70461_c = field_71439_g.field_71071_by.field_70461_c;
        if (field_71462_r == null && field_71439_g != null && field_71439_g.func_110143_aJ() <= 0.0F) func_147108_a(null);
        if (field_71462_r != null) {
            field_71462_r.func_146269_k();
            if (field_71462_r != null) field_71462_r.func_73876_c();
            return;
        }
        if (!isDisplayReady()) return;
        // Minecraft also regains the game focus when a button is pressed with no screen open; this
        // loop never does.
        while (Mouse.isCreated() && Mouse.next()) {
            int button = Mouse.getEventButton();
            if (MinecraftForge.EVENT_BUS.post(new MouseEvent(button, Mouse.getEventButtonState(), Mouse.getEventDWheel()))) continue;
            // The wheel steps the held hotbar slot, one slot a notch (up goes left), round the nine.
            if (Mouse.getEventDWheel() != 0 && field_71439_g != null) field_71439_g.field_71071_by.field_70461_c = Math.floorMod(field_71439_g.field_71071_by.field_70461_c - Integer.signum(Mouse.getEventDWheel()), 9);
            if (button < 0) continue;
            KeyBinding.func_74510_a(button - 100, Mouse.getEventButtonState());
            if (Mouse.getEventButtonState()) KeyBinding.func_74507_a(button - 100);
            if (mouseInputListener != null) mouseInputListener.run();
        }
        // Minecraft also handles F1, F3, F5 and its other function keys here; in this stub only
        // Escape and F11 act.
        while (Keyboard.isCreated() && Keyboard.next()) {
            int key = Keyboard.getEventKey() == 0 ? Keyboard.getEventCharacter() + 256 : Keyboard.getEventKey();
            boolean down = Keyboard.getEventKeyState();
            KeyBinding.func_74510_a(key, down);
            if (down) KeyBinding.func_74507_a(key);
            if (keyInputListener != null) keyInputListener.run();
            if (down && key == Keyboard.KEY_ESCAPE && field_71462_r == null) func_71385_j();
            else func_152348_aa();
        }
        for (int i = 0; i < 9; i++) {
            while (field_71474_y.field_151456_ac[i].func_151468_f()) {
                if (field_71439_g != null) field_71439_g.field_71071_by.field_70461_c = i;
            }
        }
        while (field_71474_y.field_151445_Q.func_151468_f()) {
            if (field_71439_g != null && field_71462_r == null) func_147108_a(new GuiInventory(field_71439_g));
        }
        // Minecraft also attacks and breaks blocks with the attack key, picks blocks and repeats
        // use while the key is held; here only a fresh press uses the item.
        KeyBinding use = field_71474_y.field_74313_G;
        if (field_71439_g != null && field_71439_g.func_71011_bu() != null && !use.func_151470_d()) field_71442_b.func_78766_c(field_71439_g);
        while (use.func_151468_f()) {
            if (field_71439_g != null && field_71462_r == null && field_71439_g.func_71011_bu() == null) func_147121_ag();
        }
        while (field_71474_y.field_74310_D.func_151468_f()) {
            if (field_71462_r == null) func_147108_a(new GuiChat(""));
        }
        while (field_71474_y.field_74323_J.func_151468_f()) {
            if (field_71462_r == null) func_147108_a(new GuiChat("/"));
        }
    }

    /** A right-click in the game: Forge hears the player interact; unless that is cancelled, the held item is used. */
    private void func_147121_ag() {
        // Minecraft first tries the entity or block under the crosshair; here the item is used in
        // the air every time.
        ItemStack held = field_71439_g.field_71071_by.func_70448_g();
        if (!MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(field_71439_g)) && held != null) field_71442_b.func_78769_a(field_71439_g, field_71441_e, held);
    }

    /** Draws the open screen over the window in GUI-scaled units, with the mouse position scaled alike; counts frames. */
    public void renderScreen(float partialTicks) {
        frames++;
        long now = func_71386_F();
        if (now - frameSecond >= 1000L) {
            // Minecraft counts the chunks its renderer rebuilt; this count is always 0.
            field_71426_K = frames + " fps, 0 chunk updates";
            frames = 0;
            frameSecond = now;
        }
        GuiScreen screen = field_71462_r;
        if (screen == null) return;
        int mouseX = 0, mouseY = 0;
        if (isDisplayReady()) {
            ScaledResolution res = new ScaledResolution(this, field_71443_c, field_71440_d);
            GL11.glViewport(0, 0, field_71443_c, field_71440_d);
            GL11.glMatrixMode(GL11.GL_PROJECTION);
            GL11.glLoadIdentity();
            GL11.glOrtho(0.0D, res.func_78326_a(), res.func_78328_b(), 0.0D, 1000.0D, 3000.0D);
            GL11.glMatrixMode(GL11.GL_MODELVIEW);
            GL11.glLoadIdentity();
            GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
            if (Mouse.isCreated()) {
                mouseX = Mouse.getX() * res.func_78326_a() / field_71443_c;
                mouseY = res.func_78328_b() - Mouse.getY() * res.func_78328_b() / field_71440_d - 1;
            }
        }
        screen.func_73863_a(mouseX, mouseY, partialTicks);
    }

    /** Opens the in-game menu unless a screen is open. */
    public void func_71385_j() {
        if (field_71462_r == null) func_147108_a(new GuiIngameMenu());
    }

    /** The game's own keys while a key event is current: F11 switches full screen. */
    public void func_152348_aa() {
        // Minecraft reads the full-screen key from the settings' bindings and also handles
        // screenshot and stream keys; here F11 is fixed.
        if (isDisplayReady() && Keyboard.isCreated() && Keyboard.getEventKeyState() && Keyboard.getEventKey() == Keyboard.KEY_F11) {
            func_71352_k();
        }
    }

    public void func_71352_k() {
        try {
            // Minecraft also stores the new display size and lays the open screen out again; only
            // the window mode changes here.
            Display.setFullscreen(!Display.isFullscreen());
        } catch (LWJGLException e) {
            // stays as it is
        }
    }

    /** New window size: kept, and the open screen laid out again. */
    public void func_71370_a(int width, int height) {
        field_71443_c = Math.max(1, width);
        field_71440_d = Math.max(1, height);
        if (field_71462_r != null) {
            ScaledResolution res = new ScaledResolution(this, field_71443_c, field_71440_d);
            field_71462_r.func_146280_a(this, res.func_78326_a(), res.func_78328_b());
        }
    }

    /** Sets the client world; null also drops the player and the view entity. */
    public void func_71403_a(WorldClient world) {
        // Minecraft also creates the player for a new world and hands the world to its renderers;
        // here only these fields change.
        field_71441_e = world;
        if (world == null) {
            field_71439_g = null;
            field_71451_h = null;
            field_147125_j = null;
            field_71476_x = null;
        }
    }

    /** Stops the game: the start's loop ends. */
    public void func_71400_g() {
        field_71425_J = false;
    }

    public boolean func_147113_T() {
        // Minecraft also keeps a world opened to LAN unpaused; that check is absent.
        return func_71356_B() && field_71462_r != null && field_71462_r.func_73868_f();
    }

    public boolean func_71356_B() {
        return integratedServerRunning;
    }

    public boolean func_71387_A() {
        return integratedServerRunning;
    }

    public boolean func_147111_S() {
        for (String key : new String[] {"sun.arch.data.model", "com.ibm.vm.bitmode", "os.arch"}) {
            String value = System.getProperty(key);
            if (value != null && value.contains("64")) return true;
        }
        return false;
    }

    public static boolean func_71375_t() {
        return theMinecraft != null && theMinecraft.field_71474_y.field_74347_j;
    }

    public static boolean func_71382_s() {
        return theMinecraft == null || !theMinecraft.field_71474_y.field_74319_N;
    }

    /** Milliseconds of a steady clock. */
    public static long func_71386_F() {
        return System.nanoTime() / 1000000L;
    }

    public Session func_110432_I() {
        return session;
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    public IResourceManager func_110442_L() {
        return resourceManager;
    }

    public LanguageManager func_135016_M() {
        return languageManager;
    }

    public SoundHandler func_147118_V() {
        return soundHandler;
    }

    public ServerData func_147104_D() {
        return field_71422_O;
    }

    /** Debug line on chunk rendering: none are rendered here. */
    public String func_71393_m() {
        return "C: 0/0";
    }

    /** Debug line on the entities in the world. */
    public String func_71408_n() {
        // Minecraft reports rendered over total entities with hidden and ignored counts; here both
        // numbers are the whole entity count.
        int n = field_71441_e == null ? 0 : field_71441_e.field_72996_f.size();
        return "E: " + n + "/" + n;
    }

    /** Debug line naming the world's chunk source. */
    public String func_71374_p() {
        return field_71441_e == null ? "" : "MultiplayerChunkCache";
    }

    /** Debug line on particles and entities. */
    public String func_71388_o() {
        return "P: 0. T: All: " + (field_71441_e == null ? 0 : field_71441_e.field_72996_f.size());
    }
}
