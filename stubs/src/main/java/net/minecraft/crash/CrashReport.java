// Stand-in for Minecraft 1.7.10 net.minecraft.crash.CrashReport: a description and the throwable that caused a crash.
package net.minecraft.crash;

public class CrashReport {
    private final String description;
    private final Throwable cause;

    public CrashReport(String description, Throwable cause) {
        this.description = description;
        this.cause = cause;
    }

    /**
     * Always builds a new report; Minecraft instead returns the report already carried by a
     * ReportedException cause.
     */
    public static CrashReport func_85055_a(Throwable cause, String description) {
        return new CrashReport(description, cause);
    }

    public String func_71501_a() {
        return description;
    }

    public Throwable func_71505_b() {
        return cause;
    }
}
