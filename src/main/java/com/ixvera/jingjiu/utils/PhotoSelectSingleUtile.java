package com.ixvera.jingjiu.utils;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvera.picture.selectgvimage.GlideEngine;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Opens the picture picker for one list of pictures. The pictures already chosen start selected,
 * and the whole new choice comes back to the activity's onActivityResult under requestCode.
 */
public class PhotoSelectSingleUtile {

    public static void selectPhoto(AppCompatActivity activity, List<LocalMedia> selectList, int requestCode, int maxNum) {
        PictureSelectionModel model = PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(maxNum)
                .isCamera(true)
                .isCompress(true)
                .minimumCompressSize(100)
                .isGif(false);
        if (selectList != null) {
            model.selectionData(selectList);
        }
        model.forResult(requestCode);
    }
}
