/*
 * Keeps custom renderers installed and works out where entities should be drawn. At the start of
 * each render tick, while a living local player and a world exist, it puts RenderPlayerCustom into
 * RenderManager's map for EntityPlayer, swaps the game's entity renderer for a shared
 * EntityRendererDefault, and forces the active renderer's item-renderer field to RenderItemCustom
 * by reflection. The Pre player-render handler cancels any player render not done by the custom
 * renderer and redraws it through RenderPlayerCustom. The static helpers interpolate positions by
 * partial tick and turn them into offsets from the local player or an active camera.
 */
package net.RalbeNo.ApolloCrux.Client.Render;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Player.RenderPlayerCustom;
import net.RalbeNo.ApolloCrux.Client.Utils.CameraUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Reflections.ReflectionUtils;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderPlayerEvent;

public class PlayerCliTicH{
	
	/**
	 * Created on the first qualifying tick and reused afterwards. prevRenderer records the
	 * renderer it replaced.
	 */
	public static EntityRendererDefault entityRenderer = null;
    private EntityRenderer prevRenderer;

	public static RenderPlayerCustom RenderPlayerCustom;
	public static ItemRendererCustom RenderItemCustom = null;
	
	/**
	 * Both renderers are static, so each construction replaces the shared instances.
	 */
	public PlayerCliTicH() {
		RenderPlayerCustom = new RenderPlayerCustom();
		RenderItemCustom = new ItemRendererCustom(Main.mc);
	}

	@SubscribeEvent
	public void onRenderTick(TickEvent.RenderTickEvent event) throws NoSuchFieldException, IllegalAccessException {
		
		if (event.phase == TickEvent.Phase.START) {
			
			boolean debug = false;
			
			// Make sure in world
			EntityPlayer player = Main.mc.field_71439_g;
			if (player != null && !player.field_70128_L) {
				if (Main.mc.field_71441_e == null)
					return;
				// Make sure RenderManager is right
				if(debug) System.out.println("Print #1 "+ RenderManager.field_78727_a.field_78729_o.get(EntityPlayer.class));
				// This check runs on every START tick, so the custom renderer is put back whenever
				// another renderer takes its place. func_76976_a binds it to the manager.
				if (!(RenderManager.field_78727_a.field_78729_o.get(EntityPlayer.class) instanceof RenderPlayerCustom)) {
					if(debug) System.out.println("Print #2 Setting render manager");
					RenderManager.field_78727_a.field_78729_o.put(EntityPlayer.class, RenderPlayerCustom);
					RenderPlayerCustom.func_76976_a(RenderManager.field_78727_a);
				}
				
				//Debug
				if(debug) System.out.println("test demo brrr "+ entityRenderer+" | "+Main.mc.field_71460_t+" | "+prevRenderer);

				// Make sure our EntityRenderer is in place
				if (entityRenderer == null) {
					if(debug) System.out.println("Print #3 Setting renderer");
					entityRenderer = new EntityRendererDefault(Main.mc);
					// The item-renderer field is final, so it can only be set through
					// ReflectionUtils.setFinalField.
					ReflectionUtils.setFinalField(entityRenderer, "field_78516_c", RenderItemCustom);
				}

				if (entityRenderer != null) {
					// Only swaps when another renderer is active, remembering that one in
					// prevRenderer.
					if (Main.mc.field_71460_t != entityRenderer) {
						if(debug) System.out.println("Print #4 setting entity renderer and prev renderer");
						prevRenderer = Main.mc.field_71460_t;
						Main.mc.field_71460_t = entityRenderer;
					}
				}
				
				// This applies to whichever renderer is active after the swap, so the item
				// renderer is enforced every tick.
				if (Main.mc.field_71460_t.field_78516_c != RenderItemCustom) {
					ReflectionUtils.setFinalField(Main.mc.field_71460_t,
							"field_78516_c", RenderItemCustom);
				}
			}
		}
	}

	boolean debugRender = false;

	@SubscribeEvent
	public void onRenderLivingEvent(RenderPlayerEvent.Pre event) {
		if (debugRender)
			System.out.println("PRE render event: "
					+ event.renderer.toString() + " for "
					+ event.entityPlayer.func_70005_c_());

		// The custom renderer is recognised by its toString text. Any other renderer's pass is
		// cancelled and redrawn at offset 0,0,0 with the event's partial tick, but only while the
		// player and world exist.
		if (!event.renderer.toString().contains("RenderPlayerCustom")) {
			event.setCanceled(true);
			if (event.entity != null)
				if(Main.mc.field_71439_g != null && Main.mc.field_71441_e != null)
				RenderPlayerCustom.func_76986_a((Entity) event.entity, 0, 0, 0, 0, event.partialRenderTick);
		}
	}
	
	/**
	 * Returns an x,y,z offset for drawing the entity. For another entity, X and Y are player minus
	 * entity, with Y lowered a further 1.6175, and Z is entity minus player. For example, player x
	 * 10 and entity x 12 give -2. The local player itself gets zeros.
	 */
	public static double[] getRenderOffset(EntityLivingBase entity, float partialTicks) {
		double renderX = 0;
		double renderY = 0;
		double renderZ = 0;
		double entityPosX = 0;
		double entityPosY = 0;
		double entityPosZ = 0;
		// The entity counts as the local player when the names match, ignoring case.
		boolean isOtherEntity = !Main.mc.field_71439_g.func_70005_c_().equalsIgnoreCase(entity.func_70005_c_());

		Body body = Body.getBody(entity);
		
		double[] playerPos = getPositionPartial(Main.mc.field_71439_g, partialTicks);
		double posX = playerPos[0];
		double posY = playerPos[1];
		double posZ = playerPos[2];
		
		if(isOtherEntity){
			double[] entityPos = getPositionPartial(entity, partialTicks);
			entityPosX = entityPos[0];
			entityPosY = entityPos[1];
			entityPosZ = entityPos[2];
			
			renderX = -(entityPosX-posX);
			renderY = -(entityPosY-posY)-1.6175;
			renderZ = -(posZ-entityPosZ);
		}else{
			//else, set entityPos to playerPos
			entityPosX = posX;
			entityPosY = posY;
			entityPosZ = posZ;
		}
		// While the camera is active and the body's bodyEntry is 0, offsets are measured from the
		// camera instead. The 1.6175 drop is kept only for other entities.
		if (CameraUtils.cameraActive && body.bodyEntry == 0) {
			
			double[] cameraPos = getPositionPartial(CameraUtils.camera, partialTicks);
			double cameraX = cameraPos[0];
			double cameraY = cameraPos[1];
			double cameraZ = cameraPos[2];
			
			renderX = -(entityPosX-cameraX);
			renderY = -(entityPosY-cameraY)-(isOtherEntity?1.6175:0);
			renderZ = -(cameraZ-entityPosZ);
		}
		return new double[]{renderX, renderY, renderZ};
	}
	
	public static double[] getPositionPartial(Entity entity, float partialTicks){
		double posX = positionPartialTicks(entity.field_70165_t, entity.field_70169_q, partialTicks);
		double posY = positionPartialTicks(entity.field_70163_u, entity.field_70167_r, partialTicks);
		double posZ = positionPartialTicks(entity.field_70161_v, entity.field_70166_s, partialTicks);
		
		return new double[]{posX,posY,posZ};
	}
	
	/**
	 * Linear interpolation: prev 10, current 12 and partial 0.25 give 10.5.
	 */
	public static double positionPartialTicks(double curPos, double prevPos, double partialTick){
		return prevPos+(curPos-prevPos)*partialTick;
	}

}
