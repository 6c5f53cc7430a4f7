/*
 * Holds a static client-side pre-initialization hook that receives the FML pre-init event; its
 * body is empty.
 */
package RalveNor.JRMCore.client.config.jrmc;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

public class JGConfigsClient {
    public static void preInitClient(FMLPreInitializationEvent event){
    }
}
