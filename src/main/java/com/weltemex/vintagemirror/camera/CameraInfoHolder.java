/*
 * Mutable pair of sensor orientation in degrees and facing, which CameraApi fills.
 */
package com.weltemex.vintagemirror.camera;

public class CameraInfoHolder {
    public int orientation;
    public int facing;
}
