/*
 * Builds a GL program from two shaders whose sources are read as UTF-8 text from raw resources,
 * then sets its textures and uniforms by name. The constructor reads each source, compiles it,
 * attaches both, binds attribute 0 to "p" and then links. A failed compile or link is logged, not
 * thrown, so a bad shader still gives a program id. The setters look up the uniform location again
 * on every call and cast doubles to the floats GL takes.
 */
package unnamed;

import static android.opengl.GLES20.*;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A GL program made from a vertex and a fragment shader in res/raw. Attribute 0 is the vec2
 * position "p". The caller runs glUseProgram itself before binding textures or setting uniforms.
 */
public class ShaderProgram {
    public int programId;

    public ShaderProgram(Context context, int vertexRawId, int fragmentRawId) {
        programId = glCreateProgram();
        glAttachShader(programId, compile(GL_VERTEX_SHADER, readRaw(context, vertexRawId)));
        glAttachShader(programId, compile(GL_FRAGMENT_SHADER, readRaw(context, fragmentRawId)));
        // The binding only counts at link time, so it has to come before glLinkProgram.
        glBindAttribLocation(programId, 0, "p");
        glLinkProgram(programId);
        int[] status = new int[1];
        glGetProgramiv(programId, GL_LINK_STATUS, status, 0);
        // A link failure leaves programId set; only the log shows it.
        if (status[0] == 0) {
            Log.e("ShaderProgram", "link: " + glGetProgramInfoLog(programId));
        }
    }

    private static int compile(int type, String source) {
        int shader = glCreateShader(type);
        glShaderSource(shader, source);
        glCompileShader(shader);
        int[] status = new int[1];
        glGetShaderiv(shader, GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            Log.e("ShaderProgram", "compile: " + glGetShaderInfoLog(shader));
        }
        // A failed compile is only logged, and the shader id is still returned and attached.
        return shader;
    }

    private static String readRaw(Context context, int rawId) {
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies 4096-byte chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The text is decoded once at the end, so a multi-byte character split across two
            // chunks still decodes correctly.
            return out.toString("UTF-8");
        } catch (IOException e) {
            // An unreadable resource becomes an unchecked exception, so the constructor fails
            // instead of compiling empty source.
            throw new RuntimeException(e);
        }
    }

    /** Binds a texture of the given target (GL_TEXTURE_2D or GL_TEXTURE_EXTERNAL_OES) to a unit and points the sampler at it. */
    public void bindTexture(String uniform, int textureId, int unit, int target) {
        glActiveTexture(GL_TEXTURE0 + unit);
        glBindTexture(target, textureId);
        // The sampler takes the unit index, not the texture id: for unit 2, GL_TEXTURE2 is made
        // active and the uniform is set to 2.
        glUniform1i(glGetUniformLocation(programId, uniform), unit);
    }

    public void setUniform4f(String uniform, double x, double y, double z, double w) {
        glUniform4f(glGetUniformLocation(programId, uniform), (float) x, (float) y, (float) z, (float) w);
    }

    public void setUniform3f(String uniform, float x, float y, float z) {
        glUniform3f(glGetUniformLocation(programId, uniform), x, y, z);
    }
}
