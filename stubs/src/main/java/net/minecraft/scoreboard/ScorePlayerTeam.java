// Stand-in for Minecraft 1.7.10 net.minecraft.scoreboard.ScorePlayerTeam: a team whose prefix and suffix frame its members' names.
package net.minecraft.scoreboard;

public class ScorePlayerTeam {
    private final String name;
    private String prefix = "";
    private String suffix = "";

    public ScorePlayerTeam(String name) {
        this.name = name;
    }

    public void func_96666_b(String prefix) {
        // Null is kept here, while Minecraft rejects a null prefix or suffix.
        this.prefix = prefix;
    }

    public void func_96662_c(String suffix) {
        this.suffix = suffix;
    }

    public String func_142053_d(String playerName) {
        return prefix + playerName + suffix;
    }

    public static String func_96667_a(ScorePlayerTeam team, String playerName) {
        return team == null ? playerName : team.func_142053_d(playerName);
    }
}
