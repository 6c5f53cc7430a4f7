/*
 * Loads one keyframe animation from JSON and writes its loop flag, length, type and per-bone
 * keyframes into an AnimationUtils instance under one identifier. Before parsing, loadAnimation
 * fills a static cache of JSON text keyed by the path tail after "Animations" or "animations".
 * Files under the working directory's config folder are read on every load, and the packaged
 * animations folder is read once. The chosen animation is walked from bones to rotation, position
 * and scale channels and then to keyframes, each becoming {time, x, y, z} with its time divided by
 * the speed. Per-bone state lives in currentPart and the three lists, so each bone is finished
 * before the next starts.
 */
package net.RalbeNo.ApolloCrux.Client.Utils;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.stream.Stream;

import net.RalbeNo.ApolloCrux.Client.Utils.Combat.CombatKiUtils;

public class AnimationParser {
    static boolean debugLoad = false;
    static boolean debugLoadDetail = false;
    static boolean debugDetail = false;
    /**
     * Bone name whose keyframe input is printed; while null, equalsIgnoreCase matches no bone.
     */
    static String debugPart = null;
    AnimationUtils animationUtils = null;
    String identifier;
    String animationName;
    String filePath;
    double animationSpeed;
    String currentPart = null;
    String currentType = null;

    /**
     * Keyframes of the bone being parsed, one list per channel; cleared at each new bone and
     * copied to AnimationUtils after every added keyframe.
     */
    ArrayList<double[]> animationRotations = new ArrayList<>();
    ArrayList<double[]> animationPositions = new ArrayList<>();
    ArrayList<double[]> animationScaling = new ArrayList<>();

    public AnimationParser(AnimationUtils animationUtils, String identifier, String animationName, double animationSpeed, String filePath) {
        this.animationUtils = animationUtils;
        this.identifier = identifier;
        this.animationName = animationName;
        this.animationSpeed = animationSpeed;
        this.filePath = filePath;
    }

    /**
     * The identifier's maps are initialised and the cache filled before parsing; a cache miss
     * falls back to reading filePath as a resource. Name and progress 0 are set afterwards even
     * when the JSON has no "animations" node, and IOException is rethrown unchecked.
     */
    public void loadAnimation() {
        animationUtils.initializeAnimationHashMap(identifier);
        initializeAnimationFiles();
        try {
            String cacheKey = getCacheKey(filePath);
            String jsonText = cachedAnimations.containsKey(cacheKey) ? cachedAnimations.get(cacheKey) : getJsonText(filePath,null);

            if (debugLoad) System.out.println("loadAnimation: \"" + animationName + "\" for: " + animationUtils.entity.func_70005_c_() + " identifier: " + identifier);
            if (debugLoad) System.out.println("filePath: \"" + filePath + "'");
            if (debugLoadDetail) System.out.println("speed: " + animationSpeed);
            ObjectMapper mapper = new ObjectMapper();
            JsonNode node = mapper.readTree(jsonText);
            if (node.has("animations")) {
                JsonNode animations = node.get("animations");
                animationsParser(animations);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        animationUtils.setAnimationName(identifier, animationName);
        animationUtils.setAnimationProgress(identifier, 0.0D);
    }


    /**
     * Takes the first entry whose name matches animationName ignoring case, or else the last
     * entry: with "walk", "run", "jump", the name "run" picks run and "fly" picks jump.
     */
    void animationsParser(JsonNode animations) {
        Iterator<String> iterator = animations.fieldNames();
        while(iterator.hasNext()){
            String name = iterator.next();
            JsonNode animation = animations.get(name);

            // The last animation in the file is used when no name matches
            boolean isTargetAnimation = !iterator.hasNext() || animationName.equalsIgnoreCase(name);
            if (!isTargetAnimation) {
                continue;
            }

            if (debugLoadDetail) System.out.println("targetAnimation: \"" + name + "\" found");


            // asText gives "true" or "false" for JSON booleans; "hold_on_last_frame" and any other
            // text that is not "true" end up as no loop.
            String loop = animation.has("loop") ? animation.get("loop").asText() : "false";
            if(loop.contains("hold_on_last_frame")) loop = "false";
            animationUtils.setAnimationDoesLoop(identifier, Boolean.parseBoolean(loop));
            if (debugLoadDetail) System.out.println("- animationLoop: " + loop);

            double animation_length = animation.has("animation_length") ? animation.get("animation_length").asDouble() : 0.0D;
            // Length is scaled by speed: 2.0 seconds at speed 2.0 is stored as 1.0.
            animationUtils.setAnimationLength(identifier, animation_length / animationSpeed);
            if (debugLoadDetail) System.out.println("- animationLength: " + animationUtils.getAnimationLength(identifier) + " from: (" + animation_length + " / " + animationSpeed + ")");

            // "pose" when the name contains idlePose, or when CombatKiUtils accepts it and it
            // contains FireHold; otherwise the type is null.
            String animationType = ((animationName.contains("idlePose")) || (CombatKiUtils.checkAnimation(animationName) && animationName.contains("FireHold"))) ? "pose" : null;
            animationUtils.setAnimationType(identifier, animationType);
            if (debugLoadDetail) System.out.println("- animationType: " + animationUtils.getAnimationType(identifier));

            JsonNode bones = animation.get("bones");
            if (bones != null) bonesParser(bones);
            // Cleared so no bone name outlives this animation's bone walk.
            currentPart = null;
            break;
        }
    }

    /**
     * Each bone resets the three lists, so keyframe counts restart per bone. A bone named "camera"
     * in any case also flags the camera and queues a cinematic, after its channels are parsed.
     */
    void bonesParser(JsonNode bones) {
        Iterator<String> iterator = bones.fieldNames();
        while(iterator.hasNext()){
            String modelPart = iterator.next();
            JsonNode bone = bones.get(modelPart);

            currentPart = modelPart;
            animationRotations.clear();
            animationPositions.clear();
            animationScaling.clear();

            if(modelPart.equalsIgnoreCase(debugPart)) {
                System.out.println("debugPart detected: " + modelPart);
            }
            if (debugDetail) System.out.println("part: " + modelPart);

            axisParser(bone, "rotation", 0);
            axisParser(bone, "position", 1);
            axisParser(bone, "scale", 2);
            if (modelPart.equalsIgnoreCase("camera")) {
                animationUtils.setAnimationCamera(identifier, true);
                CinematicUtils.queueCinematic(animationUtils.entity);
            }
        }
    }

    /**
     * typeInt 0, 1 and 2 stand for rotation, position and scale; the same index picks the list,
     * the AnimationUtils map and the slot in the bone's keyFrameList entry.
     */
    void axisParser(JsonNode bone, String type, int typeInt) {
        if (bone.has(type)) {
            JsonNode axis = bone.get(type);
            frameParser(axis, typeInt);
        }
    }

    /**
     * A channel is either an object keyed by time strings or a bare [x, y, z] array, which becomes
     * a single keyframe at time 0.0. Object values that are not arrays are skipped in
     * frameParserArray.
     */
    void frameParser(JsonNode axis, int typeInt) {
        if (debugDetail) System.out.println("axis: " + axis + "\n" + axis.size() + " isArray: " + axis.isArray());
        if (!axis.isArray()) {
            Iterator<String> iterator = axis.fieldNames();
            while(iterator.hasNext()) {
                String frame = iterator.next();
                JsonNode frameData = axis.get(frame);
                frameParserArray(frameData, frame, typeInt);
            }
        } else {
            frameParserArray(axis, "0.0", typeInt);
        }
    }

    void frameParserArray(JsonNode frameData, String frame, int typeInt) {
        if (frameData.isArray()) {
            ArrayNode frameDataArray = (ArrayNode) frameData;
            // The time key is divided by speed: "1.5" at speed 0.5 becomes 3.0. Only the first
            // three array elements are read.
            double frameTime = Double.parseDouble(frame) / animationSpeed;
                double axisX = frameDataArray.get(0).doubleValue();
                double axisY = frameDataArray.get(1).doubleValue();
                double axisZ = frameDataArray.get(2).doubleValue();

                // Index of the keyframe about to be added, used only in the debug line.
                int keyFrame = (typeInt == 0) ? animationRotations.size() : (typeInt == 1) ? animationPositions.size() : (typeInt == 2) ? animationScaling.size() : 0;
                if (debugDetail) System.out.println("#" + keyFrame + " | axis: " + typeInt + " | frame: " + frame + " / " + animationSpeed + " = " + frameTime + " | x: " + axisX + " | y: " + axisY + " | z: " + axisZ);

                double[] keyFrameArray = new double[]{frameTime, axisX, axisY, axisZ};
                frameParserInput(keyFrameArray, typeInt);
        }
    }

    /**
     * Appends the keyframe to the current channel and hands AnimationUtils a copy of the whole
     * list. The bone's slot typeInt is then set to {0, count}. For the third rotation keyframe of
     * a bone, slot 0 becomes {0, 3}. Because this is rewritten per keyframe, the final value
     * reflects the channel's full count.
     */
    void frameParserInput(double[] input, int typeInt) {
        int keyFrame = 0;
        int keyFrameLimit = 0;
        // Requires an entry for identifier and currentPart with at least typeInt + 1 slots, since
        // set() replaces rather than adds.
        ArrayList<int[]> keyFrameArray = animationUtils.keyFrameList.get(identifier).get(currentPart);
        ArrayList<double[]> animationTarget = (typeInt == 0) ? animationRotations : (typeInt == 1) ? animationPositions : animationScaling;
        HashMap<String,HashMap<String,ArrayList<double[]>>> keyFrameTarget = (typeInt == 0) ? animationUtils.keyFrameRotations : (typeInt == 1) ? animationUtils.keyFramePositions : animationUtils.keyFrameScaling;
        animationTarget.add(input);
        // The copy, not the reused list, is passed, so clearing at the next bone cannot reach the
        // list AnimationUtils received.
        ArrayList<double[]> newInput = new ArrayList<>(animationTarget);
        keyFrameTarget.put(identifier, animationUtils.parseHashHashHash(identifier, currentPart, typeInt, newInput));

        // The count is read back from what AnimationUtils now holds for this bone.
        keyFrameLimit = keyFrameTarget.get(identifier).get(currentPart).size();
        int[] keyFrameEntry = new int[] {keyFrame, keyFrameLimit};

        if (currentPart.equalsIgnoreCase(debugPart)) {
            System.out.println("frameParserInput: typeInt: " + typeInt + " | keyFrame: " + keyFrame + " - " + keyFrameLimit + " | " + Arrays.toString(input));
        }

        keyFrameArray.set(typeInt, new int[] {keyFrame, keyFrameLimit});
        animationUtils.keyFrameList.put(identifier, animationUtils.parseHashHashHash2(identifier, currentPart, 3, keyFrameArray));
    }


    /**
     * Shared by every parser instance; keys come from getCacheKey, so a disk file and a packaged
     * file with the same tail share one entry.
     */
    static HashMap<String, String> cachedAnimations = new HashMap<>();
    static boolean hasCached = false;
    /**
     * Disk entries are read first and always stored, and packaged entries are added only for
     * missing keys, so disk files win. hasCached limits the packaged scan to the first successful
     * load.
     */
    void initializeAnimationFiles() {
        String filePath = System.getProperty("user.dir") + "/config/Apollo/Animations/";
        readAnimationFiles(new File(filePath));

        if(hasCached) return;

        URL jarUrl = getClass().getProtectionDomain().getCodeSource().getLocation();
        // A code source ending in "/" is a classes directory, not a jar: it is listed from disk.
        try (FileSystem fileSystem = jarUrl.getPath().endsWith("/") ? null : FileSystems.newFileSystem(Paths.get(jarUrl.toURI()), (ClassLoader) null)) {
            if (fileSystem == null) readAnimationPath(new File(jarUrl.toURI()), "assets/dbapollo/models/animations/");
            else readAnimationPath(fileSystem,"assets/dbapollo/models/animations/");
            // Set only after the scan completes; an exception leaves it false.
            hasCached = true;
        } catch (IOException | URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Walks a folder inside the jar file system and caches each .json entry under its class path
     * name.
     */
    void readAnimationPath(final FileSystem fileSystem, final String filePath) {
        final Path path = fileSystem.getPath(filePath);
        try (Stream<Path> paths = Files.list(path)) {
            paths.forEach(subPath -> {
                String entryPath = subPath.toAbsolutePath().toString();

                if (entryPath.endsWith("/")) {
                    // If the current entry is a directory, recursively read it
                    readAnimationPath(fileSystem, entryPath);
                } else {
                    // If the current entry is a file, process it
                    if (entryPath.endsWith(".json")) {
                        // Remove leading slash if present
                        if (entryPath.startsWith("/")) {
                            entryPath = entryPath.substring(1);
                        }
                        // Add to hashmap only if the key doesn't already exist
                        cacheAnimationFile(entryPath, null);
                    }
                }
            });
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    void readAnimationPath(final File root, final String filePath) {
        // Same walk on disk: directories recurse with a trailing "/", files keep their class path name.
        for (File listFile : new File(root, filePath).listFiles()) {
            String entryPath = filePath + listFile.getName();
            if (listFile.isDirectory()) readAnimationPath(root, entryPath + "/");
            else if (entryPath.endsWith(".json")) cacheAnimationFile(entryPath, null);
        }
    }
    /**
     * Recursive walk of the config folder. Every regular file is cached regardless of extension,
     * and a missing folder is neither file nor directory, so nothing happens.
     */
    void readAnimationFiles(File file) {
        if (file.isFile()) {
            cacheAnimationFile(file.toString(), file);
        } else if (file.isDirectory()) {
            for (File listFile : file.listFiles()) {
                readAnimationFiles(listFile);
            }
        }
    }

    /**
     * A file from disk always replaces the entry; a packaged resource is stored only when the key
     * is absent.
     */
    void cacheAnimationFile(String filePath, File file) {
        String cacheKey = getCacheKey(filePath);
        boolean containsKey = cachedAnimations.containsKey(cacheKey);
        if(!containsKey || file != null)
            cachedAnimations.put(cacheKey, getJsonText(filePath, file));
    }
    /**
     * "...\config\Apollo\Animations\npc\walk.json" becomes "/npc/walk.json", and
     * "assets/dbapollo/models/animations/npc/walk.json" gives the same key. A path containing
     * neither word is returned unchanged.
     */
    String getCacheKey(String filePath) {
        if(filePath.contains("Animations")) filePath = filePath.split("Animations")[1].replace("\\","/");
        if(filePath.contains("animations")) filePath = filePath.split("animations")[1];
        return filePath;
    }
    /**
     * Reads the File when given, otherwise the named resource through FileWalker, and stores the
     * tree's toString, so the cache holds re-serialised JSON rather than the raw file text.
     */
    String getJsonText(String filePath, File file) {
        String jsonText = "";
        try {
            ObjectMapper mapper = new ObjectMapper();
            JsonNode node = null;
            if(file != null) node = mapper.readTree(file);
            else node = mapper.readTree(FileWalker.getFileFromResourceAsStream(filePath));
            jsonText = node.toString();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return jsonText;
    }
}
