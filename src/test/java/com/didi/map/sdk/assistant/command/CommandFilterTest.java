/*
 * Checks CommandFilter.isKnownCommand. It accepts navi, sug, rec and shutdown commands and rejects
 * the rest, including a system command.
 */
package com.didi.map.sdk.assistant.command;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CommandFilterTest {
    @Test
    public void knowsNaviSugRecAndShutdownOnly() {
        assertTrue(CommandFilter.isKnownCommand("navi_voice_off"));
        assertTrue(CommandFilter.isKnownCommand(CommandFilter.SugCommands.SUG_EXA_FUNC_START));
        assertTrue(CommandFilter.isKnownCommand("rec_func_start"));
        assertTrue(CommandFilter.isKnownCommand("shutdown"));
        assertFalse(CommandFilter.isKnownCommand("ignore"));
        assertFalse(CommandFilter.isKnownCommand(CommandFilter.SystemCommands.EXCEPTION_NET_UNAVAILABLE));
        // The navi_ prefix alone isn't enough: navi_voice_off passes while navi_unknown fails.
        assertFalse(CommandFilter.isKnownCommand("navi_unknown"));
    }
}
