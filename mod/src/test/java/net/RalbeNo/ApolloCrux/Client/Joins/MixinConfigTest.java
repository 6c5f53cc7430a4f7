package net.RalbeNo.ApolloCrux.Client.Joins;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;

/** The game's mixin loader reads the shipped config (this host applies no mixins). */
public class MixinConfigTest {

	@Test
	public void theConfigNamesTheBuiltRenderItemMixinForTheClient() throws Exception {
		JsonNode config = new ObjectMapper().readTree(getClass().getResourceAsStream("/mixins.dbapollo.json"));
		assertEquals(1, config.get("client").size());
		String name = config.get("package").asText() + "." + config.get("client").get(0).asText();
		assertEquals("MixinRenderItem", Class.forName(name).getSimpleName());
	}
}
