// Stand-in for Tencent's UGC video-record screen: hands recording to the system camera and passes the file on to the app's publish screen.
package com.tencent.liteav.demo.videorecord;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Extras read: record_config_max_duration (ms). The recorded video is copied into the cache
 * directory and its path handed to the publish screen as "key_video_editer_path", as the
 * record-and-edit flow does.
 */
public class TCVideoRecordActivity extends Activity {
    private static final int REQUEST_VIDEO = 1;
    private static final String PUBLISH_SCREEN = "com.ixvera.jingjiu.ui.square.activity.SendDynamicActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_DURATION_LIMIT, getIntent().getIntExtra("record_config_max_duration", 60000) / 1000);
        try {
            startActivityForResult(capture, REQUEST_VIDEO);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            File file = new File(getCacheDir(), "record_" + System.currentTimeMillis() + ".mp4");
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Files.copy(in, file.toPath());
                startActivity(new Intent().setClassName(this, PUBLISH_SCREEN)
                        .putExtra("key_video_editer_path", file.getAbsolutePath()));
            } catch (IOException | RuntimeException e) {
                Toast.makeText(this, "视频保存失败", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }
}
