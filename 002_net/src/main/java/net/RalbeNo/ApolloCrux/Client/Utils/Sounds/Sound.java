package net.RalbeNo.ApolloCrux.Client.Utils.Sounds;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.audio.ISound;
import net.minecraft.util.ResourceLocation;

/**
 * The getters return the current field values, so later writes, such as to volume, are seen on the
 * next read.
 */
@SideOnly(Side.CLIENT)
public class Sound implements ISound {
	
	protected final ResourceLocation resourceLocation;
	protected float volume = 1.0F;
	protected float pitch = 1.0F;
	protected float xPosF;
	protected float yPosF;
	protected float zPosF;
	protected boolean repeat = false;
	protected int repeatDelay = 0;
	/**
	 * By default there is no attenuation, the position is 0,0,0, and the sound does not repeat.
	 */
	protected ISound.AttenuationType attenuationType = ISound.AttenuationType.NONE;

	/**
	 * The constructor is protected, so only subclasses and this package can create instances.
	 */
	protected Sound(ResourceLocation resourceLocation, float volume, float pitch) {
		this.resourceLocation = resourceLocation;
		this.volume = volume;
		this.pitch = pitch;
	}

	/**
	 * Gets the resource location of the sound.
	 */
	@Override
	public ResourceLocation func_147650_b() {
		return this.resourceLocation;
	}

	/**
	 * True if the sound should repeat, false if not.
	 */
	@Override
	public boolean func_147657_c() {
		return this.repeat;
	}

	/**
	 * Gets the delay in ticks before the sound starts repeating.
	 */
	@Override
	public int func_147652_d() {
		return this.repeatDelay;
	}

	/**
	 * Gets the volume of the sound.
	 */
	@Override
	public float func_147653_e() {
		return this.volume;
	}

	/**
	 * Gets the pitch of the sound.
	 */
	@Override
	public float func_147655_f() {
		return this.pitch;
	}

	/**
	 * Gets the X position of this sound.
	 */
	@Override
	public float func_147649_g() {
		return this.xPosF;
	}

	/**
	 * Gets the Y position of this sound.
	 */
	@Override
	public float func_147654_h() {
		return this.yPosF;
	}

	/**
	 * Gets the Z position of this sound.
	 */
	@Override
	public float func_147651_i() {
		return this.zPosF;
	}

	/**
	 * Gets the sound attenuation type.
	 */
	@Override
	public ISound.AttenuationType func_147656_j() {
		return this.attenuationType;
	}
}
