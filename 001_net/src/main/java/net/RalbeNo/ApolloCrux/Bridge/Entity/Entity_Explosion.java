/*
 * Subclasses Explosion to carry a ki attack, the originating entity and two separate sizes. It
 * overrides both processing methods with empty bodies, so calls to them do no work here, and
 * callers read the stored fields directly.
 */
package net.RalbeNo.ApolloCrux.Bridge.Entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class Entity_Explosion extends Explosion {
		public boolean field_77286_a = false;
		public boolean field_82755_b = true;
		public int explosionRange = 0;
		private Random explosionRNG = new Random();
		public World field_77287_j;
		public double field_77284_b;
		public double field_77285_c;
		public double field_77282_d;
		public Entity_KiAttack kiAttack;
		public float hitSize;
		public float field_77280_f;
		public List field_77281_g = new ArrayList();
		private Map field_77288_k = new HashMap();
		public Entity player;
		
		public Entity_Explosion(World world, Entity_KiAttack kiAttack, double posX, double posY, double posZ, float hitSize, float explosionSize, Entity origin){
			// The superclass receives hitSize as its size, and explosionSize is kept only in
			// field_77280_f.
			super(world, kiAttack, posX, posY, posZ, hitSize);
			field_77287_j = world;
			this.kiAttack = kiAttack;
			this.hitSize=hitSize;
			field_77280_f = explosionSize;
			field_77284_b = posX;
			field_77285_c = posY;
			field_77282_d = posZ;
			player = origin;
		}
		
		public void func_77278_a()
	    {
	        // Deliberately does nothing: no vanilla explosion processing.
	    }
	    
	    public void func_77279_a(boolean spawnParticles)
	    {
	        // Deliberately does nothing: no vanilla explosion effects.
	    }
	    
	    public Map func_77277_b()
	    {
	        return field_77288_k;
	    }
}
