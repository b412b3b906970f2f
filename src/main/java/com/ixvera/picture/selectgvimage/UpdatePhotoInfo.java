package com.ixvera.picture.selectgvimage;

import java.io.Serializable;

/**
 * A picture or video picked for upload: its local path, its size in KB, and whether it is a video.
 */
public class UpdatePhotoInfo implements Serializable {
    public String localPath;
    public int photoSize;
    public boolean isVideo;
}
