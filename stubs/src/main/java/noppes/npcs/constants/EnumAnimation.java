// Stand-in for the NPC mod's noppes.npcs.constants.EnumAnimation: the animation an NPC plays.
package noppes.npcs.constants;

/**
 * Only two values here; the mod's EnumAnimation has more, such as LYING and SNEAKING.
 */
public enum EnumAnimation {
    NONE, SITTING
}
