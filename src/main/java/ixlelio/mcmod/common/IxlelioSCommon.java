/*
 * Holds the mod id constant and a Log4j logger named by it; the private constructor blocks
 * instances.
 */
package ixlelio.mcmod.common;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class IxlelioSCommon {
    public static final String MOD_ID = "phouprawscommon";
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    private IxlelioSCommon() {}
}
