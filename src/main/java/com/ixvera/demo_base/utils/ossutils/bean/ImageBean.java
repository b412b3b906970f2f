package com.ixvera.demo_base.utils.ossutils.bean;

/**
 * The same upload result as com.ixvera.demo_base.bean.ImageBean, under the name that
 * ossutils.ImageUploadUtils uses.
 */
public class ImageBean extends com.ixvera.demo_base.bean.ImageBean {
}
