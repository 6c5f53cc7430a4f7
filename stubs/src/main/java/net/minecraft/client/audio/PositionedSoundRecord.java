// Stand-in for Minecraft 1.7.10 net.minecraft.client.audio.PositionedSoundRecord: a sound at a place, with factories for music and for the button click.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class PositionedSoundRecord extends PositionedSound {
    public PositionedSoundRecord(ResourceLocation location, float volume, float pitch, float x, float y, float z) {
        this(location, volume, pitch, false, 0, ISound.AttenuationType.LINEAR, x, y, z);
    }

    private PositionedSoundRecord(ResourceLocation location, float volume, float pitch, boolean repeat, int repeatDelay, ISound.AttenuationType attenuation, float x, float y, float z) {
        super(location);
        this.field_147662_b = volume;
        this.field_147663_c = pitch;
        this.field_147659_g = repeat;
        this.field_147665_h = repeatDelay;
        this.field_147666_i = attenuation;
        this.field_147660_d = x;
        this.field_147661_e = y;
        this.field_147658_f = z;
    }

    /** Music: full volume and pitch, everywhere alike. */
    public static PositionedSoundRecord func_147673_a(ResourceLocation location) {
        return new PositionedSoundRecord(location, 1.0F, 1.0F, false, 0, ISound.AttenuationType.NONE, 0.0F, 0.0F, 0.0F);
    }

    /** An interface click at the given pitch. */
    public static PositionedSoundRecord func_147674_a(ResourceLocation location, float pitch) {
        return new PositionedSoundRecord(location, 0.25F, pitch, false, 0, ISound.AttenuationType.NONE, 0.0F, 0.0F, 0.0F);
    }
}
