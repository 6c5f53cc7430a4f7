/*
 * Keeps the client's translation table in step with the game's language setting and reports how
 * fully each bundled language is translated. validateLanguage is the hub. When the setting has
 * changed to a supported code, it loads that code's .lang resource through injectLanguage. On its
 * first run it also fills languageMap with entry counts from checkLanguage. setLanguage only
 * writes the setting, so the switch takes effect at the next validateLanguage call.
 */
package net.RalbeNo.ApolloCrux.Client.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import net.RalbeNo.ApolloCrux.Client.Main;
import net.minecraft.util.StatCollector;
import net.minecraft.util.StringTranslate;

public class Translate {

    //Debug/Testing Settings
    static boolean debug = false;
    public static boolean testing = false;

    /**
     * Code last handed to injectLanguage; validateLanguage compares it with the game's setting to
     * detect a change.
     */
    public static String language = "";
    static boolean languageSupported;

    /**
     * Maps each supported code to its count of lines containing "=".
     */
    static HashMap<String, Integer> languageMap = new HashMap<>();

    /**
     * Entry count of supportedLanguages[0], the denominator of every rate.
     */
    static int totalLineCount = 0;

    static String filePath = "assets/dbapollo/languages/";

    /**
     * Matching uses case-sensitive equals, so the setting must be spelled exactly as here, e.g.
     * "zh_cn", not "zh_CN".
     */
    public static String[] supportedLanguages = new String[] {
            "en_US", "fr_FR", "pt_BR", "zh_cn", "es_mx", "de_DE"
    };

    public static int languageCount = supportedLanguages.length;

    public static String get (String message) { return StatCollector.func_74838_a(message); }

    public static double getTranslationRate (int languageID) {
        return getTranslationRate(getLanguageString(languageID));
    }

    public static double getTranslationRate (String language) {
        // Runs first so that languageMap is filled before it is read.
        validateLanguage();

        // E.g. 300 entries against a reference of 400 gives 0.75; the double cast keeps the
        // division from truncating to 0.
        int translateCount = languageMap.get(language);

        return (double) translateCount /totalLineCount;
    }

    public static void validateLanguage() {
        if (!language.equals(Main.mc.field_71474_y.field_74363_ab)) {
            languageSupported = false;
            for (String supportedLanguage : supportedLanguages) {
                if (supportedLanguage.equals(Main.mc.field_71474_y.field_74363_ab)) {
                    languageSupported = true;
                    break;
                }
            }
            // An unsupported code leaves language untouched, so the next call checks again.
            if (languageSupported) {
                if (debug) {
                    System.out.println("attempted to inject language: " + language + " vs. " + Main.mc.field_71474_y.field_74363_ab);
                }
                language = Main.mc.field_71474_y.field_74363_ab;
                injectLanguage(language);
            }
        }
        // Runs only while the map is empty; the reference language reuses totalLineCount instead
        // of reading its file twice.
        if (languageMap.isEmpty()) {
            totalLineCount = checkLanguage(supportedLanguages[0]);

            for (String supportedLanguage : supportedLanguages) {
                String language = supportedLanguage;

                int translateCount;
                boolean sameLanguage = supportedLanguages[0].equals(language);

                if (sameLanguage) {
                    translateCount = totalLineCount;
                } else {
                    translateCount = checkLanguage(language);
                }

                languageMap.put(language, translateCount);
            }
        }
    }

    /**
     * Counts "=" lines in e.g. assets/dbapollo/languages/fr_FR.lang; on an IOException the count
     * reached so far is returned.
     */
    static int checkLanguage(String language) {
        String languageFile = filePath + language + ".lang";
        int translateCount = 0;
        InputStream inputStream = FileWalker.getFileFromResourceAsStream(languageFile);

        try (final InputStreamReader streamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8); final BufferedReader reader = new BufferedReader(streamReader)) {
            String currentLine;

            while ((currentLine = reader.readLine()) != null) {
                if (currentLine.contains("=")) {
                    translateCount++;
                }
            }
        } catch (IOException e) {
            e.printStackTrace(System.out);
        }

        return translateCount;
    }
    /**
     * Valid ids are 0 to languageCount - 1; others throw ArrayIndexOutOfBoundsException.
     */
    public static String getLanguageString (int langaugeID) {
        return supportedLanguages[langaugeID];
    }

    public static String getLanguageName (int langaugeID) {
        return getLanguageName(supportedLanguages[langaugeID]);
    }

    /**
     * Looks up the key "Language." plus the code, e.g. "Language.de_DE".
     */
    public static String getLanguageName (String langaugeName) {
        return Translate.get("Language." + langaugeName);
    }

    public static void setLanguage (int language) { setLanguage(getLanguageString(language)); }

    public static void setLanguage (String language) {
        Main.mc.field_71474_y.field_74363_ab = language;
    }

    static void injectLanguage (String language) {
        String userLanguage = filePath + language + ".lang";
        InputStream is = FileWalker.getFileFromResourceAsStream(userLanguage);
        StringTranslate.inject(is);
        // Printed after inject, so the name comes from the newly loaded translations.
        System.out.println("Language Changed to " + getLanguageName(language) + (debug ? " | \"" + userLanguage + "\"" : ""));
    }
}
