/*
 * Fetches text files published online and turns them into client state: version and build,
 * change-log rows with box sizes, rotating news, text blocks for news, updates, videos and
 * surveys, the billboard line and the server list. Each public check method only creates and
 * starts a MultiThread with a label, while the matching ...Thread method reads through
 * BridgeUtils.readUrl and writes static fields here or in InfoHandler. getVersionInfoThread fills
 * changeLogs through checkChangeLog and fills newsList, then calls rollNews and has FileWalker
 * download queued files. openUrl hands a link to the desktop's browser.
 */
package net.RalbeNo.ApolloCrux.Client.Utils;

import java.awt.Desktop;
import java.io.BufferedReader;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Client.Events.MultiThread;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.minecraft.util.Util;

public class UrlWalker {

    static String curVersion = FileWalker.fileURL + "versionInfo.txt";
    
    static String newsURL = FileWalker.fileURL + "newsInfo.txt";

    static String updatesURL = FileWalker.fileURL + "updateInfo.txt";

    static String videosURL = FileWalker.fileURL + "videosInfo.txt";

    static String surveysURL = "https://paste.example/raw/surveys";

    static String serversURL = FileWalker.fileURL + "serverInfo.txt";
    
    static String changeLogURL = FileWalker.fileURL + "changeLog.txt";

    static String[] updateRunCount = {
            "https://paste.example/raw/runcount1",
            "https://paste.example/raw/runcount2"
    };

    static String billboardURL = FileWalker.fileURL + "billboardInfo.txt";

    public static String youtubeUrl = "https://links.example/youtube";

    public static String twitterUrl = "https://links.example/twitter";

    public static String blueskyUrl = "https://bsky.example/profile/network";

    public static String discordUrl = "https://links.example/discord";

    public static String shopUrl = "https://links.example/store";

    public static String sheetUrl = "http://links.example/sheet";


    /**
     * Starts only the news, updates and server fetches; the other fetches have their own starters.
     */
    public static void checkUrls() {
        checkNews();
        checkUpdates();
        checkServers();
    }

    public static void getVersionInfo() {
        MultiThread thread = new MultiThread("getVersionInfo");

        thread.start();
    }

    public static void getVersionInfoThread() {
        // Only the change log is cleared per run; news entries keep being appended to newsList.
        changeLogs.clear();
        int type = 0;
        try {
            // A developer build reads versionInfoTesting.txt, a release build versionInfo.txt.
            boolean testing = Main.devBuild;
            BufferedReader reader = BridgeUtils.readUrl(curVersion.replace(".txt", (testing ? "Testing.txt" : ".txt")));
            String line;
            int lineCount = 0;
            while ((line = reader.readLine()) != null) {
                // a "~" line starts the next section: version, change log, news
                if (line.equals("~")) {
                    type++;
                    continue;
                }

                if (type == 0) {
                    // A line such as "v1.2.b34" gives serverVersion "1.2" and serverBuild 34.
                    // split takes a regex, so ".b" matches any character followed by b.
                    Main.serverVersion = line.split("v")[1].split(".b")[0];
                    Main.serverBuild = Integer.parseInt(line.split(".b")[1]);
                } else if (type == 1){
                    checkChangeLog(line);
                } else if (type == 2){
                    // News lines are url~text or url~text~thumbnail, stored as {text, url,
                    // thumbnail} with null when the third part is absent; a given thumbnail is
                    // queued for download.
                    String[] array = line.split("~");

                    String newsText = array[1];
                    String newsUrl = array[0];
                    String newsThumbnail = array.length >= 3 ? array[2] : null;

                    String[] entry = new String[] {newsText, newsUrl, newsThumbnail};

                    newsList.add(entry);
                    if (newsThumbnail != null)
                        FileWalker.downloadList.add(newsThumbnail);
                }

                lineCount++;
            }
            // Reached only after the whole file was read: the billboard image is queued,
            // rollNews(true) shows the current entry without advancing, and the queued files are
            // downloaded.
            FileWalker.downloadList.add("billboardUpdate.png");
            rollNews(true);
            FileWalker.downloadFilesFromURL();
        } catch (IOException e) {
            e.printStackTrace(System.out);
        }
        // Runs even after an IOException, adding 4 to both heights.
        changeLogsTextBoxY += 4;
        changeLogsTextBoxYReal += 4;
    }

    public static String newsText = null;

    public static String newsUrl = null;

    public static String newsImage = null;

    /**
     * Entries of {text, url, thumbnail}; newsEntry indexes the one on show, and newsTime holds
     * when it last changed.
     */
    static ArrayList<String[]> newsList = new ArrayList<>();

    static int newsEntry = 0;

    static long newsTime = 0;

    public static void rollNews (boolean first) {
        // Calls within 2000 ms of newsTime change nothing, except the first.
        if (!first && BridgeUtils.getTimeSince(newsTime) < 2000L) {
            return;
        }
        newsTime = System.currentTimeMillis();
        // The index advances on each later call. With 3 entries, 2 becomes 3 and wraps to 0.
        // An empty list keeps the previous news fields.
        if (!first) {
            newsEntry++;
        }
        if (newsEntry >= newsList.size()) {
            newsEntry = 0;
        }
        if (!newsList.isEmpty()) {
            String[] entry = newsList.get(newsEntry);

            newsText = entry[0];

            newsUrl = entry[1];

            newsImage = entry[2];
        }
    }

    /**
     * One inner list per change-log line, one string per ~-separated row. X tracks the widest row,
     * Y the height of the first changeLogsDefaultShow groups, and YReal the height of all rows, at
     * 9 per row.
     */
    public static ArrayList<ArrayList<String>> changeLogs = new ArrayList<>();

    public static double changeLogsTextBoxX = 0;

    public static double changeLogsTextBoxY = 0;

    public static double changeLogsTextBoxYReal = 0;

    public static double changeLogsScroll = 0;

    public static double changeLogsDefaultShow = 4;
    
    /**
     * Lines without "~" are ignored. The local list shadows the static one, hence the UrlWalker
     * qualifier. split drops trailing empty pieces, so "a~b~" gives two rows.
     */
    public static void checkChangeLog(String line) {
        if (line.contains("~")) {
            ArrayList<String> changeLogs = new ArrayList<>();

            String[] lineArray = line.split("~");

            for (int i = 0; i < lineArray.length; i++) {
                String text = lineArray[i];

                changeLogs.add(text);

                // Width grows only for a row longer than X / 0.7: with X = 9, a 12-character row
                // gives 8.4 and is skipped, while a 13-character row gives 9.1 and sets X to 13.
                if ((text.length()) * .7 > changeLogsTextBoxX){
                    changeLogsTextBoxX = text.length();
                }

                // Size is checked before this group is added, so with the default of 4 the fourth
                // group's rows still count and later groups add only to YReal.
                if (UrlWalker.changeLogs.size() < changeLogsDefaultShow) {
                    changeLogsTextBoxY += 9;
                }

                changeLogsTextBoxYReal += 9;
            }
            UrlWalker.changeLogs.add(changeLogs);
        }
    }
    
    public static void checkNews() {
        MultiThread thread = new MultiThread("getNewsInfo");

        thread.start();
    }

    /**
     * Lines longer than 3 characters are kept; in a run of shorter lines only the first is kept.
     * Lines are joined with the two characters "/n", not a newline, so "abcd", "", "", "efgh"
     * gives "abcd/n/nefgh/n". Reading stops once more than 256 lines are kept. On an exception,
     * InfoHandler.news keeps its old value.
     */
    public static void checkNewsThread() {
        StringBuilder content = new StringBuilder();
        int empty = 0;
        int count = 0;
        try {
            BufferedReader reader = BridgeUtils.readUrl(newsURL);
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.length() > 3) {
                    content.append(line.replaceAll(" ", " ")).append("/n");
                    count++;
                    empty = 0;
                } else {
                    if (empty < 1) {
                        content.append(line.replaceAll(" ", " ")).append("/n");
                        count++;
                    }
                    empty++;
                }
                if (count > 256){
                    break;
                }
            }
            InfoHandler.news = content.toString();

            reader.close();
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    public static void checkUpdates() {
        MultiThread thread = new MultiThread("getUpdateInfo");

        thread.start();
    }

    /**
     * Same filtering and "/n" joining as checkNewsThread, stopping after more than 256 kept lines.
     */
    public static void checkUpdatesThread() {
        StringBuilder content = new StringBuilder();
        int empty = 0;
        int count = 0;
        try {
            BufferedReader reader = BridgeUtils.readUrl(updatesURL);
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.length() > 3) {
                    content.append(line.replaceAll(" ", " ")).append("/n");
                    count++;
                    empty = 0;
                } else {
                    if (empty < 1) {
                        content.append(line.replaceAll(" ", " ")).append("/n");
                        count++;
                    }
                    empty++;
                }
                if (count > 256){
                    break;
                }
            }
            InfoHandler.updates = content.toString();

            reader.close();
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    public static void checkVideos() {
        MultiThread thread = new MultiThread("getVideoInfo");

        thread.start();
    }

    /**
     * Same as checkNewsThread, but stops once more than 18 lines are kept, so at most 19 reach
     * InfoHandler.videos.
     */
    public static void checkVideosThread() {
        StringBuilder content = new StringBuilder();
        int empty = 0;
        int count = 0;
        try {
            BufferedReader reader = BridgeUtils.readUrl(videosURL);
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.length() > 3) {
                    content.append(line.replaceAll(" ", " ")).append("/n");
                    count++;
                    empty = 0;
                } else {
                    if (empty < 1) {
                        content.append(line.replaceAll(" ", " ")).append("/n");
                        count++;
                    }
                    empty++;
                }
                if (count > 18){
                    break;
                }
            }
            InfoHandler.videos = content.toString();

            reader.close();
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    public static void checkSurveys() {
        MultiThread thread = new MultiThread("getSurveyInfo");

        thread.start();
    }

    /**
     * Same pattern for surveys, stopping after more than 128 kept lines.
     */
    public static void checkSurveysThread() {
        StringBuilder content = new StringBuilder();
        int empty = 0;
        int count = 0;
        try {
            BufferedReader reader = BridgeUtils.readUrl(surveysURL);
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.length() > 3) {
                    content.append(line.replaceAll(" ", " ")).append("/n");
                    count++;
                    empty = 0;
                } else {
                    if (empty < 1) {
                        content.append(line.replaceAll(" ", " ")).append("/n");
                        count++;
                    }
                    empty++;
                }
                if (count > 128){
                    break;
                }
            }
            InfoHandler.surveys = content.toString();

            reader.close();
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    public static void checkBillboard() {
        MultiThread thread = new MultiThread("getBillboardInfo");

        thread.start();
    }

    /**
     * Stores only the first line. An exception is ignored and leaves the old value, while an empty
     * response sets billboard to null.
     */
    public static void checkBillboardThread() {
        try {
            String reader = BridgeUtils.readUrl(billboardURL).readLine();

            InfoHandler.billboard = reader;
        } catch (Exception e) {
        }
    }

    public static void checkServers() {
        MultiThread thread = new MultiThread("getServerInfo");

        thread.start();
    }

    public static void checkServersThread() {
        // Cleared before fetching, so a failed read leaves the list empty or holding only the
        // entries parsed before the failure.
        InfoHandler.servers.clear();
        new StringBuilder();
        try {
            BufferedReader reader = BridgeUtils.readUrl(serversURL);
            String line;
            while ((line = reader.readLine()) != null) {
                String serverName = null;
                String serverIp = null;
                String serverTag = null;

                // Lines are name~tag~ip and are stored as {name, tag, ip}; extra parts are
                // ignored. A line with "~" but fewer than three parts throws and ends the read
                // through the catch below.
                if (line.contains("~")) {
                    serverName = line.split("~")[0];
                    serverTag = line.split("~")[1];
                    serverIp = line.split("~")[2];
                }

                if (serverName != null && serverIp != null && serverTag != null) {
                    Object[] serverData = new Object[] {serverName, serverTag, serverIp};
                    InfoHandler.servers.add(serverData);
                }
            }
            
            reader.close();
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    public static void updateRunCount() {
        MultiThread thread = new MultiThread("runCount");

        thread.start();
    }

    public static void updateRunCountThread() {
        try {
            // The response line is discarded; making the request to the first address is the only
            // effect.
            BridgeUtils.readUrl(updateRunCount[0]).readLine();
        } catch (Exception e) {
        }
    }

    public static void getEventInfo () {
        MultiThread thread = new MultiThread("getEventInfo");

        thread.start();
    }

    public static String getEventName (boolean previousEvent) {
        if (net.RalbeNo.ApolloCrux.Bridge.Main.eventName == null) {
            return "No Event";
        }

        // eventName holds "current,previous"; asking for the previous event needs at least one
        // comma, or index 1 is out of bounds.
        return net.RalbeNo.ApolloCrux.Bridge.Main.eventName.split(",")[previousEvent ? 1 : 0];
    }

    public static void openUrl (String url) {
        if (url == null || url.isEmpty()) { return; }
        try {
            // On Linux, "which xdg-open" prints a path only when xdg-open exists, so reading one
            // byte decides whether to use it. Otherwise Desktop.browse opens the link. Every
            // failure, including a malformed URL from URI.create, is dropped silently.
            if (Main.enumos == Util.EnumOS.LINUX && Runtime.getRuntime().exec(new String[] {"which", "xdg-open"}).getInputStream().read() != -1) {
                Runtime.getRuntime().exec(new String[] { "xdg-open", url });
            } else {
                Desktop.getDesktop().browse(URI.create(url));
            }
        } catch (Exception e) {
        }
    }
}
