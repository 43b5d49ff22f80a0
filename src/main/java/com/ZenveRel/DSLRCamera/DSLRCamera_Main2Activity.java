package com.ZenveRel.DSLRCamera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.ZenveRel.DSLRCamera.Cameradata.DSLRCamera_CameraActivity;

import java.io.FileInputStream;
import java.io.IOException;

import unnamed.BaseActivity;
import unnamed.PathConstants;

/**
 * Hub between the home screen and the picture screens. A picked file ("selectedImagePath") or a
 * captured thumbnail ("camera_bm") becomes PathConstants.editBitmap and opens the editor; with no
 * picture (the blur tile) the blur camera opens.
 */
public class DSLRCamera_Main2Activity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap picture = getIntent().getParcelableExtra("camera_bm");
        String selectedImagePath = getIntent().getStringExtra("selectedImagePath");
        if (selectedImagePath != null) {
            try (FileInputStream in = new FileInputStream(selectedImagePath)) {
                picture = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (picture != null) {
            PathConstants.editBitmap = picture;
            startActivity(new Intent(this, DSLRCamera_Edit_activity.class));
        } else {
            startActivity(new Intent(this, DSLRCamera_CameraActivity.class));
        }
        finish();
    }
}
