/*
 * Holds one GL program that samples a single 2D texture and draws it as a four-vertex triangle
 * strip, with corner positions and texture coordinates passed in on every draw. init must run with
 * a current GL context before onDrawFrame draws anything, because onDrawFrame returns at once
 * while program is 0. destroy deletes the program and resets it to 0, so a later init can build it
 * again.
 */
package com.galvania.tools.camear;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * Draws a texture into the bound framebuffer (the screen) with the given corners and texture
 * coordinates.
 */
public class ImageMatrix {
    private static final String VERTEX = ""
            + "attribute vec4 position;\n"
            + "attribute vec2 inputTextureCoordinate;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = inputTextureCoordinate;\n"
            + "}\n";
    private static final String FRAGMENT = ""
            + "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}\n";

    private int program;
    private int positionHandle;
    private int textureCoordinateHandle;
    private int textureHandle;

    /**
     * The context is not kept and no GL call is made here, so the object can be built before a GL
     * context exists.
     */
    public ImageMatrix(Context context) {
    }

    public void init() {
        // loadProgram gives 0 when compiling or linking fails, which makes every later onDrawFrame
        // return without drawing.
        program = OpenglUtil.loadProgram(VERTEX, FRAGMENT);
        positionHandle = GLES20.glGetAttribLocation(program, "position");
        textureCoordinateHandle = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        textureHandle = GLES20.glGetUniformLocation(program, "inputImageTexture");
    }

    /** Draws texture {@code textureId}; texture 0 draws nothing but the cleared background. */
    public void onDrawFrame(int textureId, FloatBuffer vertices, FloatBuffer textureCoordinates) {
        if (program == 0 || textureId == 0) {
            return;
        }
        GLES20.glUseProgram(program);
        // A client-side attribute pointer reads from the buffer's current position, so both
        // buffers are rewound before being handed over.
        vertices.position(0);
        // Two floats per vertex with stride 0, so the four-vertex strip below needs at least eight
        // floats in each buffer; the shader's vec4 position gets z = 0 and w = 1 by default.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertices);
        GLES20.glEnableVertexAttribArray(positionHandle);
        textureCoordinates.position(0);
        GLES20.glVertexAttribPointer(textureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, textureCoordinates);
        GLES20.glEnableVertexAttribArray(textureCoordinateHandle);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(textureHandle, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(textureCoordinateHandle);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public void destroy() {
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
    }
}
