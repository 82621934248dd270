/*
 * Holds one shader program and one offscreen framebuffer whose texture is the output. Expected
 * order: init for the program, initCameraFrameBuffer and onOutputSizeChanged for the target,
 * setTextureTransformMatrix before a frame, then onDrawToTexture; destroyFramebuffers and destroy
 * free the GL objects. Every GL call needs the GL context current on the calling thread, so all of
 * this runs on the render thread.
 */
package com.galvania.tools.camear;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws the camera texture, through its texture transform, into a texture of its own framebuffer:
 * the frame that the makeup SDK and the screen pass read. The front camera's mirroring is left to
 * the screen pass (OpenglUtil.TEXTURE_ROTATED_FRONT).
 */
public class ICameraMatrix {
    /**
     * Positions pass through unchanged; texture coordinates are multiplied by the transform, so it
     * can flip, rotate or crop the sample.
     */
    private static final String VERTEX = ""
            + "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "uniform mat4 textureTransform;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = (textureTransform * inputTextureCoordinate).xy;\n"
            + "}\n";
    /**
     * sampler2D: the input must be a GL_TEXTURE_2D texture.
     */
    private static final String FRAGMENT = ""
            + "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}\n";
    /** Copies the texture as it is: its first row stays at t = 0. */
    private static final float[] TEXTURE_COPY = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    /**
     * Read as two floats per vertex and drawn as a four-vertex triangle strip.
     */
    private final FloatBuffer vertexBuffer = floatBuffer(OpenglUtil.CUBE);
    private final FloatBuffer textureBuffer = floatBuffer(TEXTURE_COPY);
    /**
     * Starts as identity, so without setTextureTransformMatrix the input is copied untouched.
     */
    private final float[] transform = new float[16];
    private int program;
    private int positionHandle;
    private int textureCoordinateHandle;
    private int textureHandle;
    private int transformHandle;
    /**
     * Null until initCameraFrameBuffer and again after destroyFramebuffers; onDrawToTexture checks
     * this.
     */
    private int[] frameBuffers;
    private int[] frameBufferTextures;
    /**
     * Zero until onOutputSizeChanged; a size unlike the framebuffer texture's covers only part of
     * it or clips.
     */
    private int outputWidth;
    private int outputHeight;

    public ICameraMatrix(Context context) {
        // Only the transform is set here; GL objects wait for init, which needs a GL context.
        android.opengl.Matrix.setIdentityM(transform, 0);
    }

    /** A new GL_TEXTURE_2D with linear filtering and clamped edges. */
    public static int get2DTextureID() {
        int[] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
        OpenglUtil.setTextureParameters();
        // Unbinds so the caller finds no texture left bound.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return texture[0];
    }

    public void init(boolean isFront) {
        // Program 0 makes onDrawToTexture pass its input through.
        program = OpenglUtil.loadProgram(VERTEX, FRAGMENT);
        // Names must match the shader strings; an unknown name gives -1.
        positionHandle = GLES20.glGetAttribLocation(program, "position");
        textureCoordinateHandle = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        textureHandle = GLES20.glGetUniformLocation(program, "inputImageTexture");
        transformHandle = GLES20.glGetUniformLocation(program, "textureTransform");
    }

    /** (Re)creates the framebuffer and its RGBA texture at the given size. */
    public void initCameraFrameBuffer(int width, int height) {
        // Frees the old pair first, so a call on each size change leaks nothing.
        destroyFramebuffers();
        frameBuffers = new int[1];
        frameBufferTextures = new int[1];
        GLES20.glGenFramebuffers(1, frameBuffers, 0);
        frameBufferTextures[0] = get2DTextureID();
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameBufferTextures[0]);
        // Null data reserves storage without upload: 1920x1080 RGBA is 8,294,400 bytes.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, frameBufferTextures[0], 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        // Unbinding returns later drawing to the default framebuffer.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public void onOutputSizeChanged(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    public void setTextureTransformMatrix(float[] matrix) {
        // matrix needs at least 16 floats, otherwise arraycopy throws.
        System.arraycopy(matrix, 0, transform, 0, 16);
    }

    /** Draws {@code inputTexture} into the framebuffer and gives the framebuffer's texture. */
    public int onDrawToTexture(int inputTexture) {
        if (frameBuffers == null || program == 0) {
            // Not ready yet: the caller still gets a texture to draw.
            return inputTexture;
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[0]);
        GLES20.glViewport(0, 0, outputWidth, outputHeight);
        GLES20.glUseProgram(program);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glVertexAttribPointer(textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(textureCoordinateHandle);
        // transpose false: column-major, the layout android.opengl.Matrix uses.
        GLES20.glUniformMatrix4fv(transformHandle, 1, false, transform, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTexture);
        // Sampler reads unit 0, the unit activated above.
        GLES20.glUniform1i(textureHandle, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(textureCoordinateHandle);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        // Restores the default framebuffer; the viewport stays at the output size for the caller
        // to reset.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return frameBufferTextures[0];
    }

    public void destroyFramebuffers() {
        if (frameBufferTextures != null) {
            GLES20.glDeleteTextures(1, frameBufferTextures, 0);
            frameBufferTextures = null;
        }
        if (frameBuffers != null) {
            GLES20.glDeleteFramebuffers(1, frameBuffers, 0);
            frameBuffers = null;
        }
    }

    /**
     * Frees only the program; the framebuffer needs destroyFramebuffers.
     */
    public void destroy() {
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
    }

    static FloatBuffer floatBuffer(float[] values) {
        // Four bytes per float in native order, as GL expects; position(0) so GL reads from the
        // start, e.g. 8 floats take 32 bytes.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
