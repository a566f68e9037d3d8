package app.obnonex.gl;

import android.opengl.GLES20;
import android.util.Log;

/**
 * A linked OpenGL ES 2 program with the mesh it draws and the locations of its inputs. The
 * shaders name them: attribute aPosition; uniforms uViewMatrix, uProjectionMatrix, uFov,
 * uHalfFov, uCenter, uOrigin and the sampler uTexture. A location is -1 when the program lacks it.
 * A shader that does not compile or link is logged, and the program then draws nothing.
 */
public class ShaderProgram {
    public final String name;
    public final Mesh mesh;
    public final int program;
    public final int positionAttribute;
    public final int viewMatrixUniform;
    public final int projectionMatrixUniform;
    public final int fovUniform;
    public final int halfFovUniform;
    public final int centerUniform;
    public final int originUniform;
    public final int textureUniform;

    /** Compiles and links the two shaders; needs a current GL context. */
    public ShaderProgram(String name, Mesh mesh, String fragmentShader, String vertexShader) {
        this.name = name;
        this.mesh = mesh;
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, vertexShader));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, fragmentShader));
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            Log.e("ShaderProgram", "shader program " + name + " does not link: " + GLES20.glGetProgramInfoLog(program));
        }
        positionAttribute = GLES20.glGetAttribLocation(program, "aPosition");
        viewMatrixUniform = GLES20.glGetUniformLocation(program, "uViewMatrix");
        projectionMatrixUniform = GLES20.glGetUniformLocation(program, "uProjectionMatrix");
        fovUniform = GLES20.glGetUniformLocation(program, "uFov");
        halfFovUniform = GLES20.glGetUniformLocation(program, "uHalfFov");
        centerUniform = GLES20.glGetUniformLocation(program, "uCenter");
        originUniform = GLES20.glGetUniformLocation(program, "uOrigin");
        textureUniform = GLES20.glGetUniformLocation(program, "uTexture");
    }

    public void use() {
        GLES20.glUseProgram(program);
        GLES20.glEnableVertexAttribArray(positionAttribute);
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            Log.e("ShaderProgram", "shader does not compile: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }
}
