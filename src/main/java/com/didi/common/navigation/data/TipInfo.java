package com.didi.common.navigation.data;

/**
 * A tip shown on the navigation panel.
 */
public class TipInfo {
}
