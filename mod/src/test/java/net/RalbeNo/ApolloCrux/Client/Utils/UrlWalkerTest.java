/*
 * Starts the game and polls every 50 ms, for at most 20 seconds, until the fetches begun at start
 * have filled in the event and version fields of the two Main classes, then checks the values
 * read. Each test calls Launch.start itself. A serverVersion of "2.0" counts as not fetched yet.
 */
package net.RalbeNo.ApolloCrux.Client.Utils;

import static org.junit.Assert.assertEquals;

import java.io.File;

import net.minecraft.launchwrapper.Launch;

import org.junit.Test;

/** The start fetches the event info and the version info from the web stand-in (stubs/web). */
public class UrlWalkerTest {

    @Test
    public void startFetchesEventAndVersionInfo() throws Exception {
        Launch.start(new File("target/classes"), true);
        // After 20 seconds the loop ends without the data, and the assertions below then fail.
        long end = System.currentTimeMillis() + 20000;
        while ((net.RalbeNo.ApolloCrux.Bridge.Main.eventName == null || net.RalbeNo.ApolloCrux.Client.Main.serverVersion.equals("2.0"))
                && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        // eventName holds a comma-separated list, while getEventName(false) gives only its first
        // entry.
        assertEquals("Jolly Jamboree,Spooky Season", net.RalbeNo.ApolloCrux.Bridge.Main.eventName);
        assertEquals("Goku", net.RalbeNo.ApolloCrux.Bridge.Main.eventChallenger);
        assertEquals("Jolly Jamboree", UrlWalker.getEventName(false));
        assertEquals("2.0.0", net.RalbeNo.ApolloCrux.Client.Main.serverVersion);
        assertEquals(1, net.RalbeNo.ApolloCrux.Client.Main.serverBuild);
    }

    @Test
    public void aReleaseBuildReadsTheReleaseVersionInfo() throws Exception {
        Launch.start(new File("target/classes"), true);
        long end = System.currentTimeMillis() + 20000;
        while (net.RalbeNo.ApolloCrux.Client.Main.serverVersion.equals("2.0") && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        String serverVersion = net.RalbeNo.ApolloCrux.Client.Main.serverVersion;
        int serverBuild = net.RalbeNo.ApolloCrux.Client.Main.serverBuild;
        // With devBuild false the version fetch reads the release info; the finally block restores
        // devBuild, the version and the build.
        net.RalbeNo.ApolloCrux.Client.Main.devBuild = false;
        try {
            // Called directly on this thread, so the fields are set by the time it returns.
            UrlWalker.getVersionInfoThread();
            assertEquals("1.9.0", net.RalbeNo.ApolloCrux.Client.Main.serverVersion);
            assertEquals(0, net.RalbeNo.ApolloCrux.Client.Main.serverBuild);
        } finally {
            net.RalbeNo.ApolloCrux.Client.Main.devBuild = true;
            net.RalbeNo.ApolloCrux.Client.Main.serverVersion = serverVersion;
            net.RalbeNo.ApolloCrux.Client.Main.serverBuild = serverBuild;
        }
    }

    @Test
    public void theNewsStartsAtItsFirstEntryAndHoldsForTwoSeconds() throws Exception {
        Launch.start(new File("target/classes"), true);
        long end = System.currentTimeMillis() + 20000;
        while (UrlWalker.newsText == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        // The fetched news is replaced with two entries, so the rolling order is known.
        UrlWalker.newsList.clear();
        UrlWalker.newsList.add(new String[] {"first", "https://links.example/1", null});
        UrlWalker.newsList.add(new String[] {"second", "https://links.example/2", null});
        UrlWalker.rollNews(true);
        assertEquals("first", UrlWalker.newsText);
        // Rolled again at once, well inside the two seconds it holds, the text stays on the first
        // entry.
        UrlWalker.rollNews(false);
        assertEquals("first", UrlWalker.newsText);
    }
}
