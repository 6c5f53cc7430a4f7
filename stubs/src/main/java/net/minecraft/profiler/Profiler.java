// Stand-in for Minecraft 1.7.10 net.minecraft.profiler.Profiler: a stack of named timing sections (timed only while enabled).
package net.minecraft.profiler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Profiler {
    public boolean field_76327_a;
    private final List<String> sectionList = new ArrayList<String>();
    private final List<Long> timestampList = new ArrayList<Long>();
    private final Map<String, Long> profilingMap = new HashMap<String, Long>();
    private String profilingSection = "";

    public void func_76320_a(String name) {
        if (!field_76327_a) return;
        if (profilingSection.length() > 0) profilingSection = profilingSection + ".";
        profilingSection = profilingSection + name;
        sectionList.add(profilingSection);
        timestampList.add(System.nanoTime());
    }

    public void func_76319_b() {
        if (!field_76327_a || timestampList.isEmpty()) return;
        // A section slower than a tenth of a second passes without notice here, while Minecraft
        // logs a warning about it.
        long elapsed = System.nanoTime() - timestampList.remove(timestampList.size() - 1);
        sectionList.remove(sectionList.size() - 1);
        Long total = profilingMap.get(profilingSection);
        profilingMap.put(profilingSection, (total == null ? 0L : total) + elapsed);
        profilingSection = sectionList.isEmpty() ? "" : sectionList.get(sectionList.size() - 1);
    }

    public void func_76318_c(String name) {
        func_76319_b();
        func_76320_a(name);
    }
}
