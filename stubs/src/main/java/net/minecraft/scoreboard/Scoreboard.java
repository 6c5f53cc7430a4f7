// Stand-in for Minecraft 1.7.10 net.minecraft.scoreboard.Scoreboard: teams with their members, and objectives shown in display slots.
package net.minecraft.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, ScorePlayerTeam> teams = new HashMap<String, ScorePlayerTeam>();
    private final Map<String, ScorePlayerTeam> teamMemberships = new HashMap<String, ScorePlayerTeam>();
    private final ScoreObjective[] objectiveDisplaySlots = new ScoreObjective[3];

    public ScorePlayerTeam func_96527_f(String name) {
        ScorePlayerTeam team = new ScorePlayerTeam(name);
        // An existing team of that name is replaced here, while Minecraft throws
        // IllegalArgumentException instead.
        teams.put(name, team);
        return team;
    }

    public boolean func_151392_a(String player, String teamName) {
        ScorePlayerTeam team = teams.get(teamName);
        if (team == null) return false;
        teamMemberships.put(player, team);
        return true;
    }

    public ScorePlayerTeam func_96509_i(String player) {
        return teamMemberships.get(player);
    }

    public void func_96530_a(int slot, ScoreObjective objective) {
        objectiveDisplaySlots[slot] = objective;
    }

    public ScoreObjective func_96539_a(int slot) {
        return objectiveDisplaySlots[slot];
    }
}
