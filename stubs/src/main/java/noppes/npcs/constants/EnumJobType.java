// Stand-in for the NPC mod's noppes.npcs.constants.EnumJobType: an NPC's job.
package noppes.npcs.constants;

/**
 * Only two values here; the mod's EnumJobType has more jobs, such as Bard, Healer and Guard.
 */
public enum EnumJobType {
    None, Puppet
}
