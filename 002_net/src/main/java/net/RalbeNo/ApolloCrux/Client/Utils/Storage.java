/*
 * Holds shared client-side values in public static fields and has no methods: lists of form names,
 * experience and levels, booster strings with a timer, a divine flag, and two maps from integer to
 * integer.
 */
package net.RalbeNo.ApolloCrux.Client.Utils;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;

public class Storage {

    public static ArrayList<String> formNames = Lists.newArrayList();
    public static ArrayList<Integer> formEXP = Lists.newArrayList();
    public static ArrayList<Integer> formLevels = Lists.newArrayList();

    public static String tpBoosters = "";
    public static String tpBoosterActive = "";
    public static int tpBoosterTimer = 0;

    public static boolean divine = false;

    public static HashMap<Integer, Integer> maxLvlMas = new HashMap<>();
    public static HashMap<Integer, Integer> maxLvlTech = new HashMap<>();
}
