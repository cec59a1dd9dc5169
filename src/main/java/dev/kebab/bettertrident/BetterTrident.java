/*
 * Registers the mod's entry point; its startup only logs one message through the shared logger
 * named by MOD_ID.
 */
package dev.kebab.bettertrident;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BetterTrident implements ModInitializer {
	public static final String MOD_ID = "bettertrident";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("BetterTrident initialized (Client & Server support loaded)!");
	}
}
