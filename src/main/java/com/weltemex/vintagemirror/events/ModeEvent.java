/*
 * EventBus message carrying the mode that MainActivity.onEvent passes to setMode.
 */
package com.weltemex.vintagemirror.events;

public class ModeEvent {


    public int mode;

}
