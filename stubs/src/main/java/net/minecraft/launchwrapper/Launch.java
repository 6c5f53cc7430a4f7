// Stand-in for the game's launcher (net.minecraft.launchwrapper.Launch); plays Forge's loading part: window, @Mod discovery and lifecycle, integrated server, client loop.
package net.minecraft.launchwrapper;

import RalveNor.JRMCore.mod_JRMCore;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.ModContainer;
import cpw.mods.fml.common.ModMetadata;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileVisitOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.stats.StatFileWriter;
import net.minecraft.util.Session;
import net.minecraft.world.World;
import net.minecraftforge.client.GuiIngameForge;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

/**
 * Usage: {@code Launch <mod classes dir> [--ticks N] [--nowindow]}. The game folder is {@code run/} under the working
 * directory (config in {@code run/config}); the player is named by the system property {@code launch.username}
 * (default "Player"). Tests use {@link #start}, {@link #runTicks} and the accessors.
 */
public class Launch {
    private static final Logger LOG = LogManager.getLogger("Launch");
    private static final long TICK_NANOS = 50000000L;

    /** A loaded @Mod class: its id, metadata and the instance built from it. */
    private static final class LoadedMod implements ModContainer {
        final String modId;
        final ModMetadata metadata = new ModMetadata();
        final Object mod;
        final Logger log;

        LoadedMod(Mod annotation, Object mod) {
            this.modId = annotation.modid();
            this.mod = mod;
            this.log = LogManager.getLogger(modId);
            metadata.modId = modId;
            metadata.name = annotation.name().isEmpty() ? modId : annotation.name();
            metadata.version = annotation.version();
        }

        public String getModId() {
            return modId;
        }

        public ModMetadata getMetadata() {
            return metadata;
        }

        public Object getMod() {
            return mod;
        }
    }

    private static boolean started;
    private static boolean window;
    private static File gameDir;
    private static Minecraft mc;
    private static World serverWorld;
    private static EntityPlayerMP serverPlayer;
    private static int ticks;
    private static final List<LoadedMod> mods = new ArrayList<LoadedMod>();
    private static final List<Throwable> loadErrors = new ArrayList<Throwable>();
    private static final Map<String, Integer> tickErrors = new HashMap<String, Integer>();

    /**
     * Unlike LaunchWrapper's Launch, which builds a LaunchClassLoader, runs tweak classes and then
     * calls the game's own main, this main runs the game loop itself and knows no --gameDir,
     * --version or --tweakClass options.
     */
    public static void main(String[] args) throws Exception {
        File classes = null;
        int maxTicks = -1;
        boolean useWindow = true;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--ticks")) maxTicks = Integer.parseInt(args[++i]);
            else if (args[i].equals("--nowindow")) useWindow = false;
            else if (classes == null) classes = new File(args[i]);
            else throw new IllegalArgumentException("Unknown argument " + args[i]);
        }
        if (classes == null) {
            System.err.println("Usage: Launch <mod classes dir> [--ticks N] [--nowindow]");
            System.exit(2);
        }
        start(classes, useWindow);
        long nextTick = System.nanoTime();
        while (mc.field_71425_J && (maxTicks < 0 || ticks < maxTicks) && !(window && Display.isCloseRequested())) {
            long now = System.nanoTime();
            for (int due = 0; now - nextTick >= 0 && due < 10 && (maxTicks < 0 || ticks < maxTicks); due++) {
                tick();
                nextTick += TICK_NANOS;
            }
            if (now - nextTick >= 0) nextTick = now;
            if (window) {
                render(1.0F - Math.min(1.0F, Math.max(0.0F, (nextTick - System.nanoTime()) / (float) TICK_NANOS)));
                Display.sync(60);
            } else {
                Thread.sleep(Math.max(1L, (nextTick - System.nanoTime()) / 1000000L));
            }
        }
        stop();
        System.out.println("Stopped after " + ticks + " ticks; " + mods.size() + " mods loaded, " + loadErrors.size() + " load errors, " + tickErrors.size() + " kinds of tick errors");
        System.exit(loadErrors.isEmpty() ? 0 : 1);
    }

    /**
     * Opens the window (unless not wanted), builds the client, finds and loads the @Mod classes under the classes dir
     * (pre-init, init, post-init), then starts the integrated server with one player and joins its world. Runs once;
     * later calls return at once.
     */
    public static synchronized void start(File classesDir, boolean useWindow) {
        if (started) return;
        started = true;
        window = useWindow;
        gameDir = new File("run").getAbsoluteFile();
        File configDir = new File(gameDir, "config");
        configDir.mkdirs();
        new File(gameDir, "mods").mkdirs();
        // The game runs in its game folder; the mods find their files through user.dir.
        System.setProperty("user.dir", gameDir.getPath());
        FMLCommonHandler.instance().setSide(Side.CLIENT);

        if (window) openWindow();
        String name = System.getProperty("launch.username", "Player");
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        Session session = new Session(name, uuid.toString().replace("-", ""));
        mc = new Minecraft(800, 600, gameDir, session);
        mc.field_71456_v = new GuiIngameForge(mc);
        mc.field_71460_t = new EntityRenderer(mc, mc.func_110442_L());
        mc.field_71452_i = new EffectRenderer(mc.func_110434_K());
        mc.keyInputListener = () -> post(FMLCommonHandler.instance().bus(), new InputEvent.KeyInputEvent());

        // The mod's web hosts, served on this machine (README: the web stand-in).
        standin.web.WebFiles.start();
        loadMods(classesDir, configDir);
        startServerAndJoin(session);
    }

    private static void openWindow() {
        try {
            Display.setDisplayMode(new DisplayMode(800, 600));
            Display.setTitle("Minecraft 1.7.10");
            Display.setResizable(true);
            Display.create();
        } catch (LWJGLException e) {
            throw new IllegalStateException("Cannot open the window", e);
        }
        GL11.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
    }

    // ---- mods ----

    private static void loadMods(File classesDir, File configDir) {
        ClassLoader app = Launch.class.getClassLoader();
        ClassLoader own;
        try {
            own = new URLClassLoader(new java.net.URL[] {classesDir.toURI().toURL()}, app);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        // Mods come only from the classes dir, found by a byte search for the @Mod descriptor and
        // taken in sorted path order; FML instead scans the mods folder with ASM and sorts mods by
        // their dependencies, so run/mods is never read here.
        for (String className : findModClasses(classesDir)) {
            try {
                Class<?> c;
                try {
                    c = Class.forName(className, false, app);
                } catch (ClassNotFoundException e) {
                    c = Class.forName(className, false, own);
                }
                Mod annotation = c.getAnnotation(Mod.class);
                if (annotation == null) continue;
                Thread.currentThread().setContextClassLoader(c.getClassLoader());
                LoadedMod mod = new LoadedMod(annotation, c.getDeclaredConstructor().newInstance());
                mods.add(mod);
                Loader.instance().addMod(mod);
                System.out.println("Found mod " + mod.modId + " (" + className + ")");
            } catch (Throwable e) {
                // In FML a mod that cannot be built stops loading with an error; here it is
                // logged, added to loadErrors and skipped, which later makes main exit with 1.
                loadFailed("Cannot build mod class " + className, e);
            }
        }
        for (LoadedMod mod : mods) {
            callHandlers(mod, new FMLPreInitializationEvent(Side.CLIENT, mod.log, mod.metadata, configDir));
        }
        mod_JRMCore.init(); // the core mod's init, before those of the mods that build on it
        for (LoadedMod mod : mods) callHandlers(mod, new FMLInitializationEvent(Side.CLIENT));
        for (LoadedMod mod : mods) callHandlers(mod, new FMLPostInitializationEvent(Side.CLIENT));
        Loader.instance().setActiveModContainer(null);
        // options.txt again, now that the mods' key bindings are registered: their saved keys apply.
        mc.field_71474_y.func_74300_a();
    }

    /** Class names (in path order) of the class files under dir that name the @Mod annotation. */
    private static List<String> findModClasses(File dir) {
        byte[] marker = "Lcpw/mods/fml/common/Mod;".getBytes(StandardCharsets.UTF_8);
        Path root = dir.toPath();
        try (Stream<Path> files = Files.walk(root, FileVisitOption.FOLLOW_LINKS)) {
            List<String> names = new ArrayList<String>();
            for (Path p : files.filter(f -> f.toString().endsWith(".class")).sorted().collect(Collectors.toList())) {
                if (!contains(Files.readAllBytes(p), marker)) continue;
                String rel = root.relativize(p).toString();
                names.add(rel.substring(0, rel.length() - 6).replace(File.separatorChar, '.'));
            }
            return names;
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read classes dir " + dir, e);
        }
    }

    private static boolean contains(byte[] data, byte[] marker) {
        outer:
        for (int i = 0; i <= data.length - marker.length; i++) {
            for (int j = 0; j < marker.length; j++) {
                if (data[i + j] != marker[j]) continue outer;
            }
            return true;
        }
        return false;
    }

    /** Calls the mod's @Mod.EventHandler methods that take this event; a failing handler is logged and the rest go on. */
    private static void callHandlers(LoadedMod mod, Object event) {
        Loader.instance().setActiveModContainer(mod);
        // getMethods lists public methods only, so non-public @EventHandler methods, which FML
        // makes accessible and calls, are skipped here.
        for (Method m : mod.mod.getClass().getMethods()) {
            if (!m.isAnnotationPresent(Mod.EventHandler.class)) continue;
            if (m.getParameterTypes().length != 1 || m.getParameterTypes()[0] != event.getClass()) continue;
            try {
                // FML would end loading with an error when a handler throws; here the loop carries
                // on with the other handlers and stages.
                m.invoke(mod.mod, event);
            } catch (InvocationTargetException e) {
                loadFailed(mod.modId + ": " + m.getName() + "(" + event.getClass().getSimpleName() + ") failed", e.getCause());
            } catch (IllegalAccessException e) {
                loadFailed(mod.modId + ": cannot call " + m.getName(), e);
            }
        }
    }

    private static void loadFailed(String what, Throwable e) {
        LOG.error(what, e);
        loadErrors.add(e);
    }

    // ---- integrated server and world ----

    private static void startServerAndJoin(Session session) {
        GameProfile profile = session.func_148256_e();
        // Unlike Minecraft, the integrated server has no thread of its own: its world and player
        // are built here under the SERVER side, and tick() runs it on this same thread after each
        // client tick.
        FMLCommonHandler.instance().runAs(Side.SERVER, () -> {
            serverWorld = new World(false);
            DimensionManager.setWorld(0, serverWorld);
            serverPlayer = new EntityPlayerMP(serverWorld, profile);
            serverPlayer.func_70012_b(0.5D, World.SPAWN_Y, 0.5D, 0.0F, 0.0F);
            serverWorld.func_72838_d(serverPlayer);
        });
        NetHandlerPlayClient connection = new NetHandlerPlayClient();
        WorldClient world = new WorldClient(connection);
        mc.func_71403_a(world);
        EntityClientPlayerMP player = new EntityClientPlayerMP(mc, world, session, connection, new StatFileWriter());
        player.func_70012_b(0.5D, World.SPAWN_Y, 0.5D, 0.0F, 0.0F);
        player.func_145769_d(serverPlayer.func_145782_y()); // the server's id for it, as the join tells the client
        world.func_72838_d(player);
        mc.field_71439_g = player;
        mc.field_71451_h = player;
        mc.field_71442_b = new PlayerControllerMP(mc);
        mc.integratedServerRunning = true;
        NetworkRegistry.serverPlayer = serverPlayer;
        NetworkRegistry.clientPlayer = player;
        post(FMLCommonHandler.instance().bus(), new FMLNetworkEvent.ClientConnectedToServerEvent());
        post(FMLCommonHandler.instance().bus(), new PlayerEvent.PlayerLoggedInEvent(serverPlayer));
        guarded("close screen", () -> mc.func_147108_a(null));
    }

    /** Leaves the world unless it was left already, and closes the window. */
    public static synchronized void stop() {
        if (!started) return;
        if (serverWorld != null) leaveWorld();
        if (window && Display.isCreated()) Display.destroy();
    }

    /** The client hears it disconnected, and the integrated server's world ends (its player stops ticking). */
    private static void leaveWorld() {
        post(FMLCommonHandler.instance().bus(), new FMLNetworkEvent.ClientDisconnectionFromServerEvent());
        NetworkRegistry.clientPlayer = null;
        NetworkRegistry.serverPlayer = null;
        DimensionManager.setWorld(0, null);
        mc.integratedServerRunning = false;
        serverWorld = null;
    }

    // ---- the loop ----

    /** Runs n game ticks, each followed by one render pass when there is a window. */
    public static synchronized void runTicks(int n) {
        for (int i = 0; i < n; i++) {
            tick();
            if (window) render(1.0F);
        }
    }

    /** One tick: client tick events around input, the HUD and the client world; then, unless the client left the world, the server's: the chat lines the client sent, and its world's tick. */
    private static void tick() {
        EventBus fml = FMLCommonHandler.instance().bus();
        post(fml, new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        guarded("input", mc::func_71407_l);
        if (mc.field_71456_v != null) guarded("hud tick", mc.field_71456_v::func_73831_a);
        EntityClientPlayerMP player = mc.field_71439_g;
        if (player != null && mc.field_71441_e != null) {
            post(fml, new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            guarded("client world tick", mc.field_71441_e::func_72939_s);
            if (mc.field_71452_i != null && !mc.func_147113_T()) guarded("particles", () -> mc.field_71452_i.func_78868_a());
            post(fml, new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        post(fml, new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        if (mc.field_71441_e == null && serverWorld != null) leaveWorld(); // the client went to the title screen
        if (serverWorld != null) {
            FMLCommonHandler.instance().runAs(Side.SERVER, () -> {
                post(fml, new TickEvent.PlayerTickEvent(TickEvent.Phase.START, serverPlayer));
                // The client's chat lines reach the server as plain strings, each through a new
                // NetHandlerPlayServer, rather than as packets.
                while (player != null && !player.field_71174_a.sentChatMessages.isEmpty()) {
                    String line = player.field_71174_a.sentChatMessages.remove(0);
                    guarded("chat", () -> new NetHandlerPlayServer(serverPlayer).receiveChat(line));
                }
                guarded("server world tick", serverWorld::func_72939_s);
                post(fml, new TickEvent.PlayerTickEvent(TickEvent.Phase.END, serverPlayer));
            });
        }
        ticks++;
    }

    /** One frame: render tick events around the entity renderer's frame (world, last pass, hand, HUD, open screen), then the window update. */
    private static void render(float partialTicks) {
        EventBus fml = FMLCommonHandler.instance().bus();
        post(fml, new TickEvent.RenderTickEvent(TickEvent.Phase.START));
        if (Display.wasResized()) mc.func_71370_a(Display.getWidth(), Display.getHeight());
        GL11.glViewport(0, 0, mc.field_71443_c, mc.field_71440_d);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        GuiScreen screen = mc.field_71462_r;
        if (screen != null) post(MinecraftForge.EVENT_BUS, new GuiScreenEvent(screen));
        guarded("frame", () -> mc.field_71460_t.func_78480_b(partialTicks));
        post(fml, new TickEvent.RenderTickEvent(TickEvent.Phase.END));
        Display.update();
    }

    private static void post(EventBus bus, Event event) {
        guarded(event.getClass().getSimpleName(), () -> bus.post(event));
    }

    /** Runs one step of the loop; a failure is logged the first time it is seen (then only counted) and the loop goes on. */
    private static void guarded(String what, Runnable step) {
        try {
            step.run();
        } catch (RuntimeException | LinkageError | AssertionError e) {
            StackTraceElement[] at = e.getStackTrace();
            String key = what + ": " + e + (at.length > 0 ? " at " + at[0] : "");
            Integer n = tickErrors.get(key);
            tickErrors.put(key, n == null ? 1 : n + 1);
            if (n == null) LOG.error("Error in " + what, e);
        }
    }

    // ---- for tests ----

    public static Minecraft minecraft() {
        return mc;
    }

    public static EntityPlayerMP serverPlayer() {
        return serverPlayer;
    }

    public static World serverWorld() {
        return serverWorld;
    }

    public static File gameDir() {
        return gameDir;
    }
}
