// Stand-in for the add-on's RalveNor.JRMCore.JRMCoreHDBC: the action menu state (0 close, 1 open, 2 refresh an open menu).
package RalveNor.JRMCore;

public class JRMCoreHDBC {
    static boolean actionMenuOpen;
    static int actionMenuRefreshes;

    public static void actionMenuToggle(int mode) {
        if (mode == 2) {
            if (actionMenuOpen) actionMenuRefreshes++;
        } else {
            actionMenuOpen = mode == 1;
        }
    }
}
