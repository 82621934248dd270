package com.galvania.tools.camear;

import android.opengl.GLES20;
import android.util.Log;

/**
 * Geometry and GL helpers of the camera pipeline. Textures hold an image with its first row at
 * t = 0; the quad CUBE lists its corners bottom-left, bottom-right, top-left, top-right.
 */
public class OpenglUtil {
    private static final String TAG = "OpenglUtil";

    /** A quad that covers the whole viewport. */
    public static final float[] CUBE = {
            -1f, -1f,
            1f, -1f,
            -1f, 1f,
            1f, 1f,
    };

    /** Shows a texture upright. */
    public static final float[] TEXTURE_NO_ROTATION = {
            0f, 1f,
            1f, 1f,
            0f, 0f,
            1f, 0f,
    };

    /** Shows a front-camera frame (sensor at 270 degrees) upright and mirrored, as a mirror would. */
    public static final float[] TEXTURE_ROTATED_FRONT = {
            0f, 1f,
            0f, 0f,
            1f, 1f,
            1f, 0f,
    };

    /** Shows a back-camera frame (sensor at 90 degrees) upright. */
    public static final float[] TEXTURE_ROTATED_BACK = {
            1f, 1f,
            1f, 0f,
            0f, 1f,
            0f, 0f,
    };

    /** Two RGBA textures of the given size, with no content yet. */
    public static int[] initTextureID(int width, int height) {
        int[] textures = new int[2];
        GLES20.glGenTextures(2, textures, 0);
        for (int texture : textures) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            setTextureParameters();
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return textures;
    }

    /** Linear filtering, edges clamped: what a texture that is not a power of two needs. */
    static void setTextureParameters() {
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    /** Compiles and links a program, or gives 0 and logs why not. */
    static int loadProgram(String vertexSource, String fragmentSource) {
        int vertex = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (vertex == 0 || fragment == 0) {
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        if (linked[0] == 0) {
            Log.e(TAG, "link: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            Log.e(TAG, "compile: " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }
}
