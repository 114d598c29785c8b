package com.didi.hawaii.mapsdkv2.core;

/**
 * Base of the map's overlays, with the options every overlay is created from.
 */
public abstract class BaseOverlay {

    public static class OverlayOptions {
        public float alpha = 1f;
        public int zIndex;
        public int priority;
        public boolean collisionEnabled;
        public Object tag;
        int type;
        int level;

        public int getType() {
            return type;
        }

        public int getLevel() {
            return level;
        }
    }
}
