/* Stands in for com.lzy.imagepicker.bean.ImageItem (ImagePicker, not served): one picked image. */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    public String path;
}
