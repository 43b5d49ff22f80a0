package com.ZenveRel.DSLRCamera;

/**
 * Stands for the default back handling that was inlined before {@code finish()}. It takes no
 * activity, and its caller finishes the screen right after it, so it has nothing left to do.
 */
public class BackPressHandler {
    public static void handle() {
    }
}
