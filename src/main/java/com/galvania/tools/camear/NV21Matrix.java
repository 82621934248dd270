/*
 * The program, the two plane textures and the framebuffer are created lazily by the first
 * renderNv21 call, so that call, like destroy, must run where the GL context is current. Each call
 * copies the frame into a reused direct buffer, uploads the Y plane on unit 0 and the VU plane on
 * unit 1, attaches targetTexture to the framebuffer and draws a full-viewport quad through the
 * conversion shader. setOutputSize only changes the viewport of later calls.
 */
package com.galvania.tools.camear;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Turns an NV21 preview frame into RGBA in a given texture: the Y plane and the interleaved VU
 * plane go up as two textures, and a YUV-to-RGB pass draws them into the target. The front
 * camera's mirroring is left to the screen pass (OpenglUtil.TEXTURE_ROTATED_FRONT).
 */
public class NV21Matrix {
    private static final String VERTEX = ""
            + "attribute vec4 position;\n"
            + "attribute vec2 inputTextureCoordinate;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = inputTextureCoordinate;\n"
            + "}\n";
    // Full-range BT.601 (the camera's YCbCr), with V in the luminance and U in the alpha channel.
    private static final String FRAGMENT = ""
            + "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D yTexture;\n"
            + "uniform sampler2D vuTexture;\n"
            + "void main() {\n"
            + "    float y = texture2D(yTexture, textureCoordinate).r;\n"
            + "    vec4 vu = texture2D(vuTexture, textureCoordinate);\n"
            + "    float v = vu.r - 0.5;\n"
            + "    float u = vu.a - 0.5;\n"
            + "    gl_FragColor = vec4(y + 1.402 * v, y - 0.344 * u - 0.714 * v, y + 1.772 * u, 1.0);\n"
            + "}\n";
    /** Copies the frame as it is: its first row stays at t = 0. */
    private static final float[] TEXTURE_COPY = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    /**
     * OpenglUtil.CUBE covers the whole viewport, so the pass fills the target.
     */
    private final FloatBuffer vertexBuffer = ICameraMatrix.floatBuffer(OpenglUtil.CUBE);
    private final FloatBuffer textureBuffer = ICameraMatrix.floatBuffer(TEXTURE_COPY);
    private int program;
    private int positionHandle;
    private int textureCoordinateHandle;
    private int yHandle;
    private int vuHandle;
    private int[] planeTextures;
    private int[] frameBuffer;
    private ByteBuffer frame;
    private int outputWidth;
    private int outputHeight;

    public void setOutputSize(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    /** Draws the {@code width} x {@code height} NV21 frame into {@code targetTexture}. */
    public void renderNv21(byte[] nv21, int targetTexture, int width, int height, boolean isFront) {
        // Y takes width * height bytes and VU half that, e.g. 640 x 480 gives 307,200 + 153,600 =
        // 460,800 bytes.
        int size = width * height * 3 / 2;
        // A null or short array drops the frame without touching the target.
        if (nv21 == null || nv21.length < size) {
            return;
        }
        if (program == 0) {
            init();
            // A failed program load leaves program at 0, and the frame is skipped.
            if (program == 0) {
                return;
            }
        }
        // The buffer only grows, so frames of the same or smaller size reuse it.
        if (frame == null || frame.capacity() < size) {
            frame = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        }
        frame.clear();
        frame.put(nv21, 0, size);
        // The default unpack alignment of 4 would misread rows whose byte length is not a multiple
        // of 4, such as a 318-pixel-wide Y plane.
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        frame.position(0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, planeTextures[0]);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0,
                GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, frame);
        // The VU plane begins right after the Y bytes, at offset 307,200 for a 640 x 480 frame.
        frame.position(width * height);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, planeTextures[1]);
        // Each V,U byte pair becomes one texel, V in luminance and U in alpha as the shader reads
        // them, and each texel spans a 2 x 2 block of Y, stretched over the same coordinates.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE_ALPHA, width / 2, height / 2, 0,
                GLES20.GL_LUMINANCE_ALPHA, GLES20.GL_UNSIGNED_BYTE, frame);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
        // With targetTexture as the colour attachment the draw writes into it instead of the
        // screen; this pass gives it no storage of its own.
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, targetTexture, 0);
        // Sizes from setOutputSize win when positive; otherwise the frame's own size is used.
        GLES20.glViewport(0, 0, outputWidth > 0 ? outputWidth : width, outputHeight > 0 ? outputHeight : height);
        GLES20.glUseProgram(program);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glVertexAttribPointer(textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(textureCoordinateHandle);
        // Sampler values 0 and 1 match the units the Y and VU textures were bound to.
        GLES20.glUniform1i(yHandle, 0);
        GLES20.glUniform1i(vuHandle, 1);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(textureCoordinateHandle);
        // Restoring the default framebuffer lets the next pass draw to the screen.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    private void init() {
        program = OpenglUtil.loadProgram(VERTEX, FRAGMENT);
        positionHandle = GLES20.glGetAttribLocation(program, "position");
        textureCoordinateHandle = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        yHandle = GLES20.glGetUniformLocation(program, "yTexture");
        vuHandle = GLES20.glGetUniformLocation(program, "vuTexture");
        planeTextures = new int[]{ICameraMatrix.get2DTextureID(), ICameraMatrix.get2DTextureID()};
        frameBuffer = new int[1];
        GLES20.glGenFramebuffers(1, frameBuffer, 0);
    }

    public void destroy() {
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            GLES20.glDeleteTextures(2, planeTextures, 0);
            GLES20.glDeleteFramebuffers(1, frameBuffer, 0);
            program = 0;
        }
    }
}
