/*
 * Shows PathConstants.savedBitmap in the share image. The share button offers the file at
 * PathConstants.savedImagePath to any app that takes image/jpeg, through the system chooser.
 */
package com.ZenveRel.DSLRCamera;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import unnamed.BaseActivity;
import unnamed.PathConstants;

/** Shows the picture the editor has just saved and shares its file through a chooser. */
public class DSLRCamera_ShareActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dslrcamera_activity_share);
        ((ImageView) findViewById(R.id.share_image)).setImageBitmap(PathConstants.savedBitmap);
        findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                // The path is read when the button is pressed, not when the screen opens, so
                // whatever savedImagePath holds at that moment is what gets shared.
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(PathConstants.savedImagePath)));
                startActivity(Intent.createChooser(intent, "Share image"));
            }
        });
    }
}
