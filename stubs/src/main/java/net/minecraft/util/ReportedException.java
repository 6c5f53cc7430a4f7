// Stand-in for Minecraft 1.7.10 net.minecraft.util.ReportedException: an unchecked exception carrying a crash report.
package net.minecraft.util;

import net.minecraft.crash.CrashReport;

/**
 * Minecraft's class also gives the report back through a getter; this stub stores it with no way
 * to read it.
 */
public class ReportedException extends RuntimeException {
    private final CrashReport theReportedExceptionCrashReport;

    public ReportedException(CrashReport report) {
        super(report.func_71501_a(), report.func_71505_b());
        this.theReportedExceptionCrashReport = report;
    }

}
