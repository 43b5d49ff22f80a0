/*
 * Camera screen that shows a camera view under an overlay, with four seek bars whose progress
 * applySettings turns into fields on the camera view. The screen has two modes, chosen by
 * cameraView.pendingBitmap: live camera, or a bitmap picked from the gallery. applySettings
 * switches the buttons to match the mode and re-renders in bitmap mode. Picking an image goes
 * through onActivityResult, which loads the bitmap and, when possible, remembers the image's
 * folder and base name for saving. saveBitmap writes a JPEG and asks the media scanner to index
 * it. Several fields are static, so they keep their values across activity instances in the same
 * process.
 */
package com.ZenveRel.DSLRCamera.Cameradata;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.MediaActionSound;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ZenveRel.DSLRCamera.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.CameraTouchListener;
import unnamed.CaptureClickListener;
import unnamed.SeekBarTouchListener;
import unnamed.SeekBarGestureListener;
import unnamed.CameraGestureListener;
import unnamed.CameraScaleListener;

/**
 * Camera activity.
 */
@SuppressLint("WrongConstant")
public class DSLRCamera_CameraActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Last file written by saveBitmap
     */
    public static File lastSavedFile;
    /**
     * Default directory for saving photos
     */
    public static File defaultSaveDir = Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    /**
     * Static and assigned in onCreate. Rotation and camera state live in static fields of
     * DSLRCamera_CameraView.
     */
    public static DSLRCamera_CameraView cameraView;
    /**
     * Directory to save photos in
     */
    public File saveDir;
    /**
     * Custom file name base if not saving to default directory
     */
    public static String customFileName = null;

    /**
     * Play the real shutter sound
     */
    public MediaActionSound shutterSound;

    /**
     * GLSurfaceView camera output
     */
    public FrameLayout cameraContainer;
    /**
     * Canvas for drawing an overlay on top of the GLSurfaceView
     */
    public DSLRCamera_OverlayView overlay;
    /**
     * Static and assigned in onCreate. applySettings reads all four bars on every change.
     */
    public static SeekBar positionSeekBar;
    public static SeekBar blurSeekBar;
    public static SeekBar rangeSeekBar;
    public static SeekBar saturationSeekBar;


    public LinearLayout seekPanels;
    public LinearLayout seekTitle;

    public TextView positionLabel;

    public TextView rangeLabel;
    public TextView saturationLabel;
    public TextView blurLabel;
    public ImageView cameraRotateButton;
    public ImageView cameraSwitchButton;
    public LinearLayout seekContainer;
    /**
     * Front camera?
     */
    public static boolean isFrontCamera = false;
    /**
     * Button to open a photo from the gallery
     */
    public ImageView openButton;
    /**
     * Button to clear gallery selection
     */
    public ImageView closeButton;

    public ImageView rotateButton;
    /**
     * Animation for screen touches
     */
    public AlphaAnimation overlayAnimation;

    /**
     * defaultSaveDir is a static field set when the class loads, so each new activity starts by
     * saving to the public DCIM folder.
     */
    public DSLRCamera_CameraActivity() {
        saveDir = defaultSaveDir;
    }

    /**
     * Hides all four bars and resets every label color. Each tab click calls this first, so
     * afterwards only the bar it shows is visible.
     */
    public final void resetPanels() {
        positionSeekBar.setVisibility(View.GONE);
        blurSeekBar.setVisibility(View.GONE);
        rangeSeekBar.setVisibility(View.GONE);
        saturationSeekBar.setVisibility(View.GONE);
        positionLabel.setTextColor(getResources().getColor(R.color.txt_clr));
        rangeLabel.setTextColor(getResources().getColor(R.color.txt_clr));
        saturationLabel.setTextColor(getResources().getColor(R.color.txt_clr));
        blurLabel.setTextColor(getResources().getColor(R.color.txt_clr));


    }



    /**
     * Two queries. The first reads column 0 of the first row for the given URI and keeps the text
     * after the last colon as an id; for example "image:42" gives "42", and a string with no colon
     * stays whole because lastIndexOf returns -1. The second looks that id up in the external
     * images table and returns its DATA column. An empty or missing result throws, and the only
     * caller here catches Exception.
     */
    public String getRealPathFromUri(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        String document_id;
        try {
            cursor.moveToFirst();
            document_id = cursor.getString(0);
            document_id = document_id.substring(document_id.lastIndexOf(":") + 1);
        } finally {
            // Closing in finally releases the cursor even when reading the row throws.
            cursor.close();
        }

        cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, MediaStore.Images.Media._ID + " = ? ", new String[]{document_id}, null);
        String path;
        try {
            cursor.moveToFirst();
            path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        } finally {
            cursor.close();
        }

        return path;
    }

    /**
     * ACTION_DOWN shows the overlay at alpha 0.5 and sets flushOnDraw. ACTION_UP fades the overlay
     * from 0.5 to 0 over 500 ms. Other actions change nothing.
     */
    public void handleOverlayTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            // cancel can fire onAnimationEnd. Clearing the listener first keeps
            // OverlayFadeListener from resetting flushOnDraw during the new touch.
            if (overlayAnimation != null) {
                // Clear the listener, end the current animation
                overlayAnimation.setAnimationListener(null);
                overlayAnimation.cancel();
                overlayAnimation = null;
            }
            overlay.clearAnimation();
            overlay.setAlpha(0.5f);
            overlay.setVisibility(View.VISIBLE);
            cameraView.flushOnDraw = true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {

            if (overlayAnimation != null) {
                // Clear the listener, end the current animation
                overlayAnimation.setAnimationListener(null);
                overlayAnimation.cancel();
                overlayAnimation = null;
            }
            overlay.clearAnimation();
            overlayAnimation = new AlphaAnimation(0.5f, 0);
            overlayAnimation.setDuration(500);
            overlayAnimation.setStartOffset(0);
            overlayAnimation.setAnimationListener(new OverlayFadeListener());
            overlay.startAnimation(overlayAnimation);
        }

    }

    /**
     * Save the gallery bitmap or camera frame to a file and display it
     * in the default gallery app.
     *
     * @param file   Location of new file
     * @param bitmap Bitmap to save
     * @return true if the save was successful
     */
    public boolean saveBitmap(File file, Bitmap bitmap) {
        Log.i("DSLR", file.toString());
        Log.i("DSLR", String.valueOf(file));
        // Recorded before writing, so it names this file even when the write fails.
        lastSavedFile = file;
        try {
            // append is false, so an existing file with the same name is overwritten.
            FileOutputStream out = new FileOutputStream(file, false);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();

            // Refresh gallery
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(file);
            intent.setData(contentUri);
            sendBroadcast(intent);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * In bitmap mode (both bitmaps set), a copy of sourceBitmap turned 90 degrees is handed to
     * setBitmap. In camera mode, the static cameraRotation grows by 90 with no wrap, so four
     * presses give 360.
     */
    public final void rotateImage() {
        if (cameraView.pendingBitmap != null && cameraView.sourceBitmap != null) {


            Matrix matrix = new Matrix();
            matrix.postRotate(90f);
            // تدوير الصورة
            Bitmap rotatedBitmap = Bitmap.createBitmap(cameraView.sourceBitmap, 0, 0, cameraView.sourceBitmap.getWidth(),
                    cameraView.sourceBitmap.getHeight(), matrix, false);
            cameraView.setBitmap(rotatedBitmap);

        } else {

            DSLRCamera_CameraView.cameraRotation += 90;
        }

    }

    /**
     * Mapping with the default progress values from onCreate: position 450 gives shiftY
     * 450*.001*2-1 = -0.1; blur 500 gives zoom 500*.001/4 = 0.125; range 100 gives shiftZ 0.1;
     * saturation 500 gives vignette 1.0.
     */
    public void applySettings() {
        cameraView.shiftY = positionSeekBar.getProgress() * .001f * 2 - 1.f;
        cameraView.zoom = blurSeekBar.getProgress() * .001f / 4;
        cameraView.shiftZ = rangeSeekBar.getProgress() * .001f;
        cameraView.vignette = saturationSeekBar.getProgress() * .001f * 2;
        overlay.invalidate();



        // Bitmap mode shows close, rotate and save and hides the camera buttons and photo; camera
        // mode does the opposite. The photo and save buttons share one click listener, so this
        // choice decides which action the user sees.
        if (cameraView.pendingBitmap != null) {



            closeButton.setVisibility(View.VISIBLE);
            rotateButton.setVisibility(View.VISIBLE);
            cameraRotateButton.setVisibility(View.GONE);
            cameraSwitchButton.setVisibility(View.GONE);
            findViewById(R.id.save).setVisibility(View.VISIBLE);
            findViewById(R.id.photo).setVisibility(View.GONE);

        } else {
            closeButton.setVisibility(View.GONE);
            rotateButton.setVisibility(View.GONE);
            cameraRotateButton.setVisibility(View.VISIBLE);
            cameraSwitchButton.setVisibility(View.VISIBLE);

            findViewById(R.id.photo).setVisibility(View.VISIBLE);
            findViewById(R.id.save).setVisibility(View.GONE);

        }

        // Only bitmap mode asks the view to render again.
        if (cameraView.pendingBitmap != null) {
            cameraView.requestRender();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        Log.i("TiltShiftCam", "onActivityResult");
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // After finish, the switch and applySettings below still run for this request.
        if (requestCode == 111)
        {
            setResult(RESULT_OK);
            finish();
        }
        switch (requestCode) {
            // Request code 7 comes from the open button.
            case 7:
                if (resultCode == RESULT_OK) {


                    try {
                        Log.i("TiltShiftCam", "onActivityResult: " +
                                imageReturnedIntent.getDataString());
                        InputStream imageStream = getContentResolver()
                                .openInputStream(imageReturnedIntent.getData());

                        // decodeStream returns null when the data can't be decoded, and that null
                        // is passed on to setBitmap.
                        Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                        imageStream.close();
                        cameraView.setBitmap(selectedImage);

                        // Photo picked out of gallery
                        saveDir = defaultSaveDir;
                        customFileName = null;
                        // Extract save directory and file name.
                        try {
                            Log.i("DSLR", imageReturnedIntent.toString());
                            Uri uri = imageReturnedIntent.getData();
                            Log.i("DSLR", uri.toString());
                            File galleryFile = new File(getRealPathFromUri(uri));
                            Log.i("DSLR", galleryFile.toString());
                            File parentDir = galleryFile.getParentFile();
                            Log.i("DSLR", parentDir.toString());
                            // The gallery folder is used only when the file exists and its folder
                            // is a writable directory.
                            if (galleryFile.exists() && parentDir.isDirectory() && parentDir.canWrite()) {
                                saveDir = parentDir;
                                String name = galleryFile.getName();
                                int lastDot = name.lastIndexOf(".");
                                // "IMG_1.jpg" gives "IMG_1". ".hidden" has its dot at index 0 and
                                // "photo" has no dot, so both keep the whole name.
                                customFileName = lastDot > 0 ? name.substring(0, lastDot) : name;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                }
        }
        // Runs for every request, including a cancelled pick, to refresh the buttons.
        applySettings();
    }



    @Override
    public void onClick(View e) {

        // Slides a view up from 200 px below its place. Only the settings and tab cases use it.
        Animation hide = new TranslateAnimation(0.0f, 0, 200.0f, 0);
        switch (e.getId()) {
            case R.id.camera_Rotate:
                rotateImage();
                break;
            case R.id.camera_Switch:
                // The camera restarts with the next id, with no wrap here. The extra 180 degree
                // turn is applied only when switching to front; switching back needs no undo,
                // because startCamera recomputes the rotation for the camera it opens.
                DSLRCamera_CameraView.cameraId++;
                cameraView.stopCamera();
                cameraView.startCamera();
                // Turning to front adds a 180 degree turn: a rotated copy in bitmap mode, or
                // cameraRotation plus 180 with no wrap in camera mode.
                if (isFrontCamera) {
                    isFrontCamera = false;
                } else {
                    isFrontCamera = true;

                    if (cameraView.pendingBitmap != null && cameraView.sourceBitmap != null) {


                        Matrix matrix = new Matrix();
                        matrix.postRotate(180f);
                        // تدوير الصورة
                        Bitmap rotatedBitmap = Bitmap.createBitmap(cameraView.sourceBitmap, 0, 0, cameraView.sourceBitmap.getWidth(),
                                cameraView.sourceBitmap.getHeight(), matrix, false);
                        cameraView.setBitmap(rotatedBitmap);

                    } else {

                        DSLRCamera_CameraView.cameraRotation += 180;
                    }

                }
                break;

            case R.id.open:
                // Open gallery
                Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
                galleryIntent.setType("image/*");
                // Code 7 is the case onActivityResult handles.
                startActivityForResult(galleryIntent, 7);
                break;
            case R.id.setting:
                seekPanels.setVisibility(View.VISIBLE);
                seekTitle.setVisibility(View.VISIBLE);
                hide.setDuration(500);
                hide.setFillAfter(true);
                seekContainer.startAnimation(hide);
                break;

            // Resets the save target to defaults, drops the gallery bitmap and restarts the live
            // camera. applySettings then picks buttons from pendingBitmap.
            case R.id.close:
                // Close gallery and return to the live camera
                saveDir = defaultSaveDir;
                customFileName = null;
                cameraView.setBitmap(null);
                cameraView.startCamera();
                applySettings();
                break;

            // Each tab case follows the same pattern: reset all bars, show one bar, highlight its
            // label, then slide the panel in on its background.
            case R.id.tv_Position:
                resetPanels();
                positionSeekBar.setVisibility(View.VISIBLE);
                positionLabel.setTextColor(getResources().getColor(R.color.yellow));
                hide.setDuration(500);
                hide.setFillAfter(true);
                seekPanels.setBackgroundColor(getResources().getColor(R.color.blckltans));
                seekPanels.startAnimation(hide);

                break;
            case R.id.tv_Blur:
                resetPanels();
                blurSeekBar.setVisibility(View.VISIBLE);
                blurLabel.setTextColor(getResources().getColor(R.color.yellow));
                hide.setDuration(500);
                hide.setFillAfter(true);
                seekPanels.setBackgroundColor(getResources().getColor(R.color.blckltans));
                seekPanels.startAnimation(hide);

                break;

            case R.id.tv_Range:
                resetPanels();
                rangeSeekBar.setVisibility(View.VISIBLE);
                rangeLabel.setTextColor(getResources().getColor(R.color.yellow));
                hide.setDuration(500);
                hide.setFillAfter(true);
                seekPanels.setBackgroundColor(getResources().getColor(R.color.blckltans));
                seekPanels.startAnimation(hide);

                break;

            case R.id.tv_Saturation:
                resetPanels();
                saturationSeekBar.setVisibility(View.VISIBLE);
                saturationLabel.setTextColor(getResources().getColor(R.color.yellow));
                hide.setDuration(500);
                hide.setFillAfter(true);
                seekPanels.setBackgroundColor(getResources().getColor(R.color.blckltans));
                seekPanels.startAnimation(hide);

                break;

            case R.id.rotate:
                rotateImage();

                break;
        }


    }



    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        Camera camera = DSLRCamera_CameraView.camera;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView, so the layout is inflated into a fullscreen window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.dslrcamera_activity_camera);
        cameraContainer = findViewById(R.id.camera_container);
        cameraView = findViewById(R.id.cameraView);
        overlay = findViewById(R.id.overlayView);
        seekContainer = findViewById(R.id.seek);
        seekPanels = findViewById(R.id.ll_Seek_Panels);
        seekTitle = findViewById(R.id.ll_Seek_Title);

        positionSeekBar = findViewById(R.id.sb_Position);
        blurSeekBar = findViewById(R.id.sb_Blur);
        rangeSeekBar = findViewById(R.id.sb_Range);
        saturationSeekBar = findViewById(R.id.sb_Saturation);

        // Defaults are set before any change listener is attached, so no applySettings call runs
        // before the labels and buttons it uses are found.
        positionSeekBar.setProgress(450);
        blurSeekBar.setProgress(500);
        rangeSeekBar.setProgress(100);
        saturationSeekBar.setProgress(500);

        for (SeekBar seekbar : new SeekBar[]{
                blurSeekBar,
                positionSeekBar,
                rangeSeekBar,
                saturationSeekBar
        }) {
            seekbar.setOnSeekBarChangeListener(new SettingsSeekBarListener());
        }

        positionLabel = findViewById(R.id.tv_Position);
        rangeLabel = findViewById(R.id.tv_Range);
        saturationLabel = findViewById(R.id.tv_Saturation);
        blurLabel = findViewById(R.id.tv_Blur);

        positionLabel.setOnClickListener(this);
        rangeLabel.setOnClickListener(this);
        saturationLabel.setOnClickListener(this);
        blurLabel.setOnClickListener(this);


        for (final SeekBar seekbar : new SeekBar[]{
                blurSeekBar,
                positionSeekBar,
                rangeSeekBar,
                saturationSeekBar
        }) {
            // A one-element array is a mutable flag that the bar's touch listener and gesture
            // listener share. Each bar gets its own flag and also the progress it has at this
            // point.
            final boolean[] isChanging = new boolean[]{false};
            seekbar.setOnTouchListener(new SeekBarTouchListener(
                    this,
                    isChanging,
                    new GestureDetector(
                            new SeekBarGestureListener(
                                    this,
                                    seekbar,
                                    seekbar.getProgress(),
                                    isChanging))));
        }


        shutterSound = new MediaActionSound();
        // Loading the shutter click ahead of time avoids a delay at capture. The sound is released
        // in onDestroy.
        shutterSound.load(MediaActionSound.SHUTTER_CLICK);

        CaptureClickListener captor = new CaptureClickListener(
                this,
                shutterSound,
                findViewById(R.id.flashView));

        findViewById(R.id.photo).setOnClickListener(captor);
        findViewById(R.id.save).setOnClickListener(captor);

        openButton = findViewById(R.id.open);
        openButton.setOnClickListener(this);
        final ImageView settingsButton = findViewById(R.id.setting);
        settingsButton.setOnClickListener(this);
        closeButton = findViewById(R.id.close);
        closeButton.setOnClickListener(this);
        rotateButton = findViewById(R.id.rotate);
        rotateButton.setOnClickListener(this);

        // Pinch and other gestures on the camera view go to separate scale and gesture detectors.
        cameraView.setOnTouchListener(new CameraTouchListener(
                this,
                new ScaleGestureDetector(this, new CameraScaleListener(this)),
                new GestureDetector(this, new CameraGestureListener(this))));
        overlay.setVisibility(View.VISIBLE);

        new ArrayList<>();
        // Loads the gallery icon into openButton.
        Glide.with(this).load(R.drawable.dslrcamera_gallery1).into(openButton);
        cameraRotateButton = findViewById(R.id.camera_Rotate);
        cameraSwitchButton = findViewById(R.id.camera_Switch);
        cameraRotateButton.setOnClickListener(this);
        cameraSwitchButton.setOnClickListener(this);
        // Runs last, once all views are assigned. With no pending bitmap, it leaves the
        // camera-mode buttons visible.
        applySettings();
    }

    @Override
    public void onDestroy() {
        // Releases the sound loaded in onCreate.
        shutterSound.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Log.i("TiltShiftCam", "onPause");
        cameraView.stopCamera();
        // Stores the pause time under "starttime". Nothing in this class reads it.
        getPreferences(MODE_PRIVATE).edit()
                .putLong("starttime", System.currentTimeMillis()).apply();
        super.onPause();
    }

    @Override
    public void onResume() {
        Log.i("TiltShiftCam", "onResume");
        super.onResume();
        // The live camera restarts only when no gallery bitmap is shown. The rotation is updated
        // only when a camera is open.
        if (cameraView.pendingBitmap == null) {
            cameraView.startCamera();
        }
        if (DSLRCamera_CameraView.camera != null) {
            cameraView.updateCameraRotation();
        }
    }

    /**
     * Settings UI change listener.
     */
    public class SettingsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            // Runs on every change, whether from the user or from code, so setProgress also
            // triggers applySettings.
            applySettings();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Overlay fade out listener.
     */
    public class OverlayFadeListener implements Animation.AnimationListener {
        @Override
        public void onAnimationEnd(Animation e) {
            // After the fade, the overlay stays visible at alpha 0.5 and flushOnDraw is cleared,
            // which ends what ACTION_DOWN started.
            overlay.setVisibility(View.VISIBLE);
            cameraView.flushOnDraw = false;
            overlay.setAlpha(.5f);
        }

        @Override
        public void onAnimationRepeat(Animation e) {
        }

        @Override
        public void onAnimationStart(Animation e) {
        }
    }

}
