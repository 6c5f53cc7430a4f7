// Stand-in for Minecraft 1.7.10 net.minecraft.scoreboard.ScoreObjective: a named scoreboard objective.
package net.minecraft.scoreboard;

public class ScoreObjective {
    private final String name;
    private String displayName;

    public ScoreObjective(String name) {
        this.name = name;
        this.displayName = name;
    }
}
