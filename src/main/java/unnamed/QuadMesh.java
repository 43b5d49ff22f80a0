package unnamed;

import static android.opengl.GLES20.*;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * The full-screen quad as a triangle strip of four vec2 positions. The view uploads the vertices
 * into bufferIds[0] and points attribute 0 at them once; draw only issues the draw call.
 */
public class QuadMesh {
    public int[] bufferIds = new int[1];
    public FloatBuffer vertices = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();

    public QuadMesh() {
        vertices.put(new float[]{-1, -1, 1, -1, -1, 1, 1, 1}).position(0);
    }

    public void draw() {
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);
    }
}
