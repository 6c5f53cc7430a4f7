// Stand-in for Forge 1.7.10 net.minecraftforge.client.model.AdvancedModelLoader: loads a Wavefront .obj model (vertices, texture coords, normals, faces, groups) from the mod's assets.
package net.minecraftforge.client.model;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class AdvancedModelLoader {
    /** Reads "assets/<domain>/<path>" from the classpath; only .obj models are known. */
    public static IModelCustom loadModel(ResourceLocation resource) {
        // Forge opens the model through the game's resource manager; this stub reads the
        // classpath, so resource packs are not consulted, and .tcn models are refused.
        String path = resource.func_110623_a();
        if (!path.toLowerCase().endsWith(".obj")) throw new IllegalArgumentException("No model loader for " + resource);
        String name = "assets/" + resource.func_110624_b() + "/" + path;
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = AdvancedModelLoader.class.getClassLoader();
        InputStream in = cl.getResourceAsStream(name);
        if (in == null) throw new IllegalArgumentException("Model not found: " + resource);
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            return ObjModel.parse(r, resource.toString());
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read model " + resource, e);
        }
    }

    /** A parsed .obj model: each face holds indices into the vertex, texture coordinate and normal lists (-1 = none). */
    public static class ObjModel implements IModelCustom {
        public final List<float[]> vertices = new ArrayList<float[]>();
        public final List<float[]> textureCoords = new ArrayList<float[]>();
        public final List<float[]> normals = new ArrayList<float[]>();
        /** Faces by group name in file order; faces before any "g"/"o" line go to group "default". */
        public final Map<String, List<int[][]>> groups = new LinkedHashMap<String, List<int[][]>>();

        static ObjModel parse(BufferedReader r, String name) throws IOException {
            ObjModel m = new ObjModel();
            List<int[][]> current = null;
            String line;
            int lineNo = 0;
            while ((line = r.readLine()) != null) {
                lineNo++;
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] t = line.split("\\s+");
                try {
                    if (t[0].equals("v")) {
                        m.vertices.add(floats(t, 3));
                    } else if (t[0].equals("vt")) {
                        m.textureCoords.add(floats(t, 2));
                    } else if (t[0].equals("vn")) {
                        m.normals.add(floats(t, 3));
                    } else if (t[0].equals("g") || t[0].equals("o")) {
                        String group = t.length > 1 ? line.substring(line.indexOf(t[1])) : "default";
                        current = m.group(group);
                    } else if (t[0].equals("f")) {
                        if (t.length < 4) throw new IllegalArgumentException("face with fewer than 3 vertices");
                        int[][] face = new int[t.length - 1][];
                        for (int i = 1; i < t.length; i++) face[i - 1] = m.corner(t[i]);
                        if (current == null) current = m.group("default");
                        current.add(face);
                    }
                } catch (RuntimeException e) {
                    // Parse failures come out as IllegalArgumentException here, where Forge's .obj
                    // loader throws ModelFormatException.
                    throw new IllegalArgumentException("Bad model line " + lineNo + " in " + name + ": " + line, e);
                }
            }
            return m;
        }

        private List<int[][]> group(String name) {
            List<int[][]> g = groups.get(name);
            if (g == null) {
                g = new ArrayList<int[][]>();
                groups.put(name, g);
            }
            return g;
        }

        private static float[] floats(String[] t, int n) {
            float[] f = new float[n];
            for (int i = 0; i < n; i++) f[i] = Float.parseFloat(t[i + 1]);
            return f;
        }

        /** "v", "v/vt", "v//vn" or "v/vt/vn", 1-based or negative (relative to the end); checked against what was read so far. */
        private int[] corner(String s) {
            String[] p = s.split("/", -1);
            int[] c = {index(p[0], vertices.size()), -1, -1};
            if (p.length > 1 && !p[1].isEmpty()) c[1] = index(p[1], textureCoords.size());
            if (p.length > 2 && !p[2].isEmpty()) c[2] = index(p[2], normals.size());
            return c;
        }

        private static int index(String s, int size) {
            int i = Integer.parseInt(s);
            int idx = i < 0 ? size + i : i - 1;
            if (idx < 0 || idx >= size) throw new IndexOutOfBoundsException("index " + i + " of " + size);
            return idx;
        }

        @Override
        public void renderAll() {
            for (List<int[][]> g : groups.values()) draw(g);
        }

        @Override
        public void renderOnly(String... groupNames) {
            for (Map.Entry<String, List<int[][]>> g : groups.entrySet()) {
                for (String n : groupNames) {
                    if (n.equalsIgnoreCase(g.getKey())) draw(g.getValue());
                }
            }
        }

        @Override
        public void renderPart(String partName) {
            renderOnly(partName);
        }

        @Override
        public void renderAllExcept(String... excludedGroupNames) {
            List<String> excluded = new ArrayList<String>();
            for (String n : excludedGroupNames) excluded.add(n.toLowerCase());
            for (Map.Entry<String, List<int[][]>> g : groups.entrySet()) {
                if (!excluded.contains(g.getKey().toLowerCase())) draw(g.getValue());
            }
        }

        /** Draws the faces as GL polygons; without a window (no GL context) there is nothing to draw on. */
        private void draw(List<int[][]> faces) {
            // Forge draws through the Tessellator; this stub calls GL directly and draws nothing
            // when no display is ready.
            if (!Minecraft.isDisplayReady()) return;
            for (int[][] face : faces) {
                GL11.glBegin(face.length == 3 ? GL11.GL_TRIANGLES : face.length == 4 ? GL11.GL_QUADS : GL11.GL_POLYGON);
                for (int[] c : face) {
                    if (c[2] >= 0) {
                        float[] n = normals.get(c[2]);
                        GL11.glNormal3f(n[0], n[1], n[2]);
                    }
                    if (c[1] >= 0) {
                        float[] uv = textureCoords.get(c[1]);
                        GL11.glTexCoord2f(uv[0], 1 - uv[1]);
                    }
                    float[] v = vertices.get(c[0]);
                    GL11.glVertex3f(v[0], v[1], v[2]);
                }
                GL11.glEnd();
            }
        }
    }
}
