package unnamed;

import static android.opengl.GLES20.*;

/** An offscreen framebuffer with one colour texture, resized by bind to the frame it receives. */
public class RenderTarget {
    public int width;
    public int height;
    private int framebufferId;
    private int textureId;

    /** @param framebufferId an existing framebuffer, or 0 to make one at the first bind */
    public RenderTarget(int framebufferId) {
        this.framebufferId = framebufferId;
    }

    /** Makes the target w x h if it is not already, binds it and sets the viewport to it. */
    public void bind(int w, int h) {
        if (framebufferId == 0) {
            int[] ids = new int[1];
            glGenFramebuffers(1, ids, 0);
            framebufferId = ids[0];
        }
        if (textureId == 0) {
            int[] ids = new int[1];
            glGenTextures(1, ids, 0);
            textureId = ids[0];
            width = 0;
            height = 0;
        }
        glBindFramebuffer(GL_FRAMEBUFFER, framebufferId);
        if (w != width || h != height) {
            glBindTexture(GL_TEXTURE_2D, textureId);
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
            glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA, w, h, 0, GL_RGBA, GL_UNSIGNED_BYTE, null);
            glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_TEXTURE_2D, textureId, 0);
            width = w;
            height = h;
        }
        glViewport(0, 0, w, h);
    }

    public int getTextureId() {
        return textureId;
    }
}
