/*
 * Renders one frame at a time through OpenGL ES 2.0, taking a single source per frame: a set
 * bitmap, else a playing MediaPlayer, else the shared static camera preview. The source is drawn
 * into bufferA, then eight offset passes ping-pong between bufferA and bufferB, and a final pass
 * with the cx, cy, cz uniforms writes bufferB, which is letterboxed onto the screen. startCamera,
 * stopCamera, setBitmap and releaseMediaResources change fields that onDrawFrame reads on the GL
 * thread; the media fields and the pending capture are touched under this object's lock.
 * onSurfaceCreated must run before any frame, since it builds the programs, render targets and
 * textures that onDrawFrame uses, and a pending capture is read back from bufferB and saved to a
 * file whose name ends in .jpg.
 */
package com.ZenveRel.DSLRCamera.Cameradata;

import static android.opengl.GLES20.*;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLES11Ext;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;

import com.ZenveRel.DSLRCamera.R;

import java.io.File;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import unnamed.CaptureCallback;
import unnamed.CaptureTask;
import unnamed.CameraErrorReporter;
import unnamed.QuadMesh;
import unnamed.RenderTarget;
import unnamed.SaveResultNotifier;
import unnamed.ShaderProgram;

public class DSLRCamera_CameraView extends GLSurfaceView implements GLSurfaceView.Renderer {

	/**
	 * Requests a GLES 2 context and renders only on demand; the mode becomes continuous once a
	 * camera preview starts or media plays.
	 */
	public DSLRCamera_CameraView(Context context, AttributeSet attrs) {
		super(context, attrs);

		setEGLContextClientVersion(2);
		setRenderer(this);

		setRenderMode(RENDERMODE_WHEN_DIRTY);
		requestRender();
	}

	/**
	 * Set by onSurfaceCreated once bitmapTextureId exists; a dirty bitmap is uploaded only after
	 * that.
	 */
	public boolean textureReady = false;
	/**
	 * Marks pendingBitmap as needing upload; onSurfaceCreated sets it again so the bitmap reaches
	 * the new texture after the surface is recreated.
	 */
	public boolean bitmapDirty = false;
	/**
	 * The bitmap actually drawn, possibly downscaled by setBitmap; while non-null it takes
	 * priority over media and camera.
	 */
	public Bitmap pendingBitmap = null;
	/**
	 * The bitmap as passed to setBitmap, before any downscale.
	 */
	public Bitmap sourceBitmap = null;

	public QuadMesh quadMesh = new QuadMesh();
	/**
	 * When true, each pass waits for all earlier GL work to finish before it starts.
	 */
	public boolean flushOnDraw = false;


	/**
	 * Renders src into dst at the current frame size through blurProgram, with (shiftX, shiftY) as
	 * the "o" uniform. glUniform2f acts on the program in use, so blurProgram must already be
	 * current, as onDrawFrame makes it before its passes.
	 */
	public void drawPass(RenderTarget src, RenderTarget dst, float shiftX, float shiftY) {

		if (flushOnDraw) {
			glFlush();
			glFinish();
		}

		dst.bind(frameWidth, frameHeight);

		blurProgram.bindTexture("s", src.getTextureId(), 0, GL_TEXTURE_2D);
		glUniform2f(glGetUniformLocation(blurProgram.programId, "o"), shiftX, shiftY);

		quadMesh.draw();
	}

	/**
	 * Front camera: sensor orientation plus display rotation, then mirrored. Example: orientation
	 * 270 with rotation index 1 (90 degrees) gives (270+90)%360 = 0, then (360-0)%360 = 0. The
	 * back camera ignores display rotation.
	 */
	public void updateCameraRotation() {
		android.hardware.Camera.CameraInfo cameraInfo = new android.hardware.Camera.CameraInfo();
		android.hardware.Camera.getCameraInfo(cameraId, cameraInfo);

		if (cameraInfo.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) {
			int degrees = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getRotation() * 90;
			degrees = (cameraInfo.orientation + degrees) % 360;
			degrees = (360 - degrees) % 360;
			cameraRotation = degrees;
		} else {
			cameraRotation = (cameraInfo.orientation + 360) % 360;
		}

	}

	/**
	 * Does nothing while a MediaPlayer is active, and opens a camera only when the static camera
	 * is null.
	 */
	public void startCamera() {
		if (mediaPlayer != null) {
			return;
		}

		releaseMediaResources();

		Log.i("CameraView", "createCamera");
		requestRender();

		if (camera == null) {

			// With no id chosen yet, the first back-facing camera wins, or id 0 if none faces
			// back.
			if (cameraId < 0) {
				int numberOfCameras = android.hardware.Camera.getNumberOfCameras();
				int selectedCameraId = 0;
				for (int i = 0; i < numberOfCameras; i++) {
					android.hardware.Camera.CameraInfo cameraInfo = new android.hardware.Camera.CameraInfo();
					android.hardware.Camera.getCameraInfo(i, cameraInfo);
					if (cameraInfo.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK) {
						selectedCameraId = i;
						break;
					}
				}
				cameraId = selectedCameraId;
			}

			int numberOfCameras = android.hardware.Camera.getNumberOfCameras();
			if (numberOfCameras > 0) {
				// An id past the count wraps around: id 2 with two cameras becomes 0.
				cameraId = cameraId % numberOfCameras;
			} else {
				cameraId = 0;
			}

			updateCameraRotation();


			try {
				camera = android.hardware.Camera.open(cameraId);
				android.hardware.Camera.Parameters parameters = camera.getParameters();

				parameters.setRecordingHint(true);

				if (parameters.getSupportedFocusModes().contains(android.hardware.Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
					parameters.setFocusMode(android.hardware.Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
				}

				for (android.hardware.Camera.Size size : parameters.getSupportedPreviewSizes()) {
				}

				parameters.setAutoWhiteBalanceLock(false);
				if (parameters.getSupportedWhiteBalance().contains(android.hardware.Camera.Parameters.WHITE_BALANCE_AUTO)) {
					parameters.setWhiteBalance(android.hardware.Camera.Parameters.WHITE_BALANCE_AUTO);
				}

				camera.setParameters(parameters);
				camera.startPreview();

				// Continuous rendering starts only after the preview has started; on failure the
				// mode is left as it was and the error is reported on the UI thread.
				setRenderMode(RENDERMODE_CONTINUOUSLY);

			} catch (Throwable e) {
				e.printStackTrace();
				((Activity) getContext()).runOnUiThread(new CameraErrorReporter(this, e));
			}
		}
	}

	/**
	 * Releases the shared camera, goes back to on-demand rendering and asks for one more frame.
	 */
	public void stopCamera() {
		Log.i("CameraView", "destroyCamera");
		if (camera != null) {
			camera.stopPreview();
			camera.release();
		}
		camera = null;
		setRenderMode(RENDERMODE_WHEN_DIRTY);
		requestRender();

	}

	/**
	 * Synchronized because onDrawFrame creates mediaSurface and uses mediaPlayer under the same
	 * lock on the GL thread.
	 */
	public synchronized void releaseMediaResources() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}

		if (mediaSurface != null) {
			mediaSurface.release();
			mediaSurface = null;
		}
	}

	public int cameraTextureId;
	public SurfaceTexture cameraTexture;
	public MediaPlayer mediaPlayer;
	public Surface mediaSurface;

	/**
	 * Static, so the chosen camera, its handle and its rotation are shared by every instance; -1
	 * means no camera chosen yet.
	 */
	public static int cameraId = -1;
	public static android.hardware.Camera camera;
	public static int cameraRotation = 0;

	/**
	 * Size of the current source frame, used for both render targets, the readback and the
	 * letterbox.
	 */
	public int frameWidth;
	public int frameHeight;
	public RenderTarget bufferA;
	public RenderTarget bufferB;
	public ShaderProgram previewProgram;
	public ShaderProgram blurProgram;
	public ShaderProgram finalProgram;
	public ShaderProgram flipProgram;
	public ShaderProgram blitProgram;

	public float shiftY;
	public float vignette;
	public float shiftZ;
	public float zoom;

	public CaptureCallback pendingCapture;

	/**
	 * -1 until onSurfaceCreated generates the texture.
	 */
	public int bitmapTextureId = -1;

	@Override
	public void onDrawFrame(GL10 gl) {

		glClear(GL_COLOR_BUFFER_BIT);

		glDisable(GL_DEPTH_TEST);
		glDisable(GL_CULL_FACE);
		glDisable(GL_BLEND);

		glEnableVertexAttribArray(0);
		// Source priority: pendingBitmap, then an active MediaPlayer, then the camera preview;
		// each of them is drawn into bufferA.
		if (pendingBitmap != null) {
			frameWidth = pendingBitmap.getWidth();
			frameHeight = pendingBitmap.getHeight();

			if (bitmapDirty) {

				Bitmap refPendingBitmap = pendingBitmap;
				// Uploads only once onSurfaceCreated has created the texture.
				if (refPendingBitmap != null && textureReady) {
					glBindTexture(GL_TEXTURE_2D, bitmapTextureId);

					// Set filtering
					glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_NEAREST);
					glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_NEAREST);

					// Set wrapping mode
					glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
					glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);

					GLUtils.texImage2D(GL_TEXTURE_2D, 0, refPendingBitmap, 0);
					bitmapDirty = false;
				}
				bitmapDirty = false;
			}

			bufferA.bind(frameWidth, frameHeight);
			glUseProgram(flipProgram.programId);
			flipProgram.setUniform4f("m", 0.5, -0.5, 0.0, 0.0);
			flipProgram.bindTexture("s", bitmapTextureId, 0, GL_TEXTURE_2D);
			quadMesh.draw();

		} else {
			boolean fromMediaPlayer = true;

			if (fromMediaPlayer) {

				synchronized (this) {
					if (mediaPlayer == null) {
						fromMediaPlayer = false;
					} else {
						// The first frame after a player appears attaches it to the camera
						// texture's surface and starts looping playback.
						if (mediaSurface == null) {
							mediaSurface = new Surface(cameraTexture);
							mediaPlayer.setSurface(mediaSurface);
							mediaPlayer.setLooping(true);
							mediaPlayer.start();
						}
						cameraTexture.updateTexImage();

						// Media frames are treated as 640x360 whatever the video's own size.
						frameWidth = 640;
						frameHeight = 360;

						setRenderMode(RENDERMODE_CONTINUOUSLY);
					}

				}

				if (fromMediaPlayer) {
					bufferA.bind(frameWidth, frameHeight);
					glUseProgram(previewProgram.programId);
					previewProgram.bindTexture("s", cameraTextureId, 0, GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
					quadMesh.draw();
				}
			}

			if (!fromMediaPlayer) {

				android.hardware.Camera mCamera = camera;

				// Each early return in this branch skips the offset passes and the screen draw for
				// this frame.
				if (mCamera == null) {
					return;
				}

				if (cameraTexture == null) {
					return;
				}

				android.hardware.Camera.Size previewSize = null;
				try {
					// The preview texture is handed over every frame, so the camera follows a
					// texture recreated by onSurfaceCreated; any exception leaves previewSize
					// null, which ends the frame below.
					mCamera.setPreviewTexture(cameraTexture);
					cameraTexture.updateTexImage();
					previewSize = camera.getParameters().getPreviewSize();
				} catch (Exception e) {

				}
				// camera is static and stopCamera can set it to null, so it is checked again after
				// the calls.
				if (camera == null) {
					return;
				}

				if (previewSize == null) {
					return;
				}

				if (cameraTexture == null) {
					return;
				}

				// Snaps the rotation to 0, 90, 180 or 270: 300 gives 300/90 = 3, 3%4 = 3, so 270.
				int cameraRot = (cameraRotation / 90) % 4 * 90;

				glUseProgram(previewProgram.programId);

				if (cameraRot == 0) {
					frameWidth = previewSize.width;
					frameHeight = previewSize.height;
					previewProgram.setUniform4f("m", 0.5, -0.5, 0.0, 0.0);
				}

				// At 90 and 270 the preview's width and height swap: a 1280x720 preview gives a
				// 720x1280 frame.
				if (cameraRot == 90) {
					frameHeight = previewSize.width;
					frameWidth = previewSize.height;
					previewProgram.setUniform4f("m", 0, 0, -0.5, -0.5);
				}

				if (cameraRot == 180) {
					frameWidth = previewSize.width;
					frameHeight = previewSize.height;
					previewProgram.setUniform4f("m", -0.5, 0.5, 0.0, 0.0);
				}

				if (cameraRot == 270) {
					frameHeight = previewSize.width;
					frameWidth = previewSize.height;
					previewProgram.setUniform4f("m", 0, 0, 0.5, 0.5);
				}

				bufferA.bind(frameWidth, frameHeight);
				previewProgram.bindTexture("s", cameraTextureId, 0, GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
				quadMesh.draw();
			}
		}


		glUseProgram(blurProgram.programId);
		glUniform1f(glGetUniformLocation(blurProgram.programId, "y"), shiftY);
		glUniform1f(glGetUniformLocation(blurProgram.programId, "z"), shiftZ);

		// Horizontal offsets are scaled by the frame's height/width ratio. Example: zoom 8 on
		// 1280x720 gives zoomStep 1, dx = 0.5625/8 ≈ 0.0703, dxx = 0.5625, dy = 0.125, dyy = 1.
		float zoomStep = zoom / 8.0f;

		float dx = (zoomStep / frameWidth * frameHeight) / 8.0f;
		float dy = zoomStep / 8.0f;

		float dxx = (zoomStep / frameWidth * frameHeight) / 1.0f;
		float dyy = zoomStep / 1.0f;

		// Each pass reads the target the previous pass wrote; the eight passes alternate between
		// the buffers and leave their result in bufferA, which the final pass reads.
		drawPass(bufferA, bufferB, dx, 0);
		drawPass(bufferB, bufferA, dxx, 0);
		drawPass(bufferA, bufferB, 0, dy);
		drawPass(bufferB, bufferA, 0, dyy);

		drawPass(bufferA, bufferB, dx, 0);
		drawPass(bufferB, bufferA, dxx, 0);
		drawPass(bufferA, bufferB, 0, dy);
		drawPass(bufferB, bufferA, 0, dyy);

		// The final pass writes into bufferB, which both the capture readback and the screen blit
		// read.
		bufferB.bind(bufferA.width, bufferA.height);
		glUseProgram(finalProgram.programId);
		finalProgram.bindTexture("s", bufferA.getTextureId(), 0, GL_TEXTURE_2D);

		// Each of cx, cy, cz puts v = vignette*1.25 on its own component plus the fixed weight
		// times (1-v) on all three. Example: vignette 0 makes all three components equal the
		// weight; vignette 0.8 gives v = 1 and the rows (1,0,0), (0,1,0), (0,0,1).
		float dist = 1.25f;
		finalProgram.setUniform3f("cx", vignette * dist + (0.3086f * (1.0f - vignette * dist)), 0.3086f * (1.0f - vignette * dist), 0.3086f * (1.0f - vignette * dist));
		finalProgram.setUniform3f("cy", 0.6094f * (1.0f - vignette * dist), vignette * dist + (0.6094f * (1.0f - vignette * dist)), 0.6094f * (1.0f - vignette * dist));
		finalProgram.setUniform3f("cz", 0.0820f * (1.0f - vignette * dist), 0.0820f * (1.0f - vignette * dist), vignette * dist + (0.0820f * (1.0f - vignette * dist)));

		quadMesh.draw();

		CaptureCallback capture;
		// Taken and cleared together, under the lock that a request is set with, so each request
		// saves exactly one frame.
		synchronized (this) {
			capture = pendingCapture;
			pendingCapture = null;
		}

		if (capture != null) {

			// The readback comes from bufferB, still bound, at the frame size rather than the view
			// size.
			int x = 0;
			int y = 0;
			int savedW = frameWidth;
			int savedH = frameHeight;

			int[] rgbaPixels = new int[(x + savedW) * (y + savedH)];
			int[] argbPixels = new int[savedW * savedH];

			IntBuffer pixelBuffer = IntBuffer.wrap(rgbaPixels);
			pixelBuffer.position(0);
			glReadPixels(x, y, x + savedW, y + savedH, GL_RGBA, GL_UNSIGNED_BYTE, pixelBuffer);

			// swap red and blue and flip the rows vertically
			for (int i = 0; i < savedH; i++) {
				for (int j = 0; j < savedW; j++) {
					// Example: 0xFF112233 becomes 0xFF332211, and source row 0 lands in the last
					// row, since GL counts rows from the bottom.
					int rgba = rgbaPixels[i * savedW + j];
					int blue = (rgba >> 16) & 0xff;
					int red = (rgba << 16) & 0xff0000;
					int argb = (rgba & ~0xff00ff) | red | blue;
					argbPixels[(savedH - i - 1) * savedW + j] = argb;
				}
			}

			Bitmap capturedBitmap = Bitmap.createBitmap(argbPixels, savedW, savedH, Bitmap.Config.ARGB_8888);

			CaptureTask task = (CaptureTask) capture;

			// Two folders share the same subpath, one under the activity's saveDir and one under
			// the static defaultSaveDir; both are created before saving.
			String dirName = task.owner.activity.saveDir + "/" + "DSLR Camera" + "/" + "DSLRCAM";
			File dirApp = new File(dirName);
			String defaultDirName = DSLRCamera_CameraActivity.defaultSaveDir + "/" + "DSLR Camera" + "/" + "DSLRCAM";
			File dirDefault = new File(defaultDirName);

			dirApp.mkdirs();
			dirDefault.mkdirs();

			String fileName;

			if (DSLRCamera_CameraActivity.customFileName != null) {
				// A millisecond timestamp in the name separates captures made at different times.
				fileName = DSLRCamera_CameraActivity.customFileName + "-DSLR-" + System.currentTimeMillis() + ".jpg";
			} else {
				fileName = "DSLR-" + System.currentTimeMillis() + ".jpg";
			}

			// the default folder is only used when saving to the app folder fails
			boolean isSuccess = task.owner.activity.saveBitmap(new File(dirApp, fileName), capturedBitmap)
					|| task.owner.activity.saveBitmap(new File(dirDefault, fileName), capturedBitmap);

			task.owner.activity.runOnUiThread(new SaveResultNotifier(task, isSuccess));

			// Recycled after both save attempts have returned; the notifier receives only the task
			// and the result flag.
			capturedBitmap.recycle();

			// Asks for another frame, which matters in on-demand mode.
			requestRender();
		}

		int surfaceWidth = getWidth();
		int surfaceHeight = getHeight();


		// Back to the window framebuffer for the final letterboxed copy.
		glBindFramebuffer(GL_FRAMEBUFFER, 0);
		glViewport(0, 0, surfaceWidth, surfaceHeight);

		glClear(GL_COLOR_BUFFER_BIT);
		glClear(GL_COLOR_BUFFER_BIT);

		double frameAspect = frameWidth * 1.0 / frameHeight;
		double viewAspect = getWidth() * 1.0 / getHeight();
		// Fits the frame inside the view at its own aspect. Example: a 1280x720 frame in a
		// 1080x1920 view is wider, so width 1080, height 1080*720/1280 = 607, y = (1920-607)/2 =
		// 656.
		if (frameAspect > viewAspect) {
			viewportWidth = getWidth();
			viewportHeight = getWidth() * frameHeight / frameWidth;
			viewportX = 0;
			viewportY = (getHeight() - viewportHeight) / 2;
		} else {
			viewportWidth = getHeight() * frameWidth / frameHeight;
			viewportHeight = getHeight();
			viewportX = (getWidth() - viewportWidth) / 2;
			viewportY = 0;
		}

		glViewport(viewportX, viewportY, viewportWidth, viewportHeight);
		glUseProgram(blitProgram.programId);

		blitProgram.bindTexture("s", bufferB.getTextureId(), 0, GL_TEXTURE_2D);

		quadMesh.draw();
	}

	/**
	 * Letterbox rectangle in view pixels, recomputed every frame.
	 */
	public int viewportX;
	public int viewportY;
	public int viewportWidth;
	public int viewportHeight;

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {

		// Everything built here belongs to the new GL context and is rebuilt each time the surface
		// is created.
		bufferA = new RenderTarget(0);
		bufferB = new RenderTarget(0);

		previewProgram = new ShaderProgram(getContext(), R.raw.flip, R.raw.conv);
		blurProgram = new ShaderProgram(getContext(), R.raw.btex, R.raw.blur);
		finalProgram = new ShaderProgram(getContext(), R.raw.quad, R.raw.fina);
		flipProgram = new ShaderProgram(getContext(), R.raw.flip, R.raw.copy);
		blitProgram = new ShaderProgram(getContext(), R.raw.quad, R.raw.copy);

		ShaderProgram mindist = new ShaderProgram(getContext(), R.raw.line_vert, R.raw.line_frag);
		ShaderProgram prefilt = new ShaderProgram(getContext(), R.raw.prefilter_vert, R.raw.prefilter_frag);

		int[] textures = new int[1];
		glGenTextures(1, textures, 0);
		cameraTextureId = textures[0];
		// Both camera preview and media frames arrive in this texture, so it is sampled as
		// GL_TEXTURE_EXTERNAL_OES. The one from an earlier surface is released; each frame hands
		// the camera the current one.
		if (cameraTexture != null) {
			cameraTexture.release();
		}
		cameraTexture = new SurfaceTexture(cameraTextureId);


		int[] textureBitmap = new int[1];
		glGenTextures(1, textureBitmap, 0);
		bitmapTextureId = textureBitmap[0];

		// Marks the bitmap for upload into the new texture.
		textureReady = true;
		bitmapDirty = true;

		// The quad's vertex buffer feeds attribute 0 with two floats per vertex; capacity counts
		// floats, so times 4 gives bytes. onDrawFrame enables attribute 0 each frame.
		glGenBuffers(1, quadMesh.bufferIds, 0);
		glBindBuffer(GL_ARRAY_BUFFER, quadMesh.bufferIds[0]);
		glBufferData(GL_ARRAY_BUFFER, quadMesh.vertices.capacity() * 4, quadMesh.vertices, GL_STATIC_DRAW);
		glVertexAttribPointer(0, 2, GL_FLOAT, false, 0, 0);
	}


	/**
	 * Stops any media, keeps the original in sourceBitmap and, when enabled, shrinks the drawn
	 * copy so its longer side is 1280: 4000x3000 becomes 1280x960. A null bitmap clears
	 * pendingBitmap, so frames fall back to media or camera.
	 */
	public void setBitmap(Bitmap bitmap) {

		releaseMediaResources();

		sourceBitmap = bitmap;

		long maxSize = 1280;

		if (bitmap != null && downscaleEnabled) {
			if (bitmap.getWidth() > maxSize || bitmap.getHeight() > maxSize) {
				long maxDimension = Math.max(bitmap.getWidth(), bitmap.getHeight());

				final int width = (int) (bitmap.getWidth() * maxSize / maxDimension);
				final int height = (int) (bitmap.getHeight() * maxSize / maxDimension);

				Log.i("createScaledBitmap2", width + " " + height);

				Matrix matrix = new Matrix();
				matrix.setScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());

				Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

				Canvas canvas = new Canvas(resultBitmap);
				Paint paint = new Paint();
				paint.setFilterBitmap(true);
				canvas.drawBitmap(bitmap, matrix, paint);

				bitmap = resultBitmap;
			}
		}

		pendingBitmap = bitmap;
		bitmapDirty = true;
		requestRender();
	}

	/**
	 * When false, setBitmap draws the bitmap at its full size.
	 */
	public boolean downscaleEnabled = true;

}
