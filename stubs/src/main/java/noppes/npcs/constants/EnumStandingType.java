// Stand-in for the NPC mod's noppes.npcs.constants.EnumStandingType: how a standing NPC turns.
package noppes.npcs.constants;

/**
 * The mod's EnumStandingType also has NoRotation and Stalking, which this stub leaves out.
 */
public enum EnumStandingType {
    RotateBody, HeadRotation
}
