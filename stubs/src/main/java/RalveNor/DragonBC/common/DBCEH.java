// Stand-in for the add-on's RalveNor.DragonBC.common.DBCEH: its client effect mode (3 hides damage numbers).
package RalveNor.DragonBC.common;

public class DBCEH {
    public static int kisnsMd;
}
